// Stand-in for the Google Mobile Ads SDK's ad load failure (zzeey): a reported code and its error.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public final class zzeey {
    public final int code;
    public final zze error;

    public zzeey(int code, zze error) {
        this.code = code;
        this.error = error;
    }
}
