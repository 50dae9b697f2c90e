/*
 * Checks the ad-free purchase and the ad consent flow. MainActivity asks for consent at first
 * start and loads the bottom banner according to the answer. SettingsActivity offers remove-ads
 * and a consent switch, and AdFreeManager with BillingManager records a purchase that goes
 * through, so later activities hide ads.
 */
package br.com.gartevia.magiclifecounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import app.R;
import app.billing.AdFreeManager;
import app.billing.BillingManager;
import br.com.gartevia.magiclifecounter.views.activities.MainActivity;
import br.com.gartevia.magiclifecounter.views.activities.SettingsActivity;

import com.android.billingclient.api.a_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseAndConsentTest {
    @Before
    public void unpaid() {
        // Every test starts with purchases not approved, and a test passes true when a purchase
        // should go through.
        a_2.approvePurchasesForTest(false);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SettingsActivity openSettings(MainActivity main) {
        main.findViewById(R.id.settingsButton).performClick();
        // Settings is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivityForResult().intent)
                .setup().get();
    }

    private static AdView banner(MainActivity main) {
        return main.findViewById(R.id.bottomBanner);
    }

    private static void answerConsent(boolean accept) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(accept ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the answer posted to the main looper, such as the banner's ad request, before
        // the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removeAdsStaysWhileUnpaidAndAnApprovedPurchaseMakesTheAppAdFree() {
        MainActivity main = start();
        answerConsent(true);
        assertEquals(View.VISIBLE, banner(main).getVisibility());
        assertTrue(banner(main).getRequest() != null);
        SettingsActivity settings = openSettings(main);
        View button = settings.findViewById(R.id.removeAdsButton);
        // While unpaid the purchase does not go through: the button stays, and a fresh
        // AdFreeManager reports not ad-free.
        button.performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(new AdFreeManager(settings, () -> { }).isAdFree());

        a_2.approvePurchasesForTest(true);
        button.performClick();
        // Once purchases are approved, the same click hides both remove-ads and the consent
        // switch.
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.consentSwitch).getVisibility());
        // A new MainActivity reads the stored ad-free state, so there is no banner, no ad request
        // and no remove-ads row in settings.
        MainActivity next = start();
        assertEquals(View.GONE, banner(next).getVisibility());
        assertNull(banner(next).getRequest());
        assertEquals(View.GONE, openSettings(next).findViewById(R.id.removeAdsLayout).getVisibility());
    }

    @Test
    public void consentAtFirstStartSetsPersonalisationAndTheSettingsSwitchAsksAgainAndMirrorsIt() {
        MainActivity main = start();
        // No ad request is made until the consent dialog is answered.
        assertNull(banner(main).getRequest());
        answerConsent(false);
        // A refusal sets the AdMob extra npa to "1", the flag AdMob uses for non-personalised ads.
        assertEquals("1", banner(main).getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        SettingsActivity settings = openSettings(main);
        View consent = settings.findViewById(R.id.consentSwitch);
        CompoundButton mirror = consent.findViewById(R.id.switchView);
        assertEquals(View.VISIBLE, consent.getVisibility());
        assertFalse(mirror.isChecked());
        // Clicking the row asks again through the same dialog, and the switch mirrors the new
        // answer.
        consent.performClick();
        answerConsent(true);
        assertTrue(mirror.isChecked());
        MainActivity next = start();
        // With consent stored, the next start shows no dialog, and an accepted consent leaves the
        // request without AdMob extras.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(banner(next).getRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void onlyAnAdsRemoverPurchaseMakesAdFreeAndTheStateIsKept() {
        a_2.approvePurchasesForTest(true);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        int[] processed = {0};
        AdFreeManager status = new AdFreeManager(activity, () -> processed[0]++);
        BillingManager billing = new BillingManager(activity, status);
        // Building BillingManager already runs the callback once, before any purchase is made.
        assertEquals(1, processed[0]);
        billing.purchaseProduct("other_product", "inapp");
        assertFalse(status.isAdFree());
        billing.purchaseProduct(AdFreeManager.AdFreeProduct.REMOVE_ADD_PRODUCT.getProductId(), "inapp");
        assertTrue(status.isAdFree());
        // The callback ran twice more over the two purchases, and only the remove-ads product made
        // the state ad-free; a new AdFreeManager on the same activity reads it back.
        assertEquals(3, processed[0]);
        assertTrue(new AdFreeManager(activity, () -> { }).isAdFree());
    }
}
