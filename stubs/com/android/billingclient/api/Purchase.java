// Stand-in for the Play Billing library's Purchase: one purchase of one product.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String orderId;
    private final String productId;
    final String productType;
    private final int purchaseState;
    private final String purchaseToken;
    private boolean acknowledged;

    Purchase(String orderId, String productId, String productType, int purchaseState, String purchaseToken) {
        this.orderId = orderId;
        this.productId = productId;
        this.productType = productType;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    // Order id.
    public String a() {
        return this.orderId;
    }

    // Original JSON.
    public String b() {
        // Built from the fields with only these keys. The library returns the JSON string Google
        // Play sent, which holds more fields such as packageName and purchaseTime.
        return "{\"orderId\":\"" + this.orderId + "\",\"productId\":\"" + this.productId
                + "\",\"purchaseState\":" + this.purchaseState + ",\"purchaseToken\":\"" + this.purchaseToken
                + "\",\"acknowledged\":" + this.acknowledged + "}";
    }

    // Product ids.
    public List<String> c() {
        return Collections.singletonList(this.productId);
    }

    // Purchase state (1 = purchased).
    public int d() {
        return this.purchaseState;
    }

    // Purchase token.
    public String e() {
        return this.purchaseToken;
    }

    // Signature; this stand-in signs nothing.
    public String f() {
        return "";
    }

    // Acknowledged.
    public boolean g() {
        return this.acknowledged;
    }

    void acknowledge() {
        this.acknowledged = true;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + this.b();
    }
}
