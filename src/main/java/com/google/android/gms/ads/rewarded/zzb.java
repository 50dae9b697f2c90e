/*
 * When run, hands the stored context, ad unit ID, AdManagerAdRequest and RewardedAdLoadCallback to
 * a new zzbwy; an IllegalStateException from that call is passed to zzbty.c(context).a with the
 * tag "RewardedAd.loadAdManager".
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzbwy;

public final class zzb implements Runnable {
    public Context f;
    public String g;
    public AdManagerAdRequest h;
    public RewardedAdLoadCallback i;

    @Override
    public final void run() {
        // No constructor sets these fields, so all of them must be set before run; a null h throws
        // a NullPointerException, which is not caught.
        Context context = this.f;
        String adUnitId = this.g;
        AdRequest adRequest = this.h;
        RewardedAdLoadCallback callback = this.i;

        try {
            (new zzbwy(context, adUnitId)).d(adRequest.b(), callback);
        } catch (IllegalStateException e) {
            zzbty.c(context).a(e, "RewardedAd.loadAdManager");
        }

    }
}
