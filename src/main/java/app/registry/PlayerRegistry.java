/*
 * Builds one Creature per seat from saved names and the configured initial life, then hands them
 * out by seat index. initialize must run before getPlayers, which otherwise throws; each further
 * call of initialize replaces all eight players and their logs with fresh ones.
 */
package app.registry;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.R;
import app.player.Creature;
import app.player.PlayerLog;
import app.theme.ThemeSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the eight seats' players for the whole process. MlcApp fills it once in onCreate.
 */
public final class PlayerRegistry {
    public static final PlayerRegistry INSTANCE = new PlayerRegistry();
    private static final int SEATS = 8;
    private Players players;

    private PlayerRegistry() {
    }

    /**
     * Each seat gets its name recorded by GameSession.recordRename (or "Player N"), the configured
     * initial life, no poison, no energy and an empty log.
     */
    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same file and key scheme as GameSession.recordRename.
        SharedPreferences prefs = context.getSharedPreferences("sp_players", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        int initialLife = new ThemeSettings(context).getInitialLifePoints();
        Creature[] seats = new Creature[SEATS];
        for (int seat = 0; seat < SEATS; ++seat) {
            // Seats are numbered from 0 in the keys, so seat 0 reads spk_player_name_0; a missing
            // key gives null and falls back to a generated name.
            String name = prefs.getString("spk_player_name_" + seat, null);
            if (name == null) {
                // The format argument is one-based: seat 0 gets the default name built with 1,
                // seat 7 with 8.
                name = context.getString(R.string.default_player_name, seat + 1);
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            }
            seats[seat] = new Creature(name, initialLife, 0, 0, new PlayerLog(new ArrayList<>()));
        }
        this.players = new Players(seats);
    }

    public final Players getPlayers() {
        Players result = this.players;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("players");
        }
        return result;
    }

    public static final class Players {
        private final Creature[] seats;

        Players(Creature[] seats) {
            this.seats = seats;
        }

        public final Creature getPlayer(int index) {
            // Valid indices are 0 to 7; others throw ArrayIndexOutOfBoundsException.
            return this.seats[index];
        }
    }
}
