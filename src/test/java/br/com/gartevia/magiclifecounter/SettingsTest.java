/*
 * Checks SettingsActivity and ThemeSettings. The number changers and switches store values in
 * ThemeSettings within their bounds, the theme toggle alternates, and MainActivity applies the
 * stored settings when the settings screen returns. Settings is opened with the main screen's
 * button and built from the intent that button started. The intent is kept so the result can be
 * delivered back to main. Further tests cover the privacy row, back navigation, and the defaults
 * and clamps of ThemeSettings.
 */
package br.com.gartevia.magiclifecounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.R;
import app.theme.StringRes;
import app.theme.ThemeSettings;
import br.com.gartevia.magiclifecounter.views.activities.GameLogActivity;
import br.com.gartevia.magiclifecounter.views.activities.MainActivity;
import br.com.gartevia.magiclifecounter.views.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private Intent settingsIntent;

    private SettingsActivity openSettings() {
        main.findViewById(R.id.settingsButton).performClick();
        // Kept so receiveResult can hand the settings result back to main for this same request.
        settingsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
    }

    private static String press(View changer, int buttonId, int times) {
        View button = changer.findViewById(buttonId);
        for (int i = 0; i < times; i++) {
            // Down and up at time 0 with no clock change make each pair a tap, never a hold that
            // repeats.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        return ((TextView) changer.findViewById(R.id.numberView)).getText().toString();
    }

    private static int shown(View root, int seatId, int id) {
        return root.findViewById(seatId).findViewById(id).getVisibility();
    }

    @Test
    public void settingsChangeWithinBoundsAndMainScreenFollowsOnReturn() {
        SettingsActivity settings = openSettings();
        View life = settings.findViewById(R.id.initialLifePointsChanger);
        View seats = settings.findViewById(R.id.numberOfPlayersChanger);
        // Life starts at 20, so 25 taps down stop at 00 and three taps up give 03. Seats start at
        // 2, so nine taps up stop at 8 and four down give 4.
        assertEquals("00", press(life, R.id.decrementButton, 25));
        assertEquals("03", press(life, R.id.incrementButton, 3));
        assertEquals("08", press(seats, R.id.incrementButton, 9));
        assertEquals("04", press(seats, R.id.decrementButton, 4));
        // A new ThemeSettings reads the stored values, so each change is written as soon as it is
        // made.
        ThemeSettings config = new ThemeSettings(settings);
        assertEquals(3, config.getInitialLifePoints());
        assertEquals(4, config.getNumberOfPlayers());
        for (int id : new int[]{R.id.playerLogSwitch, R.id.infectPointsSwitch, R.id.energyPointsSwitch,
                R.id.buttonlessSwitch, R.id.colorsSwitch, R.id.dieSwitch}) {
            // Each click flips a switch from its default: the first four start on and go off,
            // while colours and die start off and come on.
            settings.findViewById(id).performClick();
        }
        assertFalse(config.isPlayerLogVisible() || config.isInfectPointsVisible() || config.isEnergyPointsVisible()
                || config.isButtonless());
        assertTrue(config.isColorsVisible() && config.isDieVisible());
        settings.findViewById(R.id.energyPointsSwitch).performClick();
        assertTrue(config.isEnergyPointsVisible());
        View toggle = settings.findViewById(R.id.themeToggle);
        // The toggle alternates from light to dark and back to light, and the third click below
        // leaves dark, which the main background shows later.
        toggle.performClick();
        assertEquals(ThemeSettings.Theme.DARK, config.getTheme());
        toggle.performClick();
        assertEquals(ThemeSettings.Theme.LIGHT, config.getTheme());
        toggle.performClick();

        settings.findViewById(R.id.backButton).performClick();
        assertTrue(settings.isFinishing());
        // Even a cancelled result makes main reapply the settings to its seats.
        shadowOf(main).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
        // The first child of the content frame is the inflated layout, whose background carries
        // the theme colour checked at the end.
        View root = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        int[] seatIds = {R.id.player1, R.id.player2, R.id.player3, R.id.player4, R.id.player5, R.id.player6,
                R.id.player7, R.id.player8};
        for (int i = 0; i < 8; i++) {
            assertEquals(i < 4 ? View.VISIBLE : View.GONE, root.findViewById(seatIds[i]).getVisibility());
        }
        assertEquals(View.VISIBLE, root.findViewById(R.id.diceButton).getVisibility());
        // Player 4 follows the stored settings: infect off removes poison, energy back on shows
        // it, log off hides the list but keeps its space, colours on show the type background, and
        // buttons mode keeps plus enabled.
        assertEquals(View.GONE, shown(root, R.id.player4, R.id.poisonText));
        assertEquals(View.VISIBLE, shown(root, R.id.player4, R.id.energyText));
        assertEquals(View.INVISIBLE, shown(root, R.id.player4, R.id.logList));
        assertEquals(View.VISIBLE, shown(root, R.id.player4, R.id.currentTypeBackground));
        assertTrue(root.findViewById(R.id.player4).findViewById(R.id.increaseButton).isEnabled());
        // Three toggles from light end on dark, whose background comes from StringRes.darkAccent.
        assertEquals(ContextCompat.getColor(main, StringRes.darkAccent), ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    public void privacyRowOpensPolicyInBrowser() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.privacyPolicyLayout).performClick();
        // The row starts a view intent for the policy's web address rather than a screen inside
        // the app.
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://privacy-policy.example/mlc_privacy_policy", browser.getDataString());
    }

    @Test
    public void backClosesGameLogAndSettings() {
        main.findViewById(R.id.gameLogButton).performClick();
        GameLogActivity log = Robolectric.buildActivity(GameLogActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // The log's own back button finishes it, and settings finishes through the system back
        // dispatcher.
        log.findViewById(R.id.backButton).performClick();
        assertTrue(log.isFinishing());
        SettingsActivity settings = openSettings();
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void themeSettingsDefaultsClampsAndStoredTheme() {
        ThemeSettings config = new ThemeSettings(main);
        // The defaults are 20 life, 2 players, four switches on, colours and die off, and the
        // light theme.
        assertEquals(20, config.getInitialLifePoints());
        assertEquals(2, config.getNumberOfPlayers());
        assertTrue(config.isButtonless() && config.isEnergyPointsVisible() && config.isInfectPointsVisible()
                && config.isPlayerLogVisible());
        assertFalse(config.isColorsVisible() || config.isDieVisible());
        assertEquals(ThemeSettings.Theme.LIGHT, config.getTheme());
        assertEquals(ContextCompat.getColor(main, StringRes.lightBackground), config.getBackgroundColor());
        config.setInitialLifePoints(100);
        config.setNumberOfPlayers(1);
        // Out-of-range values are clamped: 100 becomes 99 and 1 becomes 2.
        assertEquals(99, config.getInitialLifePoints());
        assertEquals(2, config.getNumberOfPlayers());
        config.setTheme(ThemeSettings.Theme.DARK);
        assertEquals(ContextCompat.getColor(main, StringRes.darkText), config.getTextColor());
        main.getSharedPreferences("sp_configurations", 0).edit().putInt("spk_theme", 3).commit();
        // config was set to DARK, yet it reports LIGHT after the raw write. So getTheme reads the
        // stored number on each call, and the stored 3 yields LIGHT.
        assertEquals(ThemeSettings.Theme.LIGHT, config.getTheme());
    }
}
