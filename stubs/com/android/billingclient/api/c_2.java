// Stand-in for the Play Billing library's billing flow params: the product details to buy.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    final List<b_2> products;

    private c_2(List<b_2> products) {
        this.products = products;
    }

    // New builder.
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<b_2> products = new ArrayList<>();

        // Sets the product details params list.
        public Builder b(List<b_2> products) {
            this.products = new ArrayList<>(products);
            return this;
        }

        // Build.
        public c_2 a() {
            // Builds with an empty list. The library's build throws IllegalArgumentException when
            // no product details are given.
            return new c_2(this.products);
        }
    }

    // Params for one product: its details.
    public static final class b_2 {
        final e_2 productDetails;

        private b_2(e_2 productDetails) {
            this.productDetails = productDetails;
        }

        // New builder.
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private e_2 productDetails;

            // Sets the product details.
            public Builder b(e_2 details) {
                this.productDetails = details;
                return this;
            }

            // Build.
            public b_2 a() {
                return new b_2(this.productDetails);
            }
        }
    }
}
