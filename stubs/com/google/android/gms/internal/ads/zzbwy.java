// Stand-in for the Google Mobile Ads SDK's rewarded ad loader (zzbwy): no ad is served, so every
// load is refused with IllegalStateException.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class zzbwy {
    private final String adUnitId;

    public zzbwy(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Load.
    public void d(AdRequest request, RewardedAdLoadCallback callback) {
        throw new IllegalStateException("No rewarded ad is served by this stand-in (ad unit " + this.adUnitId + ").");
    }
}
