// Stand-in for the Play Billing library's product details query params: the requested products.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    final List<b_2> products;

    private f_2(List<b_2> products) {
        this.products = products;
    }

    // New builder.
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<b_2> products = new ArrayList<>();

        // Sets the product list.
        public Builder b(List<b_2> products) {
            // Takes any list. The library's setProductList throws IllegalArgumentException for an
            // empty list or mixed product types.
            this.products = new ArrayList<>(products);
            return this;
        }

        // Build.
        public f_2 a() {
            return new f_2(this.products);
        }
    }

    // One requested product: id and type.
    public static final class b_2 {
        final String productId;
        final String productType;

        private b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        // New builder.
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            // Sets the product id.
            public Builder b(String id) {
                this.productId = id;
                return this;
            }

            // Sets the product type.
            public Builder c(String type) {
                this.productType = type;
                return this;
            }

            // Build.
            public b_2 a() {
                // A null id or type is kept. The library's build throws IllegalArgumentException.
                return new b_2(this.productId, this.productType);
            }
        }
    }
}
