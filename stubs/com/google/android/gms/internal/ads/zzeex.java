// Stand-in for the Google Mobile Ads SDK's request configuration (zzeex): a is the ad unit id.
package com.google.android.gms.internal.ads;

public final class zzeex {
    public final String a;

    public zzeex(String adUnitId) {
        this.a = adUnitId;
    }
}
