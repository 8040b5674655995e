// Stand-in for the in-app billing library: no store is reached and nothing is paid. A product
// counts as bought only after a test's own call to setPurchasedForTest.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {

    /** Error code reported when a purchase is not paid. */
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private static final Set<String> purchased = new HashSet<String>();

    private final IBillingHandler handler;

    public interface IBillingHandler {
        void a();

        void onProductPurchased(String productId, TransactionDetails details);

        void onBillingError(int errorCode, Throwable error);

        /** Billing is initialized. */
        void b();
    }

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.handler = handler;
        // Like a store connection, initialization is reported after the caller's onCreate returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BillingProcessor.this.handler.b();
            }
        });
    }

    /** For tests only: marks a product as bought or not. */
    public static void setPurchasedForTest(String productId, boolean bought) {
        if (bought) {
            purchased.add(productId);
        } else {
            purchased.remove(productId);
        }
    }

    /** Whether the product is bought. */
    public boolean a(String productId) {
        return purchased.contains(productId);
    }

    /** Buys the product: unpaid unless a test marked it as bought. */
    public boolean a(Activity activity, String productId) {
        if (purchased.contains(productId)) {
            handler.onProductPurchased(productId, new TransactionDetails(productId));
            return true;
        }
        handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        return false;
    }

    /** No purchase screen is started here, so no activity result is billing's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
