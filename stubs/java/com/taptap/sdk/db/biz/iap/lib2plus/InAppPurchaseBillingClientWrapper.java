/*
 * Stand-in for the TapTap billing client wrapper (outside code; billing is not rebuilt and answers
 * unpaid): a queued request runs at once, and no purchase is ever made.
 */
package com.taptap.sdk.db.biz.iap.lib2plus;

public class InAppPurchaseBillingClientWrapper {
    public static void a(InAppPurchaseBillingClientWrapper wrapper, Runnable request) {
        request.run();
    }
}
