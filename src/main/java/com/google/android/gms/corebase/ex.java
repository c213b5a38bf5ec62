package com.google.android.gms.corebase;

public class ex {

    /**
     * Key derivation for sh.getApp3: not provided, so it gives "".
     */
    public static String getStApp3(String androidKey) {
        return "";
    }
}
