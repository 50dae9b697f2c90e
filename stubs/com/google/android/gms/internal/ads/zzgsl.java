// Stand-in for the Google Mobile Ads SDK's byte iterator (zzgsl): walks a byte string's bytes.
package com.google.android.gms.internal.ads;

import java.util.NoSuchElementException;

public final class zzgsl {
    private final byte[] bytes;
    private int position;

    zzgsl(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean hasNext() {
        return this.position < this.bytes.length;
    }

    // Next byte.
    public byte a() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        return this.bytes[this.position++];
    }
}
