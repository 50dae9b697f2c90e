// Stand-in for the Google Mobile Ads SDK's LoadAdError: why an ad was not loaded.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + this.code + ", message=" + this.message + ")";
    }
}
