// Stand-in for the Play Billing library's billing result: a response code (0 = OK, 1 = user cancelled).
package com.android.billingclient.api;

public final class d_2 {
    /**
     * No debug message, unlike the library's BillingResult.
     */
    private final int responseCode;

    d_2(int responseCode) {
        this.responseCode = responseCode;
    }

    // Response code.
    public int b() {
        return this.responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult(responseCode=" + this.responseCode + ")";
    }
}
