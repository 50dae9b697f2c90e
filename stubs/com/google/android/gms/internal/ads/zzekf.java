// Stand-in for the Google Mobile Ads SDK's error text helper (zzekf): the message for an error code.
package com.google.android.gms.internal.ads;

public final class zzekf {
    public zzekf() {
    }

    // Message text for the code.
    public static String e(String adUnitId, int errorCode) {
        String text;
        switch (errorCode) {
            case 0:
                text = "Internal error.";
                break;
            case 1:
                text = "Invalid request.";
                break;
            case 2:
                text = "Network error.";
                break;
            case 3:
                text = "No fill.";
                break;
            default:
                text = "Error code " + errorCode + ".";
        }
        return adUnitId == null ? text : text + " Ad unit: " + adUnitId;
    }
}
