/*
 * Checks the log list and the two chip lists that filter it, driving the adapters directly without
 * a RecyclerView: holders are created under a plain FrameLayout and bound by position. The log
 * test compares each bound row's name and points text; the chip tests check positions, labels and
 * which listener call a click makes.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.player.Creature;
import app.player.LogEntry;
import app.player.PlayerLog;
import points.PointType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {
    /**
     * An activity context is used to inflate the row layouts; JUnit builds a new instance per
     * test, so picked starts empty in each.
     */
    private final Context context = Robolectric.buildActivity(AppCompatActivity.class).create().get();
    private final FrameLayout parent = new FrameLayout(context);
    private final List<Object> picked = new ArrayList<>();

    private static Creature creature(String name, LogEntry... entries) {
        return new Creature(name, 20, 0, 0, new PlayerLog(new ArrayList<>(Arrays.asList(entries))));
    }

    /**
     * Reuses one holder for every position and reads back the text each bind leaves, giving one
     * name-and-points string per row in adapter order.
     */
    private List<String> rows(LogAdapter adapter) {
        List<String> rows = new ArrayList<>();
        LogAdapter.LogViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindLogEntry(holder, i);
            rows.add(holder.getNameView().getText() + " " + holder.getPointsView().getText());
        }
        return rows;
    }

    @Test
    public void logRowsAreNewestFirstAcrossSeatsAndFilterByExactNameAndType() {
        LogAdapter adapter = new LogAdapter(context);
        // Each LogEntry holds the value before the change, the change, the type and a time. A row
        // shows the value after, padded to two digits, then the signed change: 20 and -5 gives 15
        // (-5), 2 and -2 gives 00 (-2), 95 and +7 gives 102 (+7). Rows run from time 400 down to
        // 100, mixing both players.
        adapter.setEntries(Arrays.asList(
                creature("Ann", new LogEntry(20, -5, PointType.LIFE, 100), new LogEntry(0, 3, PointType.POISON, 300)),
                creature("Bob", new LogEntry(95, 7, PointType.LIFE, 200), new LogEntry(2, -2, PointType.ENERGY, 400))));
        adapter.setFilter(null, null);
        assertEquals(Arrays.asList("Bob 00 (-2)", "Ann 03 (+3)", "Bob 102 (+7)", "Ann 15 (-5)"), rows(adapter));
        adapter.setFilter("Ann", null);
        assertEquals(Arrays.asList("Ann 03 (+3)", "Ann 15 (-5)"), rows(adapter));
        // Name matching is case-sensitive, so ann matches nothing.
        adapter.setFilter("ann", null);
        assertEquals(0, adapter.getItemCount());
        adapter.setFilter(null, PointType.LIFE);
        assertEquals(Arrays.asList("Bob 102 (+7)", "Ann 15 (-5)"), rows(adapter));
        adapter.setFilter("Bob", PointType.LIFE);
        assertEquals(Arrays.asList("Bob 102 (+7)"), rows(adapter));
    }

    @Test
    public void playerChipsHaveAnAllRowFirstOnlyForTwoOrMoreNames() {
        PlayerFilterAdapter chips = new PlayerFilterAdapter(context);
        chips.setListener(new PlayerFilterAdapter.OnPlayerSelectedListener() {
            @Override
            public void onAllSelected() {
                picked.add("all");
            }

            @Override
            public void onPlayerSelected(String name) {
                picked.add(name);
            }
        });
        chips.setPlayers(Arrays.asList("A", "B", "C"));
        assertEquals(4, chips.getItemCount());
        // Positions count the All row, so B, the second name, sits at 2; an unknown name falls
        // back to 0, the All row.
        assertEquals(2, chips.selectPlayer("B"));
        assertEquals(0, chips.selectPlayer("Z"));
        PlayerFilterAdapter.PlayerViewHolder holder = chips.onCreateViewHolder(parent, 0);
        chips.bindPlayer(holder, 0);
        assertEquals("All", holder.getNameView().getText().toString());
        // Clicking the All row calls onAllSelected and clicking a name row passes that name, which
        // picked records in order.
        holder.itemView.performClick();
        chips.bindPlayer(holder, 3);
        assertEquals("C", holder.getNameView().getText().toString());
        holder.itemView.performClick();
        assertEquals(Arrays.asList("all", "C"), picked);
        // With one name there is no All row, so position 0 holds that name.
        chips.setPlayers(Collections.singletonList("A"));
        assertEquals(1, chips.getItemCount());
        assertEquals(0, chips.selectPlayer("A"));
        chips.bindPlayer(holder, 0);
        assertEquals("A", holder.getNameView().getText().toString());
    }

    @Test
    public void pointChipsHaveAnAllRowFirstOnlyForTwoOrMoreTypes() {
        PointTypeAdapter chips = new PointTypeAdapter(context);
        chips.setListener(new PointTypeAdapter.OnPointTypeSelectedListener() {
            @Override
            public void onAllSelected() {
                picked.add("all");
            }

            @Override
            public void onPointTypeSelected(PointType type) {
                picked.add(type);
            }
        });
        chips.setPointTypes(Arrays.asList(PointType.LIFE, PointType.POISON, PointType.ENERGY));
        assertEquals(4, chips.getItemCount());
        // ENERGY, the third type, sits at 3 after All, and null maps to the All row.
        assertEquals(3, chips.selectPointType(PointType.ENERGY));
        assertEquals(0, chips.selectPointType(null));
        PointTypeAdapter.PointTypeViewHolder holder = chips.onCreateViewHolder(parent, 0);
        chips.bindPointType(holder, 0);
        assertEquals("All", holder.getLabelView().getText().toString());
        // The All row hides its icon, while type rows show theirs.
        assertEquals(View.GONE, holder.getIconView().getVisibility());
        holder.itemView.performClick();
        chips.bindPointType(holder, 2);
        assertEquals("Poison", holder.getLabelView().getText().toString());
        assertEquals(View.VISIBLE, holder.getIconView().getVisibility());
        holder.itemView.performClick();
        assertEquals(Arrays.asList("all", PointType.POISON), picked);
        // A single type also drops the All row.
        chips.setPointTypes(Collections.singletonList(PointType.ENERGY));
        assertEquals(1, chips.getItemCount());
        assertEquals(0, chips.selectPointType(PointType.ENERGY));
        chips.bindPointType(holder, 0);
        assertEquals("Energy", holder.getLabelView().getText().toString());
    }
}
