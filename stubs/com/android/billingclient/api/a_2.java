// Stand-in for the Play Billing library's BillingClient. It connects at once and answers unpaid:
// no purchase is owned and a purchase flow ends cancelled. Only a test's own call to
// approvePurchasesForTest(true) makes a purchase flow end purchased.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a_2 {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int PURCHASED = 1;

    // Shared by every client, so a new client (after a restart) sees the same purchases.
    private static boolean approvePurchases;
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static int purchaseCount;

    private final u1.g_2 purchasesUpdatedListener;
    private boolean ready;

    private a_2(u1.g_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * For tests only. true: later purchase flows end purchased (state 1, not acknowledged) and the
     * purchase is owned from then on. false (the start of every run): flows end cancelled, and
     * purchases made while approving are forgotten.
     */
    public static synchronized void approvePurchasesForTest(boolean approve) {
        approvePurchases = approve;
        if (!approve) {
            ownedPurchases.clear();
        }
    }

    // New builder.
    public static Builder f(Context context) {
        return new Builder();
    }

    // Start connection: set up at once, reported with OK.
    public void i(u1.d_2 listener) {
        // Reports setup at once, inside the call, and never disconnects. The library binds to the
        // Play service and reports later.
        this.ready = true;
        listener.a(new d_2(OK));
    }

    // Is feature supported: every feature is.
    public d_2 c(String feature) {
        return new d_2(OK);
    }

    // Acknowledge purchase.
    public void a(u1.a_2 params, u1.b_2 listener) {
        synchronized (a_2.class) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.e().equals(params.purchaseToken)) {
                    purchase.acknowledge();
                }
            }
        }
        listener.a(new d_2(OK));
    }

    // Is ready.
    public boolean d() {
        return this.ready;
    }

    // End connection.
    public void b() {
        this.ready = false;
    }

    // Query product details: details for each requested product.
    public void g(f_2 params, u1.e_2 listener) {
        // Gives details for any requested id. The library returns only products set up in Play
        // Console.
        List<e_2> details = new ArrayList<>();
        for (f_2.b_2 product : params.products) {
            details.add(new e_2(product.productId, product.productType));
        }
        listener.a(new d_2(OK), details);
    }

    // Launch billing flow: ends cancelled unless a test has approved purchases.
    public d_2 e(Activity activity, c_2 params) {
        // Ends the flow inside the call and ignores the activity. The library shows the Play
        // purchase screen and calls the listener later.
        e_2 details = params.products.get(0).productDetails;
        Purchase purchase = null;
        synchronized (a_2.class) {
            if (approvePurchases) {
                purchaseCount++;
                purchase = new Purchase("GPA.STAND-IN-" + purchaseCount, details.productId, details.productType,
                        PURCHASED, "stand-in-token-" + purchaseCount);
                ownedPurchases.add(purchase);
            }
        }
        if (purchase != null) {
            this.purchasesUpdatedListener.a(new d_2(OK), Collections.singletonList(purchase));
        } else {
            this.purchasesUpdatedListener.a(new d_2(USER_CANCELED), null);
        }
        return new d_2(OK);
    }

    // Query purchases: the owned purchases of the asked type.
    public void h(u1.h_2 params, u1.f_2 listener) {
        List<Purchase> result = new ArrayList<>();
        synchronized (a_2.class) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.productType.equals(params.productType)) {
                    result.add(purchase);
                }
            }
        }
        listener.a(new d_2(OK), result);
    }

    public static final class Builder {
        private u1.g_2 listener;

        // Enable pending purchases.
        public Builder b() {
            return this;
        }

        // Sets the purchases-updated listener.
        public Builder c(u1.g_2 listener) {
            this.listener = listener;
            return this;
        }

        // Build.
        public a_2 a() {
            return new a_2(this.listener);
        }
    }
}
