// Stand-in for the Google Mobile Ads SDK's byte string (zzgsr): an immutable run of bytes.
package com.google.android.gms.internal.ads;

public final class zzgsr {
    private final byte[] bytes;

    public zzgsr(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    // Size.
    public int m() {
        return this.bytes.length;
    }

    // Iterator over the bytes, first to last.
    public zzgsl C_2() {
        return new zzgsl(this.bytes);
    }
}
