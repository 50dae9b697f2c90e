/*
 * Compares two zzgsr values by walking their C_2() iterators side by side.
 */
package com.google.android.gms.internal.ads;

import java.util.Comparator;

final class o00 implements Comparator {
    // Orders by unsigned byte values, then by m() when one runs out first.
    @Override
    public final int compare(Object first, Object second) {
        zzgsl firstBytes = ((zzgsr) first).C_2();
        zzgsl secondBytes = ((zzgsr) second).C_2();

        while (firstBytes.hasNext() && secondBytes.hasNext()) {
            // Masking with 255 reads the bytes as unsigned, so 0x80 gives 128 and sorts after 0x7F
            // (127), not before it as the signed -128 would.
            int firstByte = firstBytes.a() & 255;
            int secondByte = secondBytes.a() & 255;
            int result = Integer.valueOf(firstByte).compareTo(Integer.valueOf(secondByte));
            if (result != 0) {
                return result;
            }
        }

        // Reached when either iterator runs out and all compared bytes are equal.
        int firstSize = ((zzgsr) first).m();
        int secondSize = ((zzgsr) second).m();
        return Integer.valueOf(firstSize).compareTo(Integer.valueOf(secondSize));
    }
}
