// Stand-in for the Google Mobile Ads SDK's AdRequest: the network extras bundles of one request.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    // Returns the bundle added for the adapter class, or null.
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return this.networkExtras.get(adapterClass);
    }

    // The request in the form the loaders take; here that is the request itself.
    public AdRequest b() {
        return this;
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            this.networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
