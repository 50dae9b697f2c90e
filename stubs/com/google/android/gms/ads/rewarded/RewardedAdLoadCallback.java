// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback: the receiver of a rewarded
// load. No rewarded ad is served here, so it is never called back.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the SDK's onAdLoaded and onAdFailedToLoad.
 */
public abstract class RewardedAdLoadCallback {
}
