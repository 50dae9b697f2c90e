// Stand-in for the Google Mobile Ads SDK's AdView: a plain, empty banner area. No ad is served,
// so every load ends in onAdFailedToLoad on the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    // The code an ad load reports when no ad is available.
    private static final int NO_FILL = 3;

    private AdListener adListener;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        // Fails at once, inside loadAd. The SDK reports later and throws IllegalStateException
        // without ad size and unit id.
        if (this.adListener != null) {
            this.adListener.onAdFailedToLoad(new LoadAdError(NO_FILL, "No ad is served by this stand-in."));
        }
    }

    // For tests: the last request loaded, or null.
    public AdRequest getRequest() {
        return this.request;
    }

    public void destroy() {
        this.adListener = null;
        this.removeAllViews();
    }
}
