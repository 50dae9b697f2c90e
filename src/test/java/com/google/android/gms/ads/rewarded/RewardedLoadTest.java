/*
 * Runs the rewarded load tasks zzb and zzc under Robolectric, where the zzbwy loader shown here
 * refuses every load with an IllegalStateException naming the ad unit. The tests read the static
 * last-report state of zzbty to check that each refusal was reported with the right tag and ad
 * unit id.
 */
package com.google.android.gms.ads.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.internal.ads.zzbty;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardedLoadTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {};

    /**
     * The report state is static and kept across tests, so this must run right after the load it
     * checks. The unit id in the message tells one test's report from the other's.
     */
    private static void assertReported(String tag, String unit) {
        assertEquals(tag, zzbty.getLastReportedTag());
        assertTrue(zzbty.getLastReportedThrowable() instanceof IllegalStateException);
        assertTrue(zzbty.getLastReportedThrowable().getMessage().contains(unit));
    }

    @Test
    public void zzbReportsRefusedAdManagerLoad() {
        // zzb is filled through its fields f to i before run, with an Ad Manager request. The test
        // expects run to end normally, with the refusal found in zzbty.
        zzb load = new zzb();
        load.f = context;
        load.g = "manager-unit";
        load.h = new AdManagerAdRequest.Builder().build();
        load.i = callback;
        load.run();
        assertReported("RewardedAd.loadAdManager", "manager-unit");
    }

    @Test
    public void zzcReportsRefusedLoadAndLetsOtherFaultsThrough() {
        new zzc(context, "plain-unit", new AdRequest.Builder().build(), callback).run();
        assertReported("RewardedAd.load", "plain-unit");
        // The test requires a null request to escape run as NullPointerException rather than be
        // reported.
        assertThrows(NullPointerException.class, new zzc(context, "u", null, callback)::run);
    }
}
