/*
 * When run, creates a zzbwy for the stored context and ad unit ID and calls its d with the
 * request's b() and the callback. An IllegalStateException from that call is passed to
 * zzbty.c(context).a under the tag "RewardedAd.load".
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzbwy;

public final class zzc implements Runnable {
    public final Context f;
    public final String g;
    public final AdRequest h;
    public final RewardedAdLoadCallback i;

    public zzc(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        this.f = context;
        this.g = adUnitId;
        this.h = adRequest;
        this.i = callback;
    }

    @Override
    public final void run() {
        Context context = this.f;
        String adUnitId = this.g;
        AdRequest adRequest = this.h;
        RewardedAdLoadCallback callback = this.i;

        // Other exceptions are not caught and propagate out of run.
        try {
            (new zzbwy(context, adUnitId)).d(adRequest.b(), callback);
        } catch (IllegalStateException e) {
            zzbty.c(context).a(e, "RewardedAd.load");
        }

    }
}
