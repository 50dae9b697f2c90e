// Stand-in for the Google Mobile Ads SDK's error reporter (zzbty): logs each report and keeps the
// last one, which a test can read.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzbty {
    private static final zzbty INSTANCE = new zzbty();
    private static volatile Throwable lastThrowable;
    private static volatile String lastTag;

    private zzbty() {
    }

    public static zzbty c(Context context) {
        return INSTANCE;
    }

    // Report.
    public void a(Throwable throwable, String tag) {
        lastThrowable = throwable;
        lastTag = tag;
        Log.w("AdErrorReport", tag, throwable);
    }

    public static Throwable getLastReportedThrowable() {
        return lastThrowable;
    }

    public static String getLastReportedTag() {
        return lastTag;
    }
}
