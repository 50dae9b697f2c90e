// Stand-in for the Google Mobile Ads SDK's flag table (zzbci): only the flag the callers read.
// p5 is off here; a test may assign another flag to it.
package com.google.android.gms.internal.ads;

public final class zzbci {
    public static zzbca p5 = new zzbca(Boolean.FALSE);

    private zzbci() {
    }
}
