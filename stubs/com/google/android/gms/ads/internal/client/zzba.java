// Stand-in for the Google Mobile Ads SDK's flag reader (client.zzba): returns a flag's value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbca;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    private zzba() {
    }

    public static zzba c() {
        return INSTANCE;
    }

    // The flag's value.
    public Object b(zzbca flag) {
        return flag.a;
    }
}
