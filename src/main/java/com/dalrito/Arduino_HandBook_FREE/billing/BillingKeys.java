package com.dalrito.Arduino_HandBook_FREE.billing;

/**
 * Names of the billing product and key. No licence key is made, so it is empty.
 */
public final class BillingKeys {

    private BillingKeys() {
    }

    // Товар, отключающий рекламу
    public static String getProductId() {
        return "disable_ads";
    }

    public static String getLicenseKey() {
        return "";
    }
}
