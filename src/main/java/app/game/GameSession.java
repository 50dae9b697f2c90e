/*
 * Saves a renamed seat's name to the private sp_players preferences under a key ending in the
 * zero-based seat number, so the name outlives the process.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records what the game screen changes that must outlive the process.
 */
public final class GameSession {
    /**
     * Stores the seat's name; PlayerRegistry.initialize reads it from the same file and key.
     */
    public final void recordRename(Context context, int seat, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        SharedPreferences prefs = context.getSharedPreferences("sp_players", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the caller is not blocked.
        prefs.edit().putString("spk_player_name_" + seat, name).apply();
    }
}
