/*
 * Checks player rules with real Robolectric views and clock: Creature clamps its counters and logs
 * changes, PlayerLog merges quick changes, and RenameView accepts or rejects typed names. entries
 * renders a log as type, value before and signed change, such as LIFE995+4.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static points.PointType.*;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import app.rename.RenameView;
import app.theme.IdRes;

// Instrumented so PlayerLog's System.currentTimeMillis follows Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.player")
public class PlayerRulesTest {
    private static String entries(PlayerLog log) {
        StringBuilder s = new StringBuilder();
        for (Object o : log.getLogUnits()) {
            LogEntry e = (LogEntry) o;
            s.append(e.getType()).append(e.getBaseAmount()).append(e.getAmount() > 0 ? "+" : "").append(e.getAmount()).append(' ');
        }
        return s.toString().trim();
    }

    private static void advance(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    }

    @Test
    public void creatureClampsTo0To999AndLogsOnlyTheAppliedChange() {
        PlayerLog log = new PlayerLog(new ArrayList());
        // From life 995 and energy 998, addLife(10) stops at 999 and logs +4, addLife(1) and
        // reducePoison(1) change nothing and log nothing, and energy gains only 1.
        Creature c = new Creature("A", 995, 0, 998, log);
        c.addLife(10);
        c.addLife(1);
        c.reducePoison(1);
        c.addPoison(2);
        c.addEnergy(5);
        assertEquals(Arrays.asList(999, 2, 999), Arrays.asList(c.getLife(), c.getPoison(), c.getEnergy()));
        assertEquals("LIFE995+4 POISON0+2 ENERGY998+1", entries(log));
        c.reduceLife(1000);
        c.reduceEnergy(1);
        assertEquals(0, c.getLife());
        assertEquals("LIFE995+4 POISON0+2 ENERGY998+1 LIFE999-999 ENERGY999-1", entries(log));
        // setStatus clamps each value to 0 to 999, so 2000 becomes 999 and -1 becomes 0, and it
        // empties the log.
        c.setStatus(5, 2000, -1);
        assertEquals(Arrays.asList(5, 999, 0), Arrays.asList(c.getLife(), c.getPoison(), c.getEnergy()));
        assertEquals("", entries(log));
    }

    @Test
    public void playerLogMergesChangesWithin1500msAndDropsAZeroNetChange() {
        PlayerLog log = new PlayerLog(new ArrayList());
        log.addEntry(LIFE, 20, -1);
        advance(1000);
        log.addEntry(LIFE, 19, -1);
        // 1500 ms after the previous change still merges though the first entry is 2500 ms old, so
        // three -1 steps become one -3.
        advance(1500);
        log.addEntry(LIFE, 18, -1);
        assertEquals("LIFE20-3", entries(log));
        advance(1501);
        log.addEntry(LIFE, 17, 2);
        log.addEntry(POISON, 0, 1);
        // A change merges only into the last entry of its type: the POISON entry splits the LIFE
        // run, so +1 starts a new entry and the next -1 cancels it to zero, which removes it.
        log.addEntry(LIFE, 19, 1);
        log.addEntry(LIFE, 20, -1);
        assertEquals("LIFE20-3 LIFE17+2 POISON0+1", entries(log));
    }

    @Test
    public void renameKeepsOneTo12CharactersElseTheOldName() {
        RenameView v = new RenameView(RuntimeEnvironment.getApplication());
        v.setOldName("Old");
        List<String> got = new ArrayList<>();
        v.setListener(new RenameView.Listener() {
            public void onCancel() {}
            public void onChange(String n) { got.add(n); }
        });
        TextView input = v.findViewById(IdRes.inputField);
        // Empty and 13-character names give back the old name; 1 and 12 characters are kept.
        for (String s : new String[]{"", "A", "ABCDEFGHIJKL", "ABCDEFGHIJKLM"}) {
            input.setText(s);
            v.findViewById(IdRes.changeButton).performClick();
        }
        input.setText("Kb");
        // The keyboard's done action submits the name as the change button does.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(Arrays.asList("Old", "A", "ABCDEFGHIJKL", "Old", "Kb"), got);
    }
}
