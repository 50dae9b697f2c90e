/*
 * Shows the settings screen: each game preference is read from ThemeSettings into a control when
 * the screen opens, and each change is written straight back. AdFreeManager and BillingManager are
 * built first because the remove-ads button and the ad-consent setup both read the ad-free state
 * while onCreate runs. AdConsentController reports consent through the listener methods at the
 * end, which set the consent switch. Purchase results arrive through onPurchasesProcessed, which
 * shows or hides the remove-ads button and the consent switch.
 */
package br.com.gartevia.magiclifecounter.views.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import br.com.gartevia.magiclifecounter.views.custom.NumberChangerSettingView;

import app.R;
import app.theme.ThemeSettings;
import app.billing.AdFreeManager;
import app.billing.BillingManager;
import app.consent.AdConsentController;
import app.databinding.ActivitySettingsBinding;
import app.window.ImmersiveActivity;

import kotlin.Unit;

/**
 * SettingsActivity.java
 * <p>
 * Essa é a tela de configurações.
 */
public final class SettingsActivity extends ImmersiveActivity
        implements AdFreeManager.PurchaseCallback, AdConsentController.AdConsentListener {

    /**
     * Assigned in onCreate before any init method runs; every init method reads it.
     */
    private ActivitySettingsBinding binding;
    private BillingManager billingController;
    /**
     * Built with this activity as its PurchaseCallback, so onPurchasesProcessed is called on this
     * screen; billingController is then built around it.
     */
    private AdFreeManager billingStatus;
    /**
     * Assigned in initAds, which runs after initConsentButton; the consent click handler reads
     * this field only when tapped, so it sees the later value.
     */
    private AdConsentController adConsentController;
    private ThemeSettings appConfig;

    /**
     * Created enabled, so every back press, including the toolbar back button, finishes the screen
     * with the fragment animations.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            // API 34 and above set open and close transitions with overrideActivityTransition;
            // older releases use the deprecated overridePendingTransition right after finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                        OVERRIDE_TRANSITION_OPEN,
                        R.anim.activity_fragment_in,
                        R.anim.activity_fragment_out);
                overrideActivityTransition(
                        OVERRIDE_TRANSITION_CLOSE,
                        R.anim.activity_fragment_in,
                        R.anim.activity_fragment_out);
            } else {
                //noinspection deprecation
                overridePendingTransition(
                        R.anim.activity_fragment_in,
                        R.anim.activity_fragment_out);
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the system bars at once instead of waiting for the first real focus event.
        onWindowFocusChanged(true);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getOnBackPressedDispatcher().addCallback(backPressedCallback);

        appConfig = new ThemeSettings(this);

        // Must come before initRemoveAdsButton and initAds, which call billingStatus.isAdFree()
        // and would fail on a null field.
        initBilling();
        initToolbar();
        initInitialLifePointsChanger();
        initNumberOfPlayersChanger();
        initPlayerLogSwitch();
        initInfectPointsSwitch();
        initEnergyPointsSwitch();
        initButtonlessSwitch();
        initColorsSwitch();
        initDieSwitch();
        initConsentButton();
        initRemoveAdsButton();
        initPrivacyButton();
        initAds();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        if (hasFocus) {
            hideSystemBars();
        }
    }

    /**
     * Each tap reads the stored value, steps it by one and stores it, then the view is refreshed
     * from the getter. For example, 20 becomes setInitialLifePoints(19), and the number shown is
     * whatever getInitialLifePoints returns afterwards.
     */
    private void initInitialLifePointsChanger() {
        binding.initialLifePointsChanger.setOnButtonsClickListener(new NumberChangerSettingView.ButtonsClickListener() {
            @Override
            public void onDecrementClick() {
                appConfig.setInitialLifePoints(appConfig.getInitialLifePoints() - 1);
                refreshInitialLifePoints();
            }

            @Override
            public void onIncrementClick() {
                appConfig.setInitialLifePoints(appConfig.getInitialLifePoints() + 1);
                refreshInitialLifePoints();
            }
        });

        // Shows the stored value before any tap.
        refreshInitialLifePoints();
    }

    /**
     * Works the same way as the life points changer, one step per tap, with the display read back
     * from the getter.
     */
    private void initNumberOfPlayersChanger() {
        binding.numberOfPlayersChanger.setOnButtonsClickListener(new NumberChangerSettingView.ButtonsClickListener() {
            @Override
            public void onDecrementClick() {
                appConfig.setNumberOfPlayers(appConfig.getNumberOfPlayers() - 1);
                refreshNumberOfPlayers();
            }

            @Override
            public void onIncrementClick() {
                appConfig.setNumberOfPlayers(appConfig.getNumberOfPlayers() + 1);
                refreshNumberOfPlayers();
            }
        });

        refreshNumberOfPlayers();
    }

    /**
     * The switch state is set before the listener is attached, so loading the stored value does
     * not send it back through the setter.
     */
    private void initPlayerLogSwitch() {
        binding.playerLogSwitch.setSwitchChecked(appConfig.isPlayerLogVisible());
        binding.playerLogSwitch.setOnCheckedChangeListener((view, isChecked) ->
                appConfig.setPlayerLogVisible(isChecked));
    }

    private void initInfectPointsSwitch() {
        binding.infectPointsSwitch.setSwitchChecked(appConfig.isInfectPointsVisible());
        binding.infectPointsSwitch.setOnCheckedChangeListener((view, isChecked) ->
                appConfig.setInfectPointsVisible(isChecked));
    }

    private void initEnergyPointsSwitch() {
        binding.energyPointsSwitch.setSwitchChecked(appConfig.isEnergyPointsVisible());
        binding.energyPointsSwitch.setOnCheckedChangeListener((view, isChecked) ->
                appConfig.setEnergyPointsVisible(isChecked));
    }

    private void initButtonlessSwitch() {
        binding.buttonlessSwitch.setSwitchChecked(appConfig.isButtonless());
        binding.buttonlessSwitch.setOnCheckedChangeListener((view, isChecked) ->
                appConfig.setButtonless(isChecked));
    }

    private void initColorsSwitch() {
        binding.colorsSwitch.setSwitchChecked(appConfig.isColorsVisible());
        binding.colorsSwitch.setOnCheckedChangeListener((view, isChecked) ->
                appConfig.setColorsVisible(isChecked));
    }

    private void initDieSwitch() {
        binding.dieSwitch.setSwitchChecked(appConfig.isDieVisible());
        binding.dieSwitch.setOnCheckedChangeListener((view, isChecked) ->
                appConfig.setDieVisible(isChecked));
    }

    private void initPrivacyButton() {
        binding.privacyPolicyLayout.getRoot().setOnClickListener(view -> {
            final Uri privacyPolicyURL = Uri.parse("https://privacy-policy.example/mlc_privacy_policy");
            startActivity(new Intent(Intent.ACTION_VIEW, privacyPolicyURL));
        });
    }

    private void initRemoveAdsButton() {
        binding.removeAdsLayout.removeAdsButton.setOnClickListener(view -> {
            // A purchase starts only when ads are not yet removed, billing reports ready and the
            // controller exists; otherwise the tap does nothing.
            if (!billingStatus.isAdFree() && billingStatus.isBillingReady() && billingController != null) {
                final AdFreeManager.AdFreeProduct product = AdFreeManager.AdFreeProduct.REMOVE_ADD_PRODUCT;
                billingController.purchaseProduct(product.getProductId(), product.getProductType());
            }
        });
        // Checked once at creation; later purchase results change the button's visibility in
        // onPurchasesProcessed.
        if (billingStatus.isAdFree()) {
            binding.removeAdsLayout.getRoot().setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        // onBackPressed goes through the back dispatcher, so this ends in backPressedCallback with
        // the same animations.
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.themeToggle.setOnClickListener(v -> onThemeToggleClicked());
        // No animation on first display; only theme toggles fade.
        applyBackgroundTheme(false);
        updateThemeIcon();
    }

    private void onThemeToggleClicked() {
        // The switch expression must cover every Theme constant, and it flips LIGHT and DARK.
        final ThemeSettings.Theme desiredTheme = switch (appConfig.getTheme()) {
            case LIGHT -> ThemeSettings.Theme.DARK;
            case DARK -> ThemeSettings.Theme.LIGHT;
        };
        appConfig.setTheme(desiredTheme);
        // Runs after setTheme, so the accent color it reads comes from the newly stored theme.
        applyBackgroundTheme(true);
        updateThemeIcon();
    }

    private void applyBackgroundTheme(final boolean animate) {
        if (animate) {
            // The current background becomes layer 0 and the accent color layer 1, cross-fading
            // over 450 ms. After repeated toggles, layer 0 is the previous TransitionDrawable.
            final Drawable oldDrawable = binding.getRoot().getBackground();
            final int accentColorInt = appConfig.getAccentColor();
            final Drawable[] layers = {oldDrawable, new ColorDrawable(accentColorInt)};
            final TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
            binding.getRoot().setBackground(transitionDrawable);
            transitionDrawable.startTransition(450);
        } else {
            binding.getRoot().setBackgroundColor(appConfig.getAccentColor());
        }
    }

    private void refreshInitialLifePoints() {
        binding.initialLifePointsChanger.setNumber(appConfig.getInitialLifePoints());
    }

    private void refreshNumberOfPlayers() {
        binding.numberOfPlayersChanger.setNumber(appConfig.getNumberOfPlayers());
    }

    private void updateThemeIcon() {
        // The icon shows the theme a tap would switch to: the LIGHT theme shows the dark-mode
        // icon.
        binding.themeToggle.setImageResource(switch (appConfig.getTheme()) {
            case LIGHT -> R.drawable.ic_action_dark_mode;
            case DARK -> R.drawable.ic_action_light_mode;
        });
    }

    private void initAds() {
        adConsentController = new AdConsentController(this, this);
        // When ads are already removed, no consent is requested and the switch stays hidden.
        if (billingStatus.isAdFree()) {
            binding.consentSwitch.setVisibility(View.GONE);
        } else {
            // The consent switch is shown only when consent applies; its state mirrors the given consent
            adConsentController.requestConsent((consentRequired, consentGiven) -> {
                if (consentRequired) {
                    binding.consentSwitch.setVisibility(View.VISIBLE);
                    if (consentGiven) {
                        onConsentAccepted();
                    } else {
                        onConsentDeclined();
                    }
                } else {
                    binding.consentSwitch.setVisibility(View.GONE);
                }
                // The callback is a Kotlin function returning Unit, so Java must return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }

    private void initBilling() {
        billingStatus = new AdFreeManager(this, this);
        billingController = new BillingManager(this, billingStatus);
    }

    private void initConsentButton() {
        // Reads adConsentController when tapped; it is set by initAds later in onCreate.
        binding.consentSwitch.setOnClickListener(view -> adConsentController.showConsentForm());
    }

    @Override
    public void onPurchasesProcessed() {
        // isFinishing is checked before posting and again inside the posted task, since the screen
        // may start finishing between the two.
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }

            // Ad-free hides both the button and the consent switch. Otherwise only the button is
            // shown again, and the consent switch keeps its current visibility.
            if (billingStatus.isAdFree()) {
                binding.removeAdsLayout.removeAdsButton.setVisibility(View.GONE);
                binding.consentSwitch.setVisibility(View.GONE);
            } else {
                binding.removeAdsLayout.removeAdsButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onConsentDeclined() {
        // Only the switch display changes here; the controller keeps the consent itself.
        binding.consentSwitch.setSwitchChecked(false);
    }

    @Override
    public void onConsentAccepted() {
        binding.consentSwitch.setSwitchChecked(true);
    }
}
