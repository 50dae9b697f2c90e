/*
 * Shows player names as filter chips, with a leading "all" row whenever there are two or more
 * players. When that row is present, adapter positions are one ahead of indexes in players.
 * selectedPosition holds an adapter position and starts at 0. Clicks and selectPlayer both change
 * it through setSelectedPosition, which redraws only the old and new rows, and clicks then report
 * to the listener if one is set.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ColorRes;
import app.theme.IdRes;
import app.theme.LayoutRes;
import app.theme.StringRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerFilterAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    private final String allLabel;
    private final int selectedColor;
    private final int normalColor;
    /**
     * Player names; bindPlayer casts each element to String.
     */
    private final ArrayList players;
    /**
     * Adapter position, not players index; 0 is the "all" row when it exists, else the first
     * player.
     */
    private int selectedPosition;
    private OnPlayerSelectedListener listener;
    private static final String TAG = PlayerFilterAdapter.class.getSimpleName();

    public static final class PlayerViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final CardView cardView;

        public PlayerViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(IdRes.card);
            this.nameView = view.findViewById(IdRes.nameText);
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }

    public interface OnPlayerSelectedListener {
        void onAllSelected();

        void onPlayerSelected(String str);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public PlayerFilterAdapter(Context context) {
        this.allLabel = context.getString(ColorRes.all);
        this.selectedColor = ContextCompat.getColor(context, StringRes.filterSelected);
        this.normalColor = ContextCompat.getColor(context, StringRes.filterNormal);
        this.players = new ArrayList(8);
    }

    /**
     * Does nothing when the position is unchanged; otherwise rebinds the old and new rows so their
     * colors swap.
     */
    private final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        if(position == previous)
            return;
        this.selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(this.selectedPosition);
    }

    /**
     * Two or more players add the "all" row; zero or one do not.
     */
    private final boolean hasAllOption() {
        return this.players.size() > 1;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.playerFilterItem, viewGroup, false);
        return new PlayerViewHolder(view);
    }

    /**
     * Replaces the names and redraws everything; selectedPosition is kept as it is.
     */
    public final void setPlayers(List list) {
        this.players.clear();
        this.players.addAll(list);
        notifyDataSetChanged();
    }

    public final void setListener(OnPlayerSelectedListener onPlayerSelectedListener) {
        this.listener = onPlayerSelectedListener;
    }

    /**
     * Finds the name by equality and returns the resulting selectedPosition. With players A, B, C,
     * name B is found at index 1 and becomes position 2.
     */
    public final int selectPlayer(String name) {
        Iterator it = this.players.iterator();
        int position = 0;
        while(true) {
            if(!it.hasNext()) {
                position = -1;
                break;
            }
            if(Intrinsics.areEqual(it.next(), name))
                break;
            position++;
        }
        // The first row is the "all" entry when there is more than one player
        if(hasAllOption())
            position++;
        // With two or more players, a missing name gives -1 + 1 = 0, which selects the "all" row.
        // The error is logged only with one player or none.
        if(position >= 0)
            setSelectedPosition(position);
        else
            Log.e(TAG, "The filtered player requested does not exist.");
        // After a logged miss this is still the previous selection.
        return this.selectedPosition;
    }

    @Override
    public int getItemCount() {
        int size = this.players.size();
        // 0 players give 0 rows, 1 gives 1 row, 3 give 4 rows.
        return (size <= 1 ? 0 : 1) + size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPlayer((PlayerViewHolder) viewHolder, position);
    }

    /**
     * With the "all" row present, position 0 binds it and position 2 binds players[1]. The click
     * handlers keep the position and name of this binding.
     */
    public void bindPlayer(PlayerViewHolder holder, int position) {
        int offset = hasAllOption() ? 1 : 0;
        if(offset == 0 || position > 0) {
            String name = (String) this.players.get(position - offset);
            holder.getNameView().setText(name);
            holder.itemView.setOnClickListener(view -> onPlayerClicked(this, position, name, view));
        } else {
            holder.getNameView().setText(this.allLabel);
            holder.itemView.setOnClickListener(view -> onAllClicked(this, position, view));
        }
        // The card color is set on every bind, since recycled holders keep their last color.
        if(this.selectedPosition == position)
            holder.getCardView().setCardBackgroundColor(this.selectedColor);
        else
            holder.getCardView().setCardBackgroundColor(this.normalColor);
    }

    /**
     * Moves the highlight first, then passes the clicked name to the listener if one is set.
     */
    private static final void onPlayerClicked(PlayerFilterAdapter playerFilterAdapter, int position, String playerName, View view) {
        playerFilterAdapter.setSelectedPosition(position);
        OnPlayerSelectedListener onPlayerSelectedListener = playerFilterAdapter.listener;
        if(onPlayerSelectedListener == null) {
            return;
        }
        onPlayerSelectedListener.onPlayerSelected(playerName);
    }

    /**
     * Same as a player click, but calls onAllSelected instead.
     */
    private static final void onAllClicked(PlayerFilterAdapter playerFilterAdapter, int position, View view) {
        playerFilterAdapter.setSelectedPosition(position);
        OnPlayerSelectedListener onPlayerSelectedListener = playerFilterAdapter.listener;
        if(onPlayerSelectedListener == null) {
            return;
        }
        onPlayerSelectedListener.onAllSelected();
    }
}
