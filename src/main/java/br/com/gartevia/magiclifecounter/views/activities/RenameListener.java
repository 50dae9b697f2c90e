/*
 * Handles the outcome of the rename dialog. Cancelling only closes it. A new name is written to
 * the registry's player, shown on that player's panel and recorded in the shared game session, and
 * then the dialog closes.
 */
package br.com.gartevia.magiclifecounter.views.activities;

import androidx.appcompat.app.AlertDialog;

import app.game.GameSession;
import app.player.Creature;
import app.registry.PlayerRegistry;
import app.rename.RenameView;

import br.com.gartevia.magiclifecounter.views.custom.PlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class RenameListener implements RenameView.Listener {
    final AlertDialog dialog;
    final int playerIndex;
    final PlayerView playerView;
    final GameSession session;
    final MainActivity activity;

    RenameListener(AlertDialog alertDialog, int index, PlayerView view, GameSession gameSession, MainActivity mainActivity) {
        this.dialog = alertDialog;
        this.playerIndex = index;
        this.playerView = view;
        this.session = gameSession;
        this.activity = mainActivity;
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public void onChange(String newName) {
        Intrinsics.checkNotNullParameter(newName, "newName");
        // The player is fetched by index at change time, so the rename goes to whichever player
        // the registry holds at that index.
        Creature player = PlayerRegistry.INSTANCE.getPlayers().getPlayer(this.playerIndex);
        player.setName(newName);
        this.playerView.setPlayerName(newName);
        this.session.recordRename(this.activity, this.playerIndex, newName);
        this.dialog.dismiss();
    }
}
