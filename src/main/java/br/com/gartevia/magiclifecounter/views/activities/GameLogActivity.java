/*
 * Shows the game log and lets the user narrow it by player and by point type. onCreate inflates
 * the binding and fetches one Creature from PlayerRegistry for each index below ThemeSettings'
 * player count. It reads optional starting filters from the intent extras and wires up three
 * lists: a point-type selector, a player selector and the log itself. A choice in either selector
 * is forwarded to the log adapter's filter. Both the on-screen back button and the system back
 * gesture end in BackPressedCallback, which finishes the activity with themed animations.
 */
package br.com.gartevia.magiclifecounter.views.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LogAdapter;
import app.adapter.PlayerFilterAdapter;
import app.adapter.PointTypeAdapter;
import app.window.ImmersiveActivity;
import app.theme.AttrRes;
import app.theme.ThemeSettings;
import app.databinding.ActivityGameLogBinding;
import app.player.Creature;
import points.PointType;
import app.registry.PlayerRegistry;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.ranges.RangesKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class GameLogActivity extends ImmersiveActivity {
    public static final Companion companion = new Companion();

    private ActivityGameLogBinding binding;

    private PointTypeAdapter pointsListAdapter;

    private PlayerFilterAdapter playerListAdapter;

    private LogAdapter gameLogAdapter;

    private final BackPressedCallback backPressedCallback = new BackPressedCallback(true);

    /**
     * Throws NullPointerException if called before onCreate assigns the binding, so every setup
     * method must run after inflation.
     */
    private final ActivityGameLogBinding getBinding() {
        return Objects.requireNonNull(this.binding);
    }

    private final void setupBackButton() {
        getBinding().backButton.setOnClickListener(view ->
                GameLogActivity.onBackButtonClicked(this, view)
        );
    }

    private static void onBackButtonClicked(GameLogActivity activity, View view) {
        // ComponentActivity routes onBackPressed through the OnBackPressedDispatcher, so this
        // reaches BackPressedCallback rather than finishing directly.
        activity.onBackPressed();
    }

    private final void setupGameLogList(List players, String playerFilter, PointType pointFilter) {
        gameLogAdapter = new LogAdapter(this);
        gameLogAdapter.setEntries(players);
        // Null filters, which come from missing extras, are passed through unchanged.
        gameLogAdapter.setFilter(playerFilter, pointFilter);
        getBinding().gameLogList.setHasFixedSize(true);
        getBinding().gameLogList.setAdapter(gameLogAdapter);
    }

    private final void setupPlayerList(List players, String currentPlayer) {
        playerListAdapter = new PlayerFilterAdapter(this);
        // Because players is an ArrayList, collectionSizeOrDefault returns its real size, so with
        // four players the list starts with capacity 4 rather than the fallback 10.
        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(players, 10));
        // Every element must be a Creature, otherwise the cast throws ClassCastException.
        for (Creature player : (Iterable<Creature>) players) {
            names.add(player.getName());
        }
        playerListAdapter.setPlayers(names);
        // The returned position is kept so the list can scroll to the preselected player once it
        // is attached.
        int defaultSelection = playerListAdapter.selectPlayer(currentPlayer);
        playerListAdapter.setListener(new PlayerFilterAdapter.OnPlayerSelectedListener() {
            // Mask 2 leaves the point filter at its default value
            @Override
            public void onPlayerSelected(String player) {
                // gameLogAdapter is read through the activity at callback time, so it is non-null
                // here even though setupGameLogList runs after this listener is registered.
                LogAdapter.setFilterDefaults(gameLogAdapter, player, null, 2, null);
            }

            @Override
            public void onAllSelected() {
                LogAdapter.setFilterDefaults(gameLogAdapter, null, null, 2, null);
            }
        });
        getBinding().playerList.setHasFixedSize(true);
        getBinding().playerList.setAdapter(playerListAdapter);

        RecyclerView.LayoutManager layoutManager = getBinding().playerList.getLayoutManager();
        // If the layout defines no layout manager the initial scroll is skipped and the list
        // starts at the top.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(defaultSelection);
        }
    }

    private final void setupPointsList(PointType currentPoint) {
        pointsListAdapter = new PointTypeAdapter(this);
        // Only these three types can be chosen, shown in this fixed order.
        pointsListAdapter.setPointTypes(CollectionsKt.listOf(new PointType[]{PointType.LIFE, PointType.POISON, PointType.ENERGY}));
        int defaultSelection = pointsListAdapter.selectPointType(currentPoint);
        pointsListAdapter.setListener(new PointTypeAdapter.OnPointTypeSelectedListener() {
            // Mask 1 leaves the player filter at its default value
            @Override
            public void onPointTypeSelected(PointType point) {
                LogAdapter.setFilterDefaults(gameLogAdapter, null, point, 1, null);
            }

            @Override
            public void onAllSelected() {
                LogAdapter.setFilterDefaults(gameLogAdapter, null, null, 1, null);
            }
        });
        getBinding().pointsList.setHasFixedSize(true);
        getBinding().pointsList.setAdapter(pointsListAdapter);

        RecyclerView.LayoutManager layoutManager = getBinding().pointsList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(defaultSelection);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling this directly hides the system bars at once, without waiting for the first focus
        // event.
        onWindowFocusChanged(true);
        this.binding = ActivityGameLogBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        // The callback is enabled from construction, so it handles every back press while this
        // activity is alive.
        getOnBackPressedDispatcher().addCallback(this.backPressedCallback);
        Bundle extras = getIntent().getExtras();
        ThemeSettings themeSettings = new ThemeSettings(this);
        // until(0, n) covers indices 0 to n-1; a count of zero or less gives an empty range and
        // therefore no players.
        Iterable playerIndices = RangesKt.until(0, themeSettings.getNumberOfPlayers());
        ArrayList players = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playerIndices, 10));
        Iterator it = playerIndices.iterator();
        while (it.hasNext()) {
            // The cast to IntIterator lets nextInt return a primitive instead of a boxed Integer.
            int index = ((IntIterator) it).nextInt();
            players.add(PlayerRegistry.INSTANCE.getPlayers().getPlayer(index));
        }
        String currentPlayer = extras != null ? extras.getString("param_filtered_player", null) : null;
        PointType currentPoint = null;
        // On API 33 and up the typed overload is used; older versions fall back to the untyped
        // call, where the instanceof check turns a value of any other type into null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (extras != null) {
                currentPoint = extras.getSerializable("param_filtered_point", PointType.class);
            }
        } else {
            Serializable serializable = extras != null ? extras.getSerializable("param_filtered_point") : null;
            if (serializable instanceof PointType) {
                currentPoint = (PointType) serializable;
            }
        }
        setupBackButton();
        // The selectors are built before the log adapter, so their listeners must not fire during
        // setup; they only run on user selection.
        setupPointsList(currentPoint);
        setupPlayerList(players, currentPlayer);
        setupGameLogList(players, currentPlayer, currentPoint);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The bars are hidden again whenever the window regains focus, and nothing is done when
        // focus is lost.
        if (hasFocus) {
            hideSystemBars();
        }
    }

    private final class BackPressedCallback extends OnBackPressedCallback {
        BackPressedCallback(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            // finish comes first so that the transition overrides below apply to this activity's
            // exit.
            GameLogActivity.this.finish();
            // On API 34 and up, both the open and close transitions get the same animations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                GameLogActivity.this.overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, AttrRes.enterAnimation, AttrRes.exitAnimation);
                GameLogActivity.this.overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, AttrRes.enterAnimation, AttrRes.exitAnimation);
            } else {
                GameLogActivity.this.overridePendingTransition(AttrRes.enterAnimation, AttrRes.exitAnimation);
            }
        }
    }

    /**
     * Has no members; the single instance is exposed through the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
