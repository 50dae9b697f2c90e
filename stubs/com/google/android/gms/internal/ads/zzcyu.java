// Stand-in for the Google Mobile Ads SDK's error listener (zzcyu): the calls ll implements.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public interface zzcyu {
    void e(int errorCode);

    void f(int errorCode, String message);

    void i();

    void q0(zze error);
}
