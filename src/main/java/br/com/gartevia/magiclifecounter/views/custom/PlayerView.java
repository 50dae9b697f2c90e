/*
 * A custom FrameLayout that displays one player's life, poison and energy counters, lets the user
 * select one of them, and reports increase, decrease, selection and long-press actions to an
 * optional Listener. The view never changes a count itself: holding a control reports a step of 1,
 * and new values come back through setLifePoints, setPoisonPoints and setEnergyPoints. The
 * constructor inflates the binding, selects LIFE without animation and then wires all touch
 * handlers in initViews. setCurrentPointType keeps the large current-points text, the selected
 * icon, the colours and the log filter in step with currentPointType. updateFromConfig re-reads
 * visibility, button mode and colour settings and should be called whenever those settings change.
 */
package br.com.gartevia.magiclifecounter.views.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.adapter.PlayerLogAdapter;
import app.theme.AttrRes;
import app.theme.DimenRes;
import app.theme.StringRes;
import app.theme.ThemeSettings;
import app.player.LogEntry;
import app.databinding.PlayerViewBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import listeners.AnimationCallbacks;
import listeners.HoldTouchListener;

import points.PointType;

import java.util.ArrayList;
import java.util.List;

public final class PlayerView extends FrameLayout {
    private final PlayerViewBinding binding;
    /**
     * The selected type; it decides which icon animates, which value the large text mirrors, how
     * the log adapter filters, and which type the points-area long press reports.
     */
    private PointType currentPointType;
    /**
     * The same Animation instance plays on both the selected icon and currentPointsText.
     */
    private Animation increasePointsAnim;
    private Animation decreasePointsAnim;
    private ThemeSettings appConfig;
    private PlayerLogAdapter logAdapter;
    /**
     * The two buttonless animations come from the same resource but are loaded separately so each
     * can carry its own listener for its own button.
     */
    private Animation decreaseButtonlessAnim;
    private Animation increaseButtonlessAnim;
    /**
     * Turned off around selection changes made by code (constructor, updateFromConfig) so that
     * only user taps produce the icon slide.
     */
    private boolean animationsEnabled;
    /**
     * May be null; every callback site checks for null before calling it.
     */
    private Listener listener;

    /**
     * Callbacks for user actions; the points argument from this view is always 1.
     */
    public interface Listener {
        void onPointsIncreased(PointType type, int points);
        void onPointsDecreased(PointType type, int points);
        void onPointTypeChanged(PointType type);
        void onPointLongPressed(PointType type);
        void onNameLongPressed();
    }

    /**
     * Notifies the listener first, then animates. The icon of the selected type animates only when
     * colours are off and the icon is visible; the large text always animates. Example: LIFE
     * selected, colours off, life icon visible, so both the life icon and currentPointsText play
     * increasePointsAnim.
     */
    private void runIncreaseAnimation() {
        if (listener != null) {
            listener.onPointsIncreased(currentPointType, 1);
        }
        switch (currentPointType) {
            case LIFE:
                if (!appConfig.isColorsVisible() && binding.lifeIcon.getVisibility() == View.VISIBLE) {
                    binding.lifeIcon.startAnimation(increasePointsAnim);
                    break;
                }
                break;
            case POISON:
                if (!appConfig.isColorsVisible() && binding.poisonIcon.getVisibility() == View.VISIBLE) {
                    binding.poisonIcon.startAnimation(increasePointsAnim);
                    break;
                }
                break;
            case ENERGY:
                if (!appConfig.isColorsVisible() && binding.energyIcon.getVisibility() == View.VISIBLE) {
                    binding.energyIcon.startAnimation(increasePointsAnim);
                    break;
                }
                break;
        }
        binding.currentPointsText.startAnimation(increasePointsAnim);
    }

