/*
 * Reports only the first failure it receives from e, f or q0 to the zzcbl listener, as a zzeey,
 * and ignores every later one. The boolean a marks that a failure was reported, and because the
 * methods are synchronized its check and set happen together for each instance. i forwards d(null)
 * to the listener whatever the value of a.
 */
package com.google.android.gms.internal.ads;

final class ll implements zzcyu {
    final zzeex b;
    final zzekf d;
    final zzcbl c;
    boolean a;

    ll(zzekf errorHelper, zzeex requestConfig, zzcbl listener) {
        this.d = errorHelper;
        this.b = requestConfig;
        this.c = listener;
        this.a = false;
    }

    // Reports the error with code 3 when the p5 flag is on, otherwise 1.
    private final synchronized void a(com.google.android.gms.ads.internal.client.zze error) {
        zzbca flag = zzbci.p5;
        boolean enabled = (Boolean) com.google.android.gms.ads.internal.client.zzba.c().b(flag);
        byte code;
        if (true == enabled) {
            code = 3;
        } else {
            code = 1;
        }

        zzeey adError = new zzeey(code, error);
        this.c.e(adError);
    }

    @Override
    public final synchronized void e(int errorCode) {
        if (this.a) {
            return;
        }

        this.a = true;
        // With only a code given, the message comes from zzekf.e using b.a and that code.
        String message = zzekf.e(this.b.a, errorCode);
        com.google.android.gms.ads.internal.client.zze error = new com.google.android.gms.ads.internal.client.zze(errorCode, message, "undefined", null, null);
        this.a(error);
    }

    @Override
    public final synchronized void f(int errorCode, String message) {
        if (this.a) {
            return;
        }

        this.a = true;
        // A null message falls back to the same zzekf.e lookup that e uses.
        if (message == null) {
            message = zzekf.e(this.b.a, errorCode);
        }

        com.google.android.gms.ads.internal.client.zze error = new com.google.android.gms.ads.internal.client.zze(errorCode, message, "undefined", null, null);
        this.a(error);
    }

    @Override
    public final synchronized void i() {
        this.c.d(null);
    }

    @Override
    public final synchronized void q0(com.google.android.gms.ads.internal.client.zze error) {
        if (this.a) {
            return;
        }

        // An error passed in directly is reported as it is, and no new message is built.
        this.a = true;
        this.a(error);
    }
}
