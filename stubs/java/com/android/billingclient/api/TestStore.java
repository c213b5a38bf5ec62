// Stand-in for the Play store behind com.android.billingclient 1.x (not served). FOR TESTS ONLY: the app
// never calls this class. Unless test code sets it paid, the store has no purchases and sells nothing.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class TestStore {

    private static boolean sPaid;
    private static final List<Purchase> sOwned = new ArrayList<>();

    private TestStore() {
    }

    /** For tests only. Paid: purchase flows complete and their purchases are owned. Unpaid clears them. */
    public static synchronized void setPaid(boolean paid) {
        sPaid = paid;
        if (!paid) {
            sOwned.clear();
        }
    }

    /** For tests only: an owned purchase, as if bought earlier; it sets the store paid. */
    public static synchronized Purchase addPurchase(String sku, String skuType) {
        sPaid = true;
        return buy(sku, skuType);
    }

    static synchronized boolean isPaid() {
        return sPaid;
    }

    static synchronized Purchase buy(String sku, String skuType) {
        Purchase purchase = new Purchase(sku, skuType, UUID.randomUUID().toString(), System.currentTimeMillis());
        sOwned.add(purchase);
        return purchase;
    }

    static synchronized List<Purchase> owned(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : sOwned) {
            if (purchase.getSkuType().equals(skuType)) {
                list.add(purchase);
            }
        }
        return list;
    }
}