    /**
     * Mirror of runIncreaseAnimation: reports a decrease of 1 and plays decreasePointsAnim under
     * the same icon conditions.
     */
    private void runDecreaseAnimation() {
        if (listener != null) {
            listener.onPointsDecreased(currentPointType, 1);
        }
        switch (currentPointType) {
            case LIFE:
                if (!appConfig.isColorsVisible() && binding.lifeIcon.getVisibility() == View.VISIBLE) {
                    binding.lifeIcon.startAnimation(decreasePointsAnim);
                    break;
                }
                break;
            case POISON:
                if (!appConfig.isColorsVisible() && binding.poisonIcon.getVisibility() == View.VISIBLE) {
                    binding.poisonIcon.startAnimation(decreasePointsAnim);
                    break;
                }
                break;
            case ENERGY:
                if (!appConfig.isColorsVisible() && binding.energyIcon.getVisibility() == View.VISIBLE) {
                    binding.energyIcon.startAnimation(decreasePointsAnim);
                    break;
                }
                break;
        }
        binding.currentPointsText.startAnimation(decreasePointsAnim);
    }

    /**
     * Runs after the initial setCurrentPointType in the constructor, so the log adapter is
     * attached and the animations are loaded only after the first selection.
     */
    private void initViews(Context context) {
        binding.logList.setHasFixedSize(false);
        binding.logList.setAdapter(logAdapter);
        increasePointsAnim = AnimationUtils.loadAnimation(context, AttrRes.increasePoints);
        decreasePointsAnim = AnimationUtils.loadAnimation(context, AttrRes.decreasePoints);
        decreaseButtonlessAnim = AnimationUtils.loadAnimation(context, AttrRes.buttonless);
        increaseButtonlessAnim = AnimationUtils.loadAnimation(context, AttrRes.buttonless);
        // Shows the button when the buttonless animation starts and hides it at the end, but only
        // if buttonless mode is still on; if the setting was turned off meanwhile, the button
        // stays visible.
        decreaseButtonlessAnim.setAnimationListener(new AnimationCallbacks() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.decreaseButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (appConfig.isButtonless()) {
                    binding.decreaseButton.setVisibility(View.GONE);
                }
            }
        });
        increaseButtonlessAnim.setAnimationListener(new AnimationCallbacks() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.increaseButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (appConfig.isButtonless()) {
                    binding.increaseButton.setVisibility(View.GONE);
                }
            }
        });


        // Each time HoldTouchListener invokes the callback, one decrease is reported; the value
        // argument is ignored for the buttons.
        binding.decreaseButton.setOnTouchListener(new HoldTouchListener(value -> {
            runDecreaseAnimation();
            return Unit.INSTANCE;
        }));
        binding.increaseButton.setOnTouchListener(new HoldTouchListener(value -> {
            runIncreaseAnimation();
            return Unit.INSTANCE;
        }));

        // A tap on a type's small text selects that type; long presses on the texts, icons and
        // name only notify the listener.
        binding.lifeText.setOnClickListener(v -> onLifeClick(this, v));

        binding.poisonText.setOnClickListener(v -> onPoisonClick(this, v));

        binding.energyText.setOnClickListener(v -> onEnergyClick(this, v));


        binding.lifeText.setOnLongClickListener(v -> onLifeTextLongClick(this, v));

        binding.poisonText.setOnLongClickListener(v -> onPoisonTextLongClick(this, v));

        binding.energyText.setOnLongClickListener(v -> onEnergyTextLongClick(this, v));

        binding.lifeIcon.setOnLongClickListener(v -> onLifeIconLongClick(this, v));

        binding.poisonIcon.setOnLongClickListener(v -> onPoisonIconLongClick(this, v));

        binding.energyIcon.setOnLongClickListener(v -> onEnergyIconLongClick(this, v));

        binding.playerName.setOnLongClickListener(v -> onNameLongClick(this, v));
    }

    /**
     * Applies the settings in a fixed order: counter visibility, button mode, colours, a fallback
     * selection, then the log. Life text and icon show only when poison or energy is also shown.
     * Example: infect on, energy off gives life and poison visible and energy gone; both off hides
     * the whole row, leaving only the large counter.
     */
    public final void updateFromConfig() {
        boolean logVisible = true;
        if (appConfig.isInfectPointsVisible()) {
            binding.poisonText.setVisibility(View.VISIBLE);
            binding.poisonIcon.setVisibility(View.VISIBLE);
        } else {
            binding.poisonText.setVisibility(View.GONE);
            binding.poisonIcon.setVisibility(View.GONE);
        }
        if (appConfig.isEnergyPointsVisible()) {
            binding.energyText.setVisibility(View.VISIBLE);
            binding.energyIcon.setVisibility(View.VISIBLE);
        } else {
            binding.energyText.setVisibility(View.GONE);
            binding.energyIcon.setVisibility(View.GONE);
        }
        if (appConfig.isInfectPointsVisible() || appConfig.isEnergyPointsVisible()) {

            binding.lifeText.setVisibility(View.VISIBLE);
            binding.lifeIcon.setVisibility(View.VISIBLE);
        } else {
            binding.lifeText.setVisibility(View.GONE);
            binding.lifeIcon.setVisibility(View.GONE);
        }
        // Stops any buttonless animation still running, so its end listener cannot hide a button
        // after the mode has been switched back.
        binding.increaseButton.clearAnimation();
        binding.decreaseButton.clearAnimation();
        // Buttonless mode: the buttons lose interaction and play the buttonless animation, which
        // shows them and then hides them. The points area takes over increase and decrease through
        // its own HoldTouchListener, and its long press is removed.
        if (appConfig.isButtonless()) {
            binding.increaseButton.setEnabled(false);
            binding.increaseButton.setClickable(false);
            binding.increaseButton.setFocusable(false);
            binding.increaseButton.setFocusableInTouchMode(false);
            binding.increaseButton.startAnimation(increaseButtonlessAnim);
            binding.decreaseButton.setEnabled(false);
            binding.decreaseButton.setClickable(false);
            binding.decreaseButton.setFocusable(false);
            binding.decreaseButton.setFocusableInTouchMode(false);
            binding.decreaseButton.startAnimation(decreaseButtonlessAnim);


            binding.pointsArea.setOnLongClickListener(null);
            binding.pointsArea.setOnTouchListener(new HoldTouchListener(value -> {
                // flag bit 2 marks a decrease, anything else an increase
                if ((value & 2) == 2) {
                    runDecreaseAnimation();
                } else {
                    runIncreaseAnimation();
                }
                return Unit.INSTANCE;
            }));
        } else {
            // Button mode: restores interaction and visibility on both buttons, gives the points
            // area a long press that reports the selected type, and removes its hold listener.
            binding.increaseButton.setEnabled(true);
            binding.increaseButton.setClickable(true);
            binding.increaseButton.setFocusable(true);
            binding.increaseButton.setFocusableInTouchMode(true);
            binding.increaseButton.setVisibility(View.VISIBLE);
            binding.decreaseButton.setEnabled(true);
            binding.decreaseButton.setClickable(true);
            binding.decreaseButton.setFocusable(true);
            binding.decreaseButton.setFocusableInTouchMode(true);
            binding.decreaseButton.setVisibility(View.VISIBLE);


            binding.pointsArea.setOnLongClickListener(v -> onCurrentTypeLongClick(this, v));
            binding.pointsArea.setOnTouchListener(null);
        }
        // Per-type background colours on the icons, and the theme background colour on the texts,
        // apply only when colours are on and at least one extra type is shown. In every other case
        // the icon backgrounds are cleared, the texts take their per-type colours, and
        // currentTypeBackground is hidden.
        if (appConfig.isColorsVisible()) {
            if (!appConfig.isInfectPointsVisible() && !appConfig.isEnergyPointsVisible()) {
                binding.currentTypeBackground.setVisibility(View.GONE);
                binding.lifeIcon.setBackground(null);
                binding.poisonIcon.setBackground(null);
                binding.energyIcon.setBackground(null);
                binding.lifeText.setTextColor(ContextCompat.getColor(getContext(), StringRes.lifeText));
                binding.poisonText.setTextColor(ContextCompat.getColor(getContext(), StringRes.poisonText));
                binding.energyText.setTextColor(ContextCompat.getColor(getContext(), StringRes.energyText));
            } else {
                binding.currentTypeBackground.setVisibility(View.VISIBLE);
                binding.lifeIcon.setBackgroundColor(ContextCompat.getColor(getContext(), StringRes.lifeBackground));
                binding.poisonIcon.setBackgroundColor(ContextCompat.getColor(getContext(), StringRes.poisonBackground));
                binding.energyIcon.setBackgroundColor(ContextCompat.getColor(getContext(), StringRes.energyBackground));

                binding.lifeText.setTextColor(appConfig.getBackgroundColor());
                binding.poisonText.setTextColor(appConfig.getBackgroundColor());
                binding.energyText.setTextColor(appConfig.getBackgroundColor());
            }
        } else {
            binding.currentTypeBackground.setVisibility(View.GONE);
            binding.lifeIcon.setBackground(null);
            binding.poisonIcon.setBackground(null);
            binding.energyIcon.setBackground(null);
            binding.lifeText.setTextColor(ContextCompat.getColor(getContext(), StringRes.lifeText));
            binding.poisonText.setTextColor(ContextCompat.getColor(getContext(), StringRes.poisonText));
            binding.energyText.setTextColor(ContextCompat.getColor(getContext(), StringRes.energyText));
        }
        // Fall back to life points when the current type is no longer shown
        PointType pointType = currentPointType;
        // Example: POISON selected and infect points turned off gives LIFE; ENERGY selected with
        // energy still visible stays ENERGY; LIFE always stays LIFE.
        if (pointType == PointType.LIFE || ((pointType == PointType.POISON && !appConfig.isInfectPointsVisible()) || (currentPointType == PointType.ENERGY && !appConfig.isEnergyPointsVisible()))) {
            pointType = PointType.LIFE;
        }
        // Reselects even when the type is unchanged, so the large text colour and the log filter
        // match the new settings; animations are off so nothing slides.
        animationsEnabled = false;
        setCurrentPointType(pointType);
        animationsEnabled = true;
        // The log becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (!appConfig.isPlayerLogVisible()) {
            logVisible = false;
        }
        binding.logList.setVisibility(logVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns early when animations are off, the type is unchanged or colours are on. Otherwise it
     * slides the new icon in from the old icon's position. Example: old icon at x=300 and new at
     * x=100 give a start offset of 200 px that eases to 0 with overshoot over 350 ms. Enum values
     * outside the three cases throw.
     */
    private final void animatePointTypeSwitch(PointType previousType, PointType newType) {
        if (!animationsEnabled || previousType == newType || appConfig.isColorsVisible()) {
            return;
        }
        ImageView previousIcon;
        switch (previousType) {
            case LIFE:
                previousIcon = binding.lifeIcon;
                break;
            case POISON:
                previousIcon = binding.poisonIcon;
                break;
            case ENERGY:
                previousIcon = binding.energyIcon;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ImageView newIcon;
        switch (newType) {
            case LIFE:
                newIcon = binding.lifeIcon;
                break;
            case POISON:
                newIcon = binding.poisonIcon;
                break;
            case ENERGY:
                newIcon = binding.energyIcon;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new OvershootInterpolator());
        // Slide the newly selected icon in from the previously selected one
        animationSet.addAnimation(new TranslateAnimation(previousIcon.getX() - newIcon.getX(), 0.0f, 0.0f, 0.0f));
        animationSet.setDuration(350L);
        newIcon.startAnimation(animationSet);
    }

    /**
     * Reads a fresh ThemeSettings rather than appConfig. The order is: restore the previous type's
     * small text and clear its icon drawable, notify the listener, then show the new type. Poison
     * or energy text is restored only if that type is still enabled, so hidden types stay hidden.
     * The new type's small text becomes INVISIBLE because its value now appears in
     * currentPointsText. Selecting the already selected type still runs fully and notifies the
     * listener.
     */
    private void setCurrentPointType(PointType pointType) {
        ThemeSettings settings = new ThemeSettings(getContext());
        PointType previousPointType = this.currentPointType;
        this.currentPointType = pointType;
        switch (previousPointType) {
            case LIFE:
                binding.lifeText.setVisibility(View.VISIBLE);
                binding.lifeIcon.setImageDrawable(null);
                break;
            case POISON:
                if (settings.isInfectPointsVisible()) {
                    binding.poisonText.setVisibility(View.VISIBLE);
                }
                binding.poisonIcon.setImageDrawable(null);
                break;
            case ENERGY:
                if (settings.isEnergyPointsVisible()) {
                    binding.energyText.setVisibility(View.VISIBLE);
                }
                binding.energyIcon.setImageDrawable(null);
                break;
        }
        if (listener != null) {
            listener.onPointTypeChanged(currentPointType);
        }
        switch (currentPointType) {
            case LIFE:
                binding.currentPointsText.setText(binding.lifeText.getText());
                binding.lifeText.setVisibility(View.INVISIBLE);
                binding.lifeIcon.setImageResource(DimenRes.lifeSelected);
                // Life uses the theme background colour when colours are on or when life is the
                // only type shown; otherwise it uses its per-type colour. Poison and energy depend
                // only on the colour setting.
                if (settings.isColorsVisible() || !settings.isInfectPointsVisible() && !settings.isEnergyPointsVisible()) {
                    binding.currentPointsText.setTextColor(settings.getBackgroundColor());
                } else {
                    binding.currentPointsText.setTextColor(ContextCompat.getColor(getContext(), StringRes.lifeText));
                }
                binding.currentTypeBackground.setBackgroundColor(ContextCompat.getColor(getContext(), StringRes.lifeBackground));
                logAdapter.setFilterType(PointType.LIFE);
                break;
            case POISON:
                binding.currentPointsText.setText(binding.poisonText.getText());
                binding.poisonText.setVisibility(View.INVISIBLE);
                binding.poisonIcon.setImageResource(DimenRes.poisonSelected);
                if (settings.isColorsVisible()) {
                    binding.currentPointsText.setTextColor(settings.getBackgroundColor());
                } else {
                    binding.currentPointsText.setTextColor(ContextCompat.getColor(getContext(), StringRes.poisonText));
                }
                binding.currentTypeBackground.setBackgroundColor(ContextCompat.getColor(getContext(), StringRes.poisonBackground));
                logAdapter.setFilterType(PointType.POISON);
                break;
            case ENERGY:
                binding.currentPointsText.setText(binding.energyText.getText());
                binding.energyText.setVisibility(View.INVISIBLE);
                binding.energyIcon.setImageResource(DimenRes.energySelected);
                if (settings.isColorsVisible()) {
                    binding.currentPointsText.setTextColor(settings.getBackgroundColor());
                } else {
                    binding.currentPointsText.setTextColor(ContextCompat.getColor(getContext(), StringRes.energyText));
                }
                binding.currentTypeBackground.setBackgroundColor(ContextCompat.getColor(getContext(), StringRes.energyBackground));
                logAdapter.setFilterType(PointType.ENERGY);
                break;
        }
        // Runs last, after the new icon drawable is set, so the slide animates the selected image.
        animatePointTypeSwitch(previousPointType, currentPointType);
    }

    /**
     * Static handlers take the view explicitly. Returning true consumes the long press, so no
     * click follows it.
     */
    private static final boolean onCurrentTypeLongClick(PlayerView playerView, View v) {
        if (playerView.listener != null) {
            playerView.listener.onPointLongPressed(playerView.currentPointType);
        }
        return true;
    }

    private static final boolean onLifeTextLongClick(PlayerView playerView, View v) {
        if (playerView.listener != null) {
            playerView.listener.onPointLongPressed(PointType.LIFE);
        }
        return true;
    }

    private static final void onLifeClick(PlayerView playerView, View v) {
        playerView.setCurrentPointType(PointType.LIFE);
    }

    private static final boolean onPoisonTextLongClick(PlayerView playerView, View v) {
        if (playerView.listener != null) {
            playerView.listener.onPointLongPressed(PointType.POISON);
        }
        return true;
    }

    private static final void onPoisonClick(PlayerView playerView, View v) {
        playerView.setCurrentPointType(PointType.POISON);
    }

    private static final boolean onEnergyTextLongClick(PlayerView playerView, View v) {
        if (playerView.listener != null) {
            playerView.listener.onPointLongPressed(PointType.ENERGY);
        }
        return true;
    }

    private static final void onEnergyClick(PlayerView playerView, View v) {
        playerView.setCurrentPointType(PointType.ENERGY);
    }

    private static final boolean onLifeIconLongClick(PlayerView playerView, View v) {
        if (playerView.listener != null) {
            playerView.listener.onPointLongPressed(PointType.LIFE);
        }
        return true;
    }

    private static final boolean onPoisonIconLongClick(PlayerView playerView, View v) {
        if (playerView.listener != null) {
            playerView.listener.onPointLongPressed(PointType.POISON);
        }
        return true;
    }

    private static final boolean onEnergyIconLongClick(PlayerView playerView, View v) {
        if (playerView.listener != null) {
            playerView.listener.onPointLongPressed(PointType.ENERGY);
        }
        return true;
    }

    private static final boolean onNameLongClick(PlayerView playerView, View v) {
        if (playerView.listener != null) {
            playerView.listener.onNameLongPressed();
        }
        return true;
    }


    /**
     * Inflation constructor; passes 0 for both default style arguments.
     */
    public PlayerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0);
    }

    /**
     * The binding, appConfig and logAdapter must exist before setCurrentPointType, which uses the
     * adapter. In edit mode construction stops after that, so no selection, animations or
     * listeners are set up. The buttons keep their layout state until updateFromConfig is first
     * called.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        binding = PlayerViewBinding.inflate(LayoutInflater.from(context), this);
        animationsEnabled = true;
        currentPointType = PointType.LIFE;
        appConfig = new ThemeSettings(context);
        logAdapter = new PlayerLogAdapter(context, new ArrayList<>());
        if (isInEditMode()) {
            return;
        }
        animationsEnabled = false;
        setCurrentPointType(currentPointType);
        animationsEnabled = true;
        initViews(context);
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setPlayerName(String str) {
        binding.playerName.setText(str);
    }

    /**
     * Tints the buttons and icons by multiplying with the theme background colour, and sets the
     * counter texts to that colour and the name to the text colour, then redraws the log rows. A
     * later setCurrentPointType or updateFromConfig may replace some of these text colours.
     */
    public final void applyThemeColors() {
        binding.decreaseButton.setColorFilter(this.appConfig.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        binding.increaseButton.setColorFilter(this.appConfig.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        binding.currentPointsText.setTextColor(this.appConfig.getBackgroundColor());
        binding.lifeText.setTextColor(this.appConfig.getBackgroundColor());
        binding.poisonText.setTextColor(this.appConfig.getBackgroundColor());
        binding.energyText.setTextColor(this.appConfig.getBackgroundColor());
        binding.lifeIcon.setColorFilter(this.appConfig.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        binding.poisonIcon.setColorFilter(this.appConfig.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        binding.energyIcon.setColorFilter(this.appConfig.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        binding.playerName.setTextColor(this.appConfig.getTextColor());

        logAdapter.notifyDataSetChanged();
    }

    /**
     * Pads to two digits below 100 and to three at 100 or more. Examples: 7 gives "07", 20 gives
     * "20", 150 gives "150", -3 gives "-3" because the sign fills the width. The large text is
     * updated only when LIFE is selected; then the life log refreshes and the list scrolls to the
     * top.
     */
    public final void setLifePoints(int points) {
        String text;
        if (points < 100) {
            text = String.format("%02d", points);
        } else {
            text = String.format("%03d", points);
        }
        binding.lifeText.setText(text);
        if (currentPointType == PointType.LIFE) {
            binding.currentPointsText.setText(text);
        }
        logAdapter.refreshLife();
        binding.logList.scrollToPosition(0);
    }

    /**
     * Same formatting and flow as setLifePoints, for energy and its log.
     */
    public final void setEnergyPoints(int points) {
        String text;
        if (points < 100) {
            text = String.format("%02d", points);
        } else {
            text = String.format("%03d", points);
        }
        binding.energyText.setText(text);
        if (currentPointType == PointType.ENERGY) {
            binding.currentPointsText.setText(text);
        }
        logAdapter.refreshEnergy();
        binding.logList.scrollToPosition(0);
    }

    /**
     * Same formatting and flow as setLifePoints, for poison and its log.
     */
    public final void setPoisonPoints(int points) {
        String text;
        if (points < 100) {
            text = String.format("%02d", points);
        } else {
            text = String.format("%03d", points);
        }
        binding.poisonText.setText(text);
        if (currentPointType == PointType.POISON) {
            binding.currentPointsText.setText(text);
        }
        logAdapter.refreshPoison();
        binding.logList.scrollToPosition(0);
    }

    /**
     * Passes the list to the adapter and forces a full redraw of every row.
     */
    public final void setLogDataReference(List<LogEntry> data) {
        logAdapter.setItems(data);
        logAdapter.notifyDataSetChanged();
    }
}
