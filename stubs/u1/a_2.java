// Stand-in for the Play Billing library's acknowledge-purchase params: the purchase token.
package u1;

public final class a_2 {
    public final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    // New builder.
    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        // Sets the purchase token.
        public Builder b(String token) {
            this.purchaseToken = token;
            return this;
        }

        // Build.
        public a_2 a() {
            // Builds with a null token. The library's build throws IllegalArgumentException then.
            return new a_2(this.purchaseToken);
        }
    }
}
