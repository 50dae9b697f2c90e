// Stand-in for the Google Mobile Ads SDK's MobileAds: keeps the request configuration and
// records that initialisation was asked for. No ad service is started.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration;
    private static boolean initialized;

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    // Initialise.
    public static void a(Context context) {
        initialized = true;
        Log.i("MobileAds", "Ads stand-in initialised; no ads are served.");
    }
}
