/*
 * Gets a personalised-ads answer from a dialog once, stores it in the sp_consent preferences and
 * reports it. There are two entry points: requestConsent() reports through the listener's ads
 * methods, and requestConsent(callback) reports through a callback. Each one either uses the
 * stored answer at once or marks its request pending and shows the form. onAnswer then saves the
 * answer and serves whichever requests are pending, so a single answer can serve both kinds
 * together.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks once whether ads may be personalised and keeps the answer. Consent applies to every user.
 * The context must be an Activity, because the form is a dialog.
 */
public final class AdConsentController {
    /**
     * Whether this key is present, not its value, decides whether the form is needed; the false
     * default in getBoolean is never used, because contains is checked first.
     */
    private static final String KEY_CONSENT = "spk_consent_given";
    private final Context context;
    private final AdConsentListener listener;
    private final SharedPreferences prefs;
    // Set while a requestConsent call waits for the form's answer.
    private boolean adsPending;
    /**
     * Holds only one callback; a second call made before the answer replaces the first, so only
     * the latest one runs.
     */
    private Function2<Boolean, Boolean, Unit> pendingCallback;

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    public interface AdConsentListener {
        default void onAdsRequested() {
        }

        default void onAdsRequestedWithConsent() {
        }

        default void onConsentAccepted() {
        }

        default void onConsentDeclined() {
        }
    }

    public AdConsentController(Context context, AdConsentListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_consent", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    /**
     * With a stored answer the ads callback runs at once; otherwise it runs after the form.
     */
    public final void requestConsent() {
        if (this.prefs.contains(KEY_CONSENT)) {
            this.requestAds(this.prefs.getBoolean(KEY_CONSENT, false));
        } else {
            this.adsPending = true;
            this.showConsentForm();
        }
    }

    /**
     * Calls back with (consent required, consent given). Required is always true; without a
     * stored answer the form is shown first and the callback runs after the answer.
     */
    public final void requestConsent(Function2<Boolean, Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (this.prefs.contains(KEY_CONSENT)) {
            callback.invoke(true, this.prefs.getBoolean(KEY_CONSENT, false));
        } else {
            this.pendingCallback = callback;
            this.showConsentForm();
        }
    }

    /**
     * Not cancelable, so every form ends with an answer.
     */
    public final void showConsentForm() {
        new AlertDialog.Builder(this.context)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_accept, (dialog, which) -> this.onAnswer(true))
                .setNegativeButton(R.string.consent_decline, (dialog, which) -> this.onAnswer(false))
                .show();
    }

    private final void onAnswer(boolean given) {
        // Saved before any listener runs, so a requestConsent call made from a listener finds the
        // answer instead of showing the form again.
        this.prefs.edit().putBoolean(KEY_CONSENT, given).apply();
        if (given) {
            this.listener.onConsentAccepted();
        } else {
            this.listener.onConsentDeclined();
        }
        if (this.adsPending) {
            // Cleared first so the pending ads request is served only once, even if a listener
            // calls back into this controller.
            this.adsPending = false;
            this.requestAds(given);
        }
        Function2<Boolean, Boolean, Unit> callback = this.pendingCallback;
        if (callback != null) {
            // Cleared before invoking, so a callback that calls requestConsent again can store a
            // new callback without it being wiped.
            this.pendingCallback = null;
            callback.invoke(true, given);
        }
    }

    /**
     * Exactly one listener method runs per call: onAdsRequestedWithConsent when consent was given,
     * onAdsRequested otherwise.
     */
    private final void requestAds(boolean given) {
        if (given) {
            this.listener.onAdsRequestedWithConsent();
        } else {
            this.listener.onAdsRequested();
        }
    }
}
