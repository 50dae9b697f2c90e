/*
 * Drives the main screen in Robolectric and checks the seats and counters against the
 * PlayerRegistry players behind them. Time moves only through idle, in 10 ms steps so that each
 * step runs one frame. This lets hold lengths, merge gaps and confirm windows be traced in
 * milliseconds. Settings are written through ThemeSettings before an activity starts. A change to
 * the player count or starting life needs PlayerRegistry.initialize and a new start before it
 * reaches the seats.
 */
package br.com.gartevia.magiclifecounter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import app.R;
import app.player.Creature;
import app.registry.PlayerRegistry;
import app.theme.*;
import br.com.gartevia.magiclifecounter.views.activities.MainActivity;
import br.com.gartevia.magiclifecounter.views.custom.PlayerView;

// Instrumented so the app's System.currentTimeMillis follows Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.player", "br.com.gartevia.magiclifecounter.views"})
public class MainScreenTest {
    // Index i is the seat of Player i+1.
    private static final int[] SEATS = {IdRes.player1, IdRes.player2, IdRes.player3, IdRes.player4,
            IdRes.player5, IdRes.player6, IdRes.player7, IdRes.player8};
    private final Context ctx = RuntimeEnvironment.getApplication();
    // Writes the same settings the activity reads, so a test changes them before it calls start.
    private final ThemeSettings settings = new ThemeSettings(ctx);

    @Before
    public void setUp() {
        // Frames follow the clock (animations end), and times are far from 0 as on a device.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    }

    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 100 ms of frames after setup so the screen settles before the test reads or touches
        // it.
        idle(100);
        return a;
    }

    private static PlayerView seat(Activity a, int i) {
        return a.findViewById(SEATS[i]);
    }

