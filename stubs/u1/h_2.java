// Stand-in for the Play Billing library's query-purchases params: the product type.
package u1;

public final class h_2 {
    public final String productType;

    private h_2(String productType) {
        this.productType = productType;
    }

    // New builder.
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        // Sets the product type ("inapp" or "subs").
        public Builder b(String type) {
            this.productType = type;
            return this;
        }

        // Build.
        public h_2 a() {
            // Builds with a null type. The library's build throws IllegalArgumentException then.
            return new h_2(this.productType);
        }
    }
}
