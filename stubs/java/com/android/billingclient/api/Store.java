// Stand-in for the Play store behind com.android.billingclient 1.x (not served). The store has no
// purchases and sells nothing: the app has no way to make it paid. Only test code in this package
// (src/test/java/.../TestStore) sets it paid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class Store {

    static boolean sPaid;
    static final List<Purchase> sOwned = new ArrayList<>();

    private Store() {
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
