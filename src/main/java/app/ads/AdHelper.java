/*
 * Provides, through the INSTANCE singleton, the two pieces a banner needs. One is a listener that
 * only writes each banner event to the log under the AdHelper tag. The other is an ad request
 * whose form depends on consent, and callers pass the consent answer to createAdRequest each time
 * they build one.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the banner's requests and the listener that logs what the banner reports.
 */
public final class AdHelper {
    public static final AdHelper INSTANCE = new AdHelper();
    private static final String TAG = "AdHelper";

    private AdHelper() {
    }

    /**
     * Each call returns a new listener, and none of its methods changes any state.
     */
    public final AdListener adListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "banner loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Failures are logged at warning level with the error's own text, and nothing here
                // retries the load.
                Log.w(TAG, "banner failed to load: " + error);
            }

            @Override
            public void onAdOpened() {
                Log.i(TAG, "banner opened");
            }

            @Override
            public void onAdClosed() {
                Log.i(TAG, "banner closed");
            }

            @Override
            public void onAdClicked() {
                Log.i(TAG, "banner clicked");
            }

            @Override
            public void onAdImpression() {
                Log.i(TAG, "banner impression");
            }
        };
    }

    /**
     * Without consent the request asks for non-personalised ads ("npa" = "1").
     */
    public final AdRequest createAdRequest(Context context, boolean hasConsent) {
        // A null context throws here, before any request is built.
        Intrinsics.checkNotNullParameter(context, "context");
        if (hasConsent) {
            return new AdRequest.Builder().build();
        }
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }
}
