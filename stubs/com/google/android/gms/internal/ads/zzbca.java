// Stand-in for the Google Mobile Ads SDK's flag (zzbca): holds one value.
package com.google.android.gms.internal.ads;

public final class zzbca {
    public final Object a;

    public zzbca(Object value) {
        this.a = value;
    }
}
