// Stand-in for the Play Billing library's product details: product id and type.
package com.android.billingclient.api;

public final class e_2 {
    /**
     * No name, title or offers, unlike the library.
     */
    final String productId;
    final String productType;

    e_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public String toString() {
        return "ProductDetails(productId=" + this.productId + ", productType=" + this.productType + ")";
    }
}
