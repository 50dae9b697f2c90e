/*
 * Runs the main life-counter screen: eight player panels, a dice button and a menu bar with reset,
 * game log and settings buttons. onCreate sets up the binding, configuration, panels, animations,
 * billing and ad consent in a fixed order. Each point change or rename goes to the player at the
 * same index in PlayerRegistry, and the panel is then redrawn from that player's values.
 * ThemeSettings decides the colors, how many panels show and whether the dice appears, and these
 * are applied again when the settings screen returns. Ads follow billing state: an ad-free status
 * removes the banner, otherwise a consent request leads to loadAds.
 */
package br.com.gartevia.magiclifecounter.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import app.ads.AdHelper;
import app.billing.AdFreeManager;
import app.billing.BillingManager;
import app.consent.AdConsentController;
import app.databinding.ActivityMainBinding;
import app.game.GameSession;
import app.player.Creature;
import points.PointType;
import app.registry.PlayerRegistry;
import app.rename.RenameView;
import app.theme.AttrRes;
import app.theme.ColorRes;
import app.theme.DimenRes;
import app.theme.IdRes;
import app.theme.ThemeSettings;
import app.window.ImmersiveActivity;

import br.com.gartevia.magiclifecounter.views.custom.PlayerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends ImmersiveActivity implements AdFreeManager.PurchaseCallback, AdConsentController.AdConsentListener {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Layout ids of the eight player panels, in order. Position i here becomes playersViews[i] and
     * pairs with registry player i.
     */
    private static final Integer[] playerViewIds = new Integer[]{IdRes.player1, IdRes.player2, IdRes.player3, IdRes.player4, IdRes.player5, IdRes.player6, IdRes.player7, IdRes.player8};

    private ActivityMainBinding binding;

    /**
     * Holds eight panels once onCreate has run, and the loops below index it from 0 to 7 directly.
     */
    private PlayerView[] playersViews;
    private Animation resetButtonAnim;
    private Animation firstPlayerAnim;
    private Animation diceRollAnim;
    private ThemeSettings appConfig;
    /**
     * Time of the last back press that showed the exit toast. It starts at zero, so the first
     * press only shows the toast.
     */
    private long lastBackPressTime = 0;

    // The activity only finishes when back is pressed twice within three seconds.
    private final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            long now = System.currentTimeMillis();

            // Example: a press at 10000 ms stores that time. A press at 12500 ms gives 2500 < 3000
            // and finishes, while one at 13500 ms gives 3500, shows the toast again and restarts
            // the window.
            if (now - lastBackPressTime < 3000) {
                finish();
            } else {
                lastBackPressTime = now;
                Toast.makeText(MainActivity.this, ColorRes.confirmExit, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private AdFreeManager billingStatus;

    private AdConsentController adConsentController;

    private BillingManager billingManager;

    /**
     * A hidden dice button is GONE, so it takes no layout space.
     */
    private final void updateDiceVisibility() {
        View diceButton = this.requireBinding().diceButton;
        ThemeSettings config = this.appConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        }

        // Reads the setting on every call, so calling this again after settings return picks up a
        // change.
        diceButton.setVisibility(config.isDieVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the first getNumberOfPlayers() panels and hides the rest. With 4 players, indices 0 to
     * 3 are VISIBLE and 4 to 7 are GONE.
     */
    private final void updatePlayerViewVisibility() {
        ThemeSettings config = this.appConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        }

        int numPlayers = config.getNumberOfPlayers();
        int i = 0;

        // The bound is fixed at eight to match playersViews, so a player count above eight leaves
        // every panel visible.
        for (int count = 8; i < count; ++i) {
            PlayerView[] views = this.playersViews;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playersViews");
            }

            View view = views[i];
            int visibility = View.VISIBLE;
            if (numPlayers <= i) {
                visibility = View.GONE;
            }

            view.setVisibility(visibility);
        }

    }

    /**
     * Applies colors from appConfig. The root gets the accent color, and each menu icon and the
     * dice are tinted with the background color through MULTIPLY, which multiplies the icon's
     * pixels by that color.
     */
    private final void applyTheme() {
        this.requireBinding().getRoot().setBackgroundColor(this.appConfig.getAccentColor());
        ImageView button = this.requireBinding().menuBar.resetButton;
        ThemeSettings config = this.appConfig;
        if (this.appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        }

        button.setColorFilter(config.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        button = this.requireBinding().menuBar.gameLogButton;
        config = this.appConfig;
        if (this.appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        }

        button.setColorFilter(config.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        button = this.requireBinding().menuBar.settingsButton;
        config = this.appConfig;
        if (this.appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        }

        button.setColorFilter(config.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        button = this.requireBinding().diceButton;
        config = this.appConfig;
        if (this.appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        }

        button.setColorFilter(config.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        PlayerView[] views = this.playersViews;
        if (this.playersViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playersViews");
        }

        int length = views.length;

        // Each panel recolors itself and then rereads the configuration. This runs on every theme
        // change, not only at startup.
        for(int i = 0; i < length; ++i) {
            PlayerView view = views[i];
            view.applyThemeColors();
            view.updateFromConfig();
        }

    }

    /**
     * Loads the first-player highlight and dice roll animations; resetButtonAnim is loaded
     * separately in onCreate. The click listeners read these fields only when clicked, so loading
     * them after setupListeners still works.
     */
    private final void loadAnimations() {
        Animation animation = AnimationUtils.loadAnimation(this, AttrRes.firstPlayer);
        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(...)");
        this.firstPlayerAnim = animation;
        animation = AnimationUtils.loadAnimation(this, AttrRes.diceRoll);
        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(...)");
        this.diceRollAnim = animation;
    }

    /**
     * Both consent outcomes end here, and hasConsent is passed to AdHelper when the request is
     * built. The ad-free state is checked again at load time rather than relying on the earlier
     * check in initAds.
     */
    private final void loadAds(boolean hasConsent) {
        this.requireBinding().bottomBanner.setAdListener(AdHelper.INSTANCE.adListener());
        AdFreeManager status;
        if (this.billingStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingStatus");
            status = null;
        } else {
            status = this.billingStatus;
        }

        if (status.isAdFree()) {
            this.removeBottomBanner();
        } else {
            this.requireBinding().bottomBanner.loadAd(AdHelper.INSTANCE.createAdRequest((Context)this, hasConsent));
        }
    }

    private final void setupDiceButton() {
        this.requireBinding().diceButton.setOnClickListener(new View.OnClickListener() {
            private final Integer[] diceFaces;
            {
                diceFaces = new Integer[]{DimenRes.diceFace1, DimenRes.diceFace2, DimenRes.diceFace3, DimenRes.diceFace4,
                DimenRes.diceFace5, DimenRes.diceFace6};
            }

            @Override
            public void onClick(View v) {
                // Math.random() is in [0, 1), so the index runs from 0 to 5. For example, 0.73 * 6
                // = 4.38 gives index 4, the fifth face.
                int index = (int) (Math.random() * diceFaces.length);

                // The face is set before the animation starts, so the roll animates the new
                // result.
                MainActivity.this.requireBinding().diceButton.setImageResource(diceFaces[index]);
                Animation animation = MainActivity.this.diceRollAnim;
                if (animation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceRollAnim");
                }

                MainActivity.this.requireBinding().diceButton.startAnimation(animation);
            }
        });
    }

    private final void setupButtons() {
        // Passes null for both the player and the point, unlike a long press on a point.
        this.requireBinding().menuBar.gameLogButton.setOnClickListener(view -> {
            openGameLog(null, null);
        });
        // A second tap within two seconds resets all players and highlights a random first player.
        this.requireBinding().menuBar.resetButton.setOnClickListener(new View.OnClickListener() {
            // Tap time kept per listener, separate from the back-press time. Zero means no reset
            // is waiting for confirmation.
            private long lastTapTime = 0;

            @Override
            public void onClick(View v) {
                // Taps during a reset or first-player animation are ignored and do not count
                // toward the confirmation.
                if (isAnimationRunning()) return;

                long now = System.currentTimeMillis();
                // Example: a tap at 5000 ms arms the reset. A tap at 6500 ms, 1500 ms later,
                // resets, while one at 7500 ms only shows the toast again.
                if (now - lastTapTime > 2000) {
                    Toast.makeText(MainActivity.this, ColorRes.confirmReset, Toast.LENGTH_SHORT).show();
                    lastTapTime = now;
                } else {
                    // Clearing the time means a third quick tap starts a new confirmation instead
                    // of resetting again.
                    lastTapTime = 0;

                    MainActivity.this.requireBinding().menuBar.resetButton.startAnimation(resetButtonAnim);
                    // The first player is picked among visible players only. With 4 players, a
                    // random value of 0.6 gives 2.4, so panel 2 is highlighted.
                    int firstPlayerIndex = (int) (Math.random() * MainActivity.this.appConfig.getNumberOfPlayers());

                    int initialLife = MainActivity.this.appConfig.getInitialLifePoints();

                    // All eight players are reset, hidden ones too, so raising the player count
                    // later shows reset values.
                    for (int i = 0; i < 8; i++) {
                        Creature player = PlayerRegistry.INSTANCE.getPlayers().getPlayer(i);
                        // The model is reset first and the panel is then redrawn from the player's
                        // getters, so the panel shows what the player holds.
                        player.setStatus(initialLife, 0, 0);

                        PlayerView view = playersViews[i];
                        view.setPlayerName(player.getName());
                        view.setLifePoints(player.getLife());
                        view.setPoisonPoints(player.getPoison());
                        view.setEnergyPoints(player.getEnergy());
                    }

                    playersViews[firstPlayerIndex].startAnimation(firstPlayerAnim);
                }
            }
        });
        this.requireBinding().menuBar.settingsButton.setOnClickListener(view -> {
            openSettings();
        });
    }

    /**
     * Static accessors over private state of the given activity. They return or set the fields as
     * they are, with no null checks, except access$getBinding, which goes through requireBinding.
     */
    public static final ActivityMainBinding access$getBinding(MainActivity main) {
        return main.requireBinding();
    }

    public static final ThemeSettings access$getAppConfig(MainActivity main) {
        return main.appConfig;
    }

    public static final boolean access$isAnimationPlaying(MainActivity main) {
        return main.isAnimationRunning();
    }

    public static final PlayerView[] access$getPlayersViews(MainActivity main) {
        return main.playersViews;
    }

    public static final Animation access$getFirstPlayerAnim(MainActivity main) {
        return main.firstPlayerAnim;
    }

    public static final Animation access$getResetButtonAnim(MainActivity main) {
        return main.resetButtonAnim;
    }

    public static final Animation access$getDiceRollAnim(MainActivity main) {
        return main.diceRollAnim;
    }

    public static final void access$setLastBackPressTime(MainActivity main, long time) {
        main.lastBackPressTime = time;
    }

    public static final long access$getLastBackPressTime(MainActivity main) {
        return main.lastBackPressTime;
    }

    /**
     * Binds panel i to registry player i and attaches one listener per panel. A single GameSession
     * is created here and shared by every panel's rename listener.
     */
    private final void setupPlayers() {
        GameSession session = new GameSession();
        PlayerView[] views = playersViews;
        if (playersViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playersViews");
        }

        for(int index = 0; index < views.length; ++index) {
            PlayerView view = views[index];
            Creature player = PlayerRegistry.INSTANCE.getPlayers().getPlayer(index);
            view.setPlayerName(player.getName());
            view.setLifePoints(player.getLife());
            view.setPoisonPoints(player.getPoison());
            view.setEnergyPoints(player.getEnergy());
            // Besides name, life, poison and energy, each panel receives its player's log units.
            view.setLogDataReference(player.getLog().getLogUnits());
        }

        views = playersViews;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playersViews");
        }

        int length = views.length;

        for(int index = 0; index < length; ++index) {
            // Copies of the loop index and the panel for the listener to capture, so each listener
            // acts only on its own player.
            final int playerIndex = index;
            final PlayerView view = views[index];
            view.setListener(new PlayerView.Listener() {
                @Override
                public void onPointsDecreased(PointType pointType, int amount) {
                    Intrinsics.checkNotNullParameter(pointType, "pointType");
                    // The player is looked up in the registry on each event rather than held by
                    // the listener.
                    Creature player = PlayerRegistry.INSTANCE.getPlayers().getPlayer(playerIndex);
                    switch (pointType) {
                        case LIFE -> {
                            // The model changes first, and the panel is then set from the model's
                            // new value, so the shown number is whatever the Creature holds after
                            // reduceLife.
                            player.reduceLife(amount);
                            view.setLifePoints(player.getLife());
                        }

                        case POISON -> {
                            player.reducePoison(amount);
                            view.setPoisonPoints(player.getPoison());
                        }

                        case ENERGY -> {
                            player.reduceEnergy(amount);
                            view.setEnergyPoints(player.getEnergy());
                        }

                        // Any other point type changes nothing.
                        default -> {
                        }
                    }
                }

                @Override
                public void onPointTypeChanged(PointType pointType) {
                    // Only the null check runs; a change of the shown point type needs no action
                    // here.
                    Intrinsics.checkNotNullParameter(pointType, "pointType");
                }

                @Override
                public void onNameLongPressed() {
                    // A new dialog is built on each long press. The RenameListener holds it so it
                    // can dismiss it after a cancel or a change.
                    AlertDialog alert = (new AlertDialog.Builder(MainActivity.this)).create();
                    Intrinsics.checkNotNullExpressionValue(alert, "create(...)");
                    RenameView renameView = new RenameView(MainActivity.this);
                    // The rename view starts with the player's current name from the registry.
                    renameView.setOldName(PlayerRegistry.INSTANCE.getPlayers().getPlayer(playerIndex).getName());
                    renameView.setListener(new RenameListener(alert, playerIndex, view, session, MainActivity.this));
                    alert.setView(renameView);
                    alert.show();
                }

                @Override
                public void onPointLongPressed(PointType pointType) {
                    Intrinsics.checkNotNullParameter(pointType, "pointType");
                    // Opens the game log for this player's name and the pressed point type. Like
                    // the menu buttons, it does nothing while an animation runs.
                    openGameLog(PlayerRegistry.INSTANCE.getPlayers().getPlayer(playerIndex).getName(), pointType);
                }

                @Override
                public void onPointsIncreased(PointType pointType, int amount) {
                    Intrinsics.checkNotNullParameter(pointType, "pointType");
                    Creature player = PlayerRegistry.INSTANCE.getPlayers().getPlayer(playerIndex);
                    switch (pointType) {
                        case LIFE -> {
                            player.addLife(amount);
                            view.setLifePoints(player.getLife());
                        }

                        case POISON -> {
                            player.addPoison(amount);
                            view.setPoisonPoints(player.getPoison());
                        }

                        case ENERGY -> {
                            player.addEnergy(amount);
                            view.setEnergyPoints(player.getEnergy());
                        }

                        default -> {
                        }
                    }
                }
            });
        }

    }

    /**
     * Wires the menu buttons, the player panels and the dice. binding, appConfig and playersViews
     * must already be set.
     */
    private final void setupListeners() {
        this.setupButtons();
        this.setupPlayers();
        this.setupDiceButton();
    }

    /**
     * Ad-free users get the banner removed and no consent request. Others start the consent flow,
     * and this activity is the controller's listener, whose two ad callbacks both call loadAds.
     */
    private final void initAds() {
        AdFreeManager status;
        if (this.billingStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingStatus");
            status = null;
        } else {
            status = this.billingStatus;
        }

        if (status.isAdFree()) {
            this.removeBottomBanner();
        } else {
            AdConsentController controller = this.adConsentController;
            if (this.adConsentController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adConsentController");
                controller = null;
            }

            controller.requestConsent();
        }
    }

    /**
     * Throws a NullPointerException when binding is still null, so no view work can run before
     * onCreate inflates the layout.
     */
    private final ActivityMainBinding requireBinding() {
        ActivityMainBinding result = this.binding;
        Intrinsics.checkNotNull(result);
        return result;
    }

    private final void removeBottomBanner() {
        // The GONE check makes repeated calls harmless: after the first removal the banner is
        // already GONE and nothing runs again.
        if (this.requireBinding().bottomBanner.getVisibility() != View.GONE) {
            Log.i(TAG, "bottom banner disabled. The user is AdFree.");

            try {
                this.requireBinding().bottomBanner.destroy();
            } catch (Exception e) {
                Log.w(TAG, "tried to destroy the bottom banner, but something wrong occurred", e);
            } finally {
                // The banner is hidden even when destroy throws.
                this.requireBinding().bottomBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * billingStatus is created first because BillingManager is given it. This activity is passed
     * to AdFreeManager as its PurchaseCallback, the role onPurchasesProcessed fills.
     */
    private final void initBilling() {
        this.billingStatus = new AdFreeManager((Context)this, this);
        AdFreeManager status = this.billingStatus;
        if (status == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingStatus");
            status = null;
        }

        this.billingManager = new BillingManager(this, status);
    }

    /**
     * True while either the reset or the first-player animation has started and not ended. Before
     * first use neither has started, so it returns false. The dice animation does not count.
     */
    private final boolean isAnimationRunning() {
        Animation animation = this.resetButtonAnim;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resetButtonAnim");
        }

        if (animation.hasStarted() && !animation.hasEnded()) {
            return true;
        } else {
            animation = this.firstPlayerAnim;
            if (this.firstPlayerAnim == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firstPlayerAnim");
            }

            if (animation.hasStarted()) {
                animation = this.firstPlayerAnim;
                if (this.firstPlayerAnim == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstPlayerAnim");
                }

                return !animation.hasEnded();
            } else {
                return false;
            }
        }
    }

    /**
     * Request code 1000 links this to the refresh in onActivityResult. On API 34+, transitions are
     * set for both opening and closing.
     */
    private final void openSettings() {
        if (!this.isAnimationRunning()) {
            this.startActivityForResult(new Intent(this, SettingsActivity.class), 1000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, AttrRes.settingsEnter, AttrRes.settingsExit);
                this.overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, AttrRes.settingsEnter, AttrRes.settingsExit);
            } else {
                // Below API 34, only the pending transition for opening is overridden here.
                this.overridePendingTransition(AttrRes.settingsEnter, AttrRes.settingsExit);
            }
        }
    }

    private final void openGameLog(String playerName, PointType filterPoint) {
        if (!this.isAnimationRunning()) {
            Intent intent = new Intent(this, GameLogActivity.class);
            // Both extras are put even when null, which is what the menu button passes.
            intent.putExtra("param_filtered_player", playerName);
            intent.putExtra("param_filtered_point", filterPoint);
            this.startActivity(intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, AttrRes.gameLogEnter, AttrRes.gameLogExit);
                this.overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, AttrRes.gameLogEnter, AttrRes.gameLogExit);
            } else {
                this.overridePendingTransition(AttrRes.gameLogEnter, AttrRes.gameLogExit);
            }
        }
    }

    @Override
    public void onAdsRequested() {
        this.loadAds(false);
    }

    @Override
    public void onPurchasesProcessed() {
        // The work is posted to the UI thread because it touches views. Finishing is checked again
        // inside because the activity can start finishing before the runnable runs. Only removal
        // happens here: a result that is not ad-free leaves the banner as it is.
        if (!this.isFinishing()) {
            this.runOnUiThread(() -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                if (!this.isFinishing()) {
                    AdFreeManager status = this.billingStatus;
                    if (status == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingStatus");
                        status = null;
                    }

                    if (status.isAdFree()) {
                        this.removeBottomBanner();
                    }

                }
            });
        }
    }

    @Override
    public void onAdsRequestedWithConsent() {
        this.loadAds(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request triggers the refresh. Theme, player count and dice visibility
        // are all reread from appConfig.
        if (requestCode == 1000) {
            this.applyTheme();
            this.updatePlayerViewVisibility();
            this.updateDiceVisibility();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the system bars right away instead of waiting for the first focus change.
        this.onWindowFocusChanged(true);
        // binding must be set before any requireBinding call, including setContentView on the next
        // line.
        this.binding = ActivityMainBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.requireBinding().getRoot());
        this.getOnBackPressedDispatcher().addCallback(this.backPressCallback);
        // appConfig has to exist before the listener, theme and visibility calls below read it.
        this.appConfig = new ThemeSettings(this);
        PlayerView[] views = new PlayerView[8];
        // The eight panels are looked up in playerViewIds order, and each lookup throws if its id
        // is not in the layout.
        View view = this.findViewById(playerViewIds[0].intValue());
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        views[0] = (PlayerView)view;
        view = this.findViewById(playerViewIds[1].intValue());
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        views[1] = (PlayerView)view;
        view = this.findViewById(playerViewIds[2].intValue());
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        views[2] = (PlayerView)view;
        view = this.findViewById(playerViewIds[3].intValue());
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        views[3] = (PlayerView)view;
        view = this.findViewById(playerViewIds[4].intValue());
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        views[4] = (PlayerView)view;
        view = this.findViewById(playerViewIds[5].intValue());
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        views[5] = (PlayerView)view;
        view = this.findViewById(playerViewIds[6].intValue());
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        views[6] = (PlayerView)view;
        view = this.findViewById(playerViewIds[7].intValue());
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        views[7] = (PlayerView)view;
        this.playersViews = views;
        // resetButtonAnim is loaded here, before setupListeners, while the other two come from
        // loadAnimations.
        Animation animation = AnimationUtils.loadAnimation(this, AttrRes.resetButton);
        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(...)");
        this.resetButtonAnim = animation;
        // The consent controller and billing must both exist before initAds, which runs last and
        // reads them.
        this.adConsentController = new AdConsentController(this, this);
        this.initBilling();
        this.setupListeners();
        this.loadAnimations();
        // Initial state from appConfig. The same three calls run again after the settings screen
        // returns.
        this.updatePlayerViewVisibility();
        this.applyTheme();
        this.updateDiceVisibility();
        this.initAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleanup errors are logged rather than thrown from onDestroy. billingManager is destroyed
        // only when initBilling created it.
        try {
            this.requireBinding().bottomBanner.destroy();
            BillingManager manager = this.billingManager;
            if (this.billingManager != null) {
                manager.destroy();
            }
        } catch (Exception e) {
            Log.e(TAG, "Tried to destroy the banner and the billing manager, but something went wrong.", e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The bars are hidden again whenever the window regains focus, for example after a dialog
        // or another screen closes.
        if (hasFocus) {
            this.hideSystemBars();
        }
    }

    /**
     * Has no state or members besides its two constructors, and the public one delegates to the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
