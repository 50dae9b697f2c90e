/*
 * Drives ll, built around a recording zzcbl, through error calls in three orders and once with
 * flag p5 switched on. It also sorts byte strings with o00 to pin down their order. Every report
 * lands in one list in call order, and the assertions index that list from 0 to 4.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.ads.internal.client.zze;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class AdsInternalsTest {
    private final List<Object> reports = new ArrayList<>();

    /**
     * Each ll built here records into the shared reports list: failures as zzeey objects, results
     * as the string loaded.
     */
    private ll listener() {
        return new ll(new zzekf(), new zzeex("unit"), new zzcbl() {
            public void e(zzeey failure) {
                reports.add(failure);
            }

            public void d(Object result) {
                reports.add("loaded");
            }
        });
    }

    private zzeey report(int i) {
        return (zzeey) reports.get(i);
    }

    @Test
    public void llReportsOnlyTheFirstError() {
        zze error = new zze(7, "m", "d", null, null);
        // The asserts expect a to report only its first call, e(3), as code 1 with the No fill
        // text, and i to add loaded. b reports f(2, null) with the Network error text, and c
        // passes the given zze through. Later errors add nothing, which gives five reports in all.
        ll a = listener();
        a.e(3);
        a.f(1, "x");
        a.q0(error);
        a.i();
        ll b = listener();
        b.f(2, null);
        b.e(3);
        b.q0(error);
        ll c = listener();
        c.q0(error);
        c.e(3);
        c.f(1, "x");
        // p5 is static, so the finally puts the old flag back and other tests still see it off.
        zzbca off = zzbci.p5;
        zzbci.p5 = new zzbca(true);
        try {
            listener().f(4, "boom");
        } finally {
            zzbci.p5 = off;
        }
        assertEquals(5, reports.size());
        assertEquals(1, report(0).code);
        assertEquals(3, report(0).error.code);
        assertEquals("No fill. Ad unit: unit", report(0).error.message);
        assertEquals("undefined", report(0).error.domain);
        assertEquals("loaded", reports.get(1));
        assertEquals(2, report(2).error.code);
        assertEquals("Network error. Ad unit: unit", report(2).error.message);
        assertSame(error, report(3).error);
        assertEquals(3, report(4).code);
        assertEquals("boom", report(4).error.message);
    }

    private static zzgsr bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) values[i];
        return new zzgsr(b);
    }

    @Test
    public void o00OrdersByUnsignedBytesThenLength() {
        // bytes casts each int to byte, so 0x80 becomes -128. The expected order puts it last,
        // which means the bytes compare unsigned, and a prefix such as [1] sorts before [1, 2].
        zzgsr empty = bytes(), one = bytes(1), oneTwo = bytes(1, 2), low = bytes(0x7f, 0), high = bytes(0x80);
        List<zzgsr> list = new ArrayList<>(List.of(high, oneTwo, low, empty, one));
        list.sort(new o00());
        assertEquals(Arrays.asList(empty, one, oneTwo, low, high), list);
        assertEquals(0, new o00().compare(bytes(1, 2), bytes(1, 2)));
    }
}