    private static Creature player(int i) {
        return PlayerRegistry.INSTANCE.getPlayers().getPlayer(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    // Small steps: each clock step lets one frame run.
    private static void idle(long ms) {
        // The last step takes the remainder, so idle(25) moves the clock 10, 10 and 5 ms.
        for (long t = 0; t < ms; t += 10) ShadowLooper.idleMainLooper(Math.min(10, ms - t), TimeUnit.MILLISECONDS);
    }

    private static void touch(View v, float x, long holdMs) {
        // Both events share the down time t, and the clock advances by holdMs in between. A holdMs
        // of 0 is a tap, and a larger value is a press held that long.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        idle(holdMs);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static void touchArea(PlayerView p, boolean right) {
        View area = p.findViewById(R.id.pointsArea);
        // x is 1 pixel from either edge, far from the centre line that separates lowering from
        // raising.
        touch(area, right ? area.getWidth() - 1 : 1, 0);
    }

    private static List<String> log(PlayerView p) {
        // Gives the list 50 ms to update before its TextView children are read in order.
        idle(50);
        ViewGroup list = p.findViewById(R.id.logList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString().trim());
        return rows;
    }

    @Test
    public void startShowsConfiguredSeatsWithNameAndTwoDigitLife() {
        MainActivity a = start();
        // With the defaults only the first two seats show, and life is padded to two digits.
        for (int i = 0; i < 8; i++) assertEquals(i < 2 ? View.VISIBLE : View.GONE, seat(a, i).getVisibility());
        assertEquals("Player 2", text(seat(a, 1), R.id.playerName));
        assertEquals("20", text(seat(a, 1), R.id.currentPointsText));
        settings.setNumberOfPlayers(5);
        settings.setInitialLifePoints(7);
        // Reloads the players with the new count and starting life, so the next start shows five
        // seats with 07.
        PlayerRegistry.INSTANCE.initialize(ctx);
        a = start();
        assertEquals(View.VISIBLE, seat(a, 4).getVisibility());
        assertEquals(View.GONE, seat(a, 5).getVisibility());
        assertEquals("Player 5", text(seat(a, 4), R.id.playerName));
        assertEquals("07", text(seat(a, 4), R.id.currentPointsText));
    }

    @Test
    public void plusAndMinusStepTheSelectedTypeRepeatWhileHeldAndStopAtZero() {
        settings.setButtonless(false);
        PlayerView p = seat(start(), 0);
        View plus = p.findViewById(R.id.increaseButton), minus = p.findViewById(R.id.decreaseButton);
        touch(plus, 1, 0);
        touch(minus, 1, 0);
        touch(minus, 1, 0);
        assertEquals(19, player(0).getLife());
        assertEquals("19", text(p, R.id.currentPointsText));
        touch(plus, 1, 650);
        idle(1000);
        // One tap up and two down left 19, and the 650 ms hold on plus then brings life to 23.
        assertEquals(23, player(0).getLife());
        touch(minus, 1, 3000);
        // Three seconds of repeats would go far below zero, but life stops at 0.
        assertEquals(0, player(0).getLife());
        assertEquals("00", text(p, R.id.currentPointsText));
        // After energy is selected, plus steps energy, and the big counter shows energy rather
        // than the life of 0.
        p.findViewById(R.id.energyText).performClick();
        touch(plus, 1, 0);
        assertEquals(1, player(0).getEnergy());
        assertEquals(0, player(0).getLife());
        assertEquals("01", text(p, R.id.currentPointsText));
    }

    @Test
    public void tappingARowSelectsItsTypeAndHiddenRowsFollowSettings() {
        // The three arguments are life, poison and energy, as the counters below show with 20, 03
        // and 09.
        player(0).setStatus(20, 3, 9);
        MainActivity a = start();
        PlayerView p = seat(a, 0);
        p.findViewById(R.id.poisonText).performClick();
        assertEquals("03", text(p, R.id.currentPointsText));
        // The selected type's row is hidden but keeps its space while its value sits in the big
        // counter.
        assertEquals(View.INVISIBLE, p.findViewById(R.id.poisonText).getVisibility());
        touchArea(p, true);
        touchArea(p, false);
        touchArea(p, false);
        // The right-edge tap adds one and the two left-edge taps take two: 3 + 1 - 2 = 2.
        assertEquals(2, player(0).getPoison());
        assertEquals("02", text(p, R.id.currentPointsText));
        p.findViewById(R.id.energyText).performClick();
        assertEquals("09", text(p, R.id.currentPointsText));
        assertEquals(View.VISIBLE, p.findViewById(R.id.poisonText).getVisibility());
        p.findViewById(R.id.poisonText).performClick();
        settings.setInfectPointsVisible(false);
        a.findViewById(R.id.settingsButton).performClick();
        // Returning from settings with RESULT_OK makes the seats reread the settings. Poison,
        // which was selected, disappears, and the counter falls back to life.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(View.GONE, p.findViewById(R.id.poisonText).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.energyText).getVisibility());
        assertEquals("20", text(p, R.id.currentPointsText));
    }

    @Test
    public void buttonlessTouchLowersOnLeftHalfAndRaisesOnRight() {
        PlayerView p = seat(start(), 0);
        View area = p.findViewById(R.id.pointsArea);
        // Just left of the centre line lowers; held for 450 ms it takes two from 20, and the tap
        // just right of centre then adds one back.
        touch(area, area.getWidth() / 2f - 1, 450);
        assertEquals(18, player(0).getLife());
        touch(area, area.getWidth() / 2f + 1, 0);
        assertEquals(19, player(0).getLife());
        assertEquals("19", text(p, R.id.currentPointsText));
        idle(2000);
        // In buttonless mode, two seconds later the plus button is gone and minus is disabled.
        assertEquals(View.GONE, p.findViewById(R.id.increaseButton).getVisibility());
        assertFalse(p.findViewById(R.id.decreaseButton).isEnabled());
    }

    @Test
    public void seatLogShowsItsMergedChangesOfTheSelectedTypeNewestFirst() {
        MainActivity a = start();
        PlayerView p = seat(a, 0);
        // Three left taps 1 s apart merge into one -3 entry, and the 1.6 s gap before the right
        // tap starts a new entry. Seat 2's change stays in its own log.
        touchArea(p, false);
        idle(1000);
        touchArea(p, false);
        idle(1000);
        touchArea(p, false);
        idle(1600);
        touchArea(p, true);
        touchArea(seat(a, 1), true);
        // Each entry shows the value after the change and the change itself, newest first, without
        // the counter's padding.
        assertEquals(Arrays.asList("18(+1)", "17(-3)"), log(p));
        p.findViewById(R.id.poisonText).performClick();
        // The log shows only the selected type, so the poison log stays empty until a poison
        // change is made.
        assertEquals(Collections.emptyList(), log(p));
        touchArea(p, true);
        assertEquals(Arrays.asList("1(+1)"), log(p));
    }

    private static void rename(PlayerView p, String name, int button) {
        p.findViewById(R.id.playerName).performLongClick();
        // Long-pressing the name opens the dialog, and the chosen button must close it whatever
        // the text.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.inputField)).setText(name);
        d.findViewById(button).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void longPressRenamesSeatAndTheNameOutlivesARestart() {
        PlayerView p = seat(start(), 1);
        rename(p, "Ann", R.id.changeButton);
        assertEquals("Ann", text(p, R.id.playerName));
        assertEquals("Ann", player(1).getName());
        // An empty name submitted with change, and Bob with cancel, both leave Ann in place.
        rename(p, "", R.id.changeButton);
        rename(p, "Bob", R.id.cancelButton);
        assertEquals("Ann", text(p, R.id.playerName));
        assertEquals("Ann", player(1).getName());
        // Reloading the registry keeps Ann, so the name is stored, while seat 0 keeps its default.
        PlayerRegistry.INSTANCE.initialize(ctx);
        assertEquals("Ann", player(1).getName());
        assertEquals("Player 1", player(0).getName());
        assertEquals("Ann", text(seat(start(), 1), R.id.playerName));
    }

    @Test
    public void secondResetTapWithin2sRestoresEverySeatAndHighlightsAShownOne() {
        // Starting life 30 is only stored; without a registry reload the players keep 20 until the
        // reset.
        settings.setInitialLifePoints(30);
        MainActivity a = start();
        View reset = a.findViewById(R.id.resetButton);
        touchArea(seat(a, 0), false);
        player(1).addEnergy(3);
        player(7).addPoison(2);
        reset.performClick();
        // The 2.1 s wait lets the first tap's window lapse, so the next tap only warns again: two
        // toasts, and life is still 19.
        idle(2100);
        reset.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(ctx.getString(ColorRes.confirmReset), ShadowToast.getTextOfLatestToast());
        assertEquals(19, player(0).getLife());
        idle(1900);
        // This tap comes 1.9 s after the second warning, inside the window, so the reset runs
        // without a new toast.
        reset.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        for (int i = 0; i < 8; i++) {
            Creature c = player(i);
            // Every player, including those on hidden seats, gets life 30, no poison, no energy
            // and an empty log.
            assertEquals(Arrays.asList(30, 0, 0, 0), Arrays.asList(c.getLife(), c.getPoison(), c.getEnergy(), c.getLog().getLogUnits().size()));
        }
        assertEquals("30", text(seat(a, 0), R.id.currentPointsText));
        assertEquals("00", text(seat(a, 1), R.id.energyText));
        for (int round = 0; round < 8; round++) {
            int lit = -1;
            // Takes the last seat with an animation. A value of -1 means no seat is lit, which
            // fails the check.
            for (int i = 0; i < 8; i++) if (seat(a, i).getAnimation() != null) lit = i;
            assertTrue("seat " + lit, lit == 0 || lit == 1);
            // Each round waits out the window and taps twice, so all eight resets have to light
            // seat 0 or 1, the only two shown.
            idle(2000);
            reset.performClick();
            reset.performClick();
        }
    }

    @Test
    public void dieIsHiddenUnlessEnabledAndATapShowsOneOfSixFaces() {
        assertEquals(View.GONE, start().findViewById(R.id.diceButton).getVisibility());
        settings.setDieVisible(true);
        ImageView die = start().findViewById(R.id.diceButton);
        assertEquals(View.VISIBLE, die.getVisibility());
        Set<Integer> faces = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            die.performClick();
            // The set must equal the six face drawables exactly, so every face has to appear
            // within the 200 taps and no other drawable may.
            faces.add(shadowOf(die.getDrawable()).getCreatedFromResId());
        }
        assertEquals(new HashSet<>(Arrays.asList(DimenRes.diceFace1, DimenRes.diceFace2, DimenRes.diceFace3,
                DimenRes.diceFace4, DimenRes.diceFace5, DimenRes.diceFace6)), faces);
    }

    @Test
    public void firstBackWarnsAndASecondWithin3sCloses() {
        MainActivity a = start();
        a.onBackPressed();
        assertEquals(ctx.getString(ColorRes.confirmExit), ShadowToast.getTextOfLatestToast());
        // The 3.1 s wait lets the warning lapse, so this back press only warns again. The next
        // one, 2.9 s later, falls within 3 s and finishes the activity.
        idle(3100);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        idle(2900);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
