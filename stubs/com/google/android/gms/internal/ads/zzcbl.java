// Stand-in for the Google Mobile Ads SDK's load listener (zzcbl): e gets a failure, d a result.
package com.google.android.gms.internal.ads;

public interface zzcbl {
    void e(zzeey failure);

    void d(Object result);
}
