/*
 * Exercises the game log screen that MainActivity opens. The log lists point changes of the seats
 * on screen, newest first, and has a player filter and a point-type filter that combine. Changes
 * are made directly on the players from PlayerRegistry, and the log activity is built from the
 * intent MainActivity fired. Rows are read by binding adapter holders by hand.
 */
package br.com.gartevia.magiclifecounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.player.Creature;
import app.registry.PlayerRegistry;
import app.theme.StringRes;
import br.com.gartevia.magiclifecounter.views.activities.GameLogActivity;
import br.com.gartevia.magiclifecounter.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLogTest {
    /**
     * Built once per test instance, which also brings up the seats the log covers; with two
     * players only Player 1 and Player 2 are shown.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static Creature seat(int i) throws InterruptedException {
        Thread.sleep(5); // app classes read the real clock
        return PlayerRegistry.INSTANCE.getPlayers().getPlayer(i);
    }

    private GameLogActivity openLog() {
        // Builds the log from the intent MainActivity started, so anything the main screen put in
        // it, such as a preselected filter, reaches the log.
        return Robolectric.buildActivity(GameLogActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static View row(GameLogActivity log, int listId, int i) {
        RecyclerView list = log.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder instead of reading laid-out children, so any position
        // can be read or clicked whether or not it is on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> rows(GameLogActivity log) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = log.findViewById(R.id.gameLogList);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(log, R.id.gameLogList, i);
            rows.add(text(row, R.id.nameText) + " " + text(row, R.id.pointsText));
        }
        return rows;
    }

    private static int chipColor(GameLogActivity log, int listId, int i) {
        return ((CardView) row(log, listId, i).findViewById(R.id.card)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void menuLogListsShownSeatsNewestFirstAndFiltersKeepEachOther() throws Exception {
        seat(0).reduceLife(3);
        seat(1).addPoison(2);
        seat(0).addEnergy(1);
        seat(1).reduceLife(1);
        // Seat 2 is Player 3, which is not shown with two players, so its change is absent from
        // the log below.
        seat(2).reduceLife(5);
        main.findViewById(R.id.gameLogButton).performClick();
        GameLogActivity log = openLog();
        assertEquals(Arrays.asList("Player 2 19 (-1)", "Player 1 01 (+1)", "Player 2 02 (+2)", "Player 1 17 (-3)"), rows(log));
        // In both chip lists position 0 means all. Here playerList 1 is Player 1 and pointsList 1
        // is life, and each click keeps the other list's choice.
        row(log, R.id.playerList, 1).performClick();
        assertEquals(Arrays.asList("Player 1 01 (+1)", "Player 1 17 (-3)"), rows(log));
        row(log, R.id.pointsList, 1).performClick();
        assertEquals(Arrays.asList("Player 1 17 (-3)"), rows(log));
        row(log, R.id.playerList, 2).performClick();
        assertEquals(Arrays.asList("Player 2 19 (-1)"), rows(log));
        row(log, R.id.playerList, 0).performClick();
        assertEquals(Arrays.asList("Player 2 19 (-1)", "Player 1 17 (-3)"), rows(log));
        row(log, R.id.pointsList, 0).performClick();
        assertEquals(4, rows(log).size());
    }

    @Test
    public void longPressOnSeatPointOpensLogFilteredToItWithChipsSelected() throws Exception {
        seat(0).addPoison(1);
        seat(1).addPoison(4);
        seat(1).reduceLife(2);
        main.findViewById(R.id.player2).findViewById(R.id.poisonText).performLongClick();
        GameLogActivity log = openLog();
        assertEquals(Arrays.asList("Player 2 04 (+4)"), rows(log));
        // Position 2 is poison in pointsList and Player 2 in playerList, matching the long-pressed
        // row and seat. The all chips at position 0 stay unselected.
        int selected = ContextCompat.getColor(log, StringRes.filterSelected);
        assertEquals(selected, chipColor(log, R.id.pointsList, 2));
        assertEquals(selected, chipColor(log, R.id.playerList, 2));
        assertNotEquals(selected, chipColor(log, R.id.pointsList, 0));
        assertNotEquals(selected, chipColor(log, R.id.playerList, 0));
    }
}
