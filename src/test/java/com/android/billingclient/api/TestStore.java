package com.android.billingclient.api;

/** Test code only: makes the stand-in store answer paid (the app cannot). */
public final class TestStore {

    private TestStore() {
    }

    /** Paid: purchase flows complete and their purchases are owned. Unpaid clears them. */
    public static void setPaid(boolean paid) {
        synchronized (Store.class) {
            Store.sPaid = paid;
            if (!paid) {
                Store.sOwned.clear();
            }
        }
    }

    /** An owned purchase, as if bought earlier; it sets the store paid. */
    public static Purchase addPurchase(String sku, String skuType) {
        setPaid(true);
        return Store.buy(sku, skuType);
    }
}
