/*
 * Shows point types as filter chips, each with an icon in its type's color and a label. A leading
 * "all" row without an icon is added whenever there are two or more types, and then adapter
 * positions are one ahead of indexes in pointTypes. selectedPosition holds an adapter position and
 * starts at 0. Clicks and selectPointType both move it through setSelectedPosition, which redraws
 * only the old and new rows, and clicks then call the listener if one is set.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ColorRes;
import app.theme.IdRes;
import app.theme.LayoutRes;
import app.theme.StringRes;

import points.PointType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PointTypeAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Used at bind time to resolve each type's color and label.
     */
    private final Context context;
    private final String allLabel;
    private final int selectedColor;
    private final int normalColor;
    /**
     * The types in the order shown after the optional "all" row.
     */
    private final ArrayList pointTypes;
    /**
     * Adapter position; 0 is the "all" row when it exists, else the first type.
     */
    private int selectedPosition;
    private OnPointTypeSelectedListener listener;
    private static final String TAG = PointTypeAdapter.class.getSimpleName();

    public static final class PointTypeViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView iconView;
        private final TextView labelView;
        private final CardView cardView;

        public PointTypeViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(IdRes.card);
            this.iconView = view.findViewById(IdRes.pointIcon);
            this.labelView = view.findViewById(IdRes.pointLabel);
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final AppCompatImageView getIconView() {
            return this.iconView;
        }

        public final TextView getLabelView() {
            return this.labelView;
        }
    }

    public interface OnPointTypeSelectedListener {
        void onAllSelected();

        void onPointTypeSelected(PointType pointType);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public PointTypeAdapter(Context context) {
        this.context = context;
        this.allLabel = context.getString(ColorRes.all);
        this.selectedColor = ContextCompat.getColor(context, StringRes.filterSelected);
        this.normalColor = ContextCompat.getColor(context, StringRes.filterNormal);
        this.pointTypes = new ArrayList();
    }

    /**
     * No-op for the current position; otherwise rebinds the old and new rows so their card colors
     * swap.
     */
    private final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        if(position == previous)
            return;
        this.selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(this.selectedPosition);
    }

    private final boolean hasAllOption() {
        return this.pointTypes.size() > 1;
    }

    @Override
    public PointTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.pointFilterItem, viewGroup, false);
        return new PointTypeViewHolder(view);
    }

    /**
     * Replaces the types and redraws everything; selectedPosition is left as it is.
     */
    public final void setPointTypes(List list) {
        this.pointTypes.clear();
        this.pointTypes.addAll(list);
        notifyDataSetChanged();
    }

    public final void setListener(OnPointTypeSelectedListener onPointTypeSelectedListener) {
        this.listener = onPointTypeSelectedListener;
    }

    /**
     * Finds the type by reference and returns the resulting selectedPosition. With types X, Y, Z,
     * type Z is at index 2 and becomes position 3.
     */
    public final int selectPointType(PointType pointType) {
        Iterator it = this.pointTypes.iterator();
        int position = 0;
        while(true) {
            if(!it.hasNext()) {
                position = -1;
                break;
            }
            if(it.next() == pointType)
                break;
            position++;
        }
        // The first row is the "all" entry when there is more than one point type
        if(hasAllOption())
            position++;
        // With two or more types, a missing type gives -1 + 1 = 0 and selects the "all" row. The
        // error is logged only with one type or none.
        if(position >= 0)
            setSelectedPosition(position);
        else
            Log.e(TAG, "The filtered Point requested does not exist.");
        return this.selectedPosition;
    }

    @Override
    public int getItemCount() {
        int size = this.pointTypes.size();
        // 0 types give 0 rows, 1 gives 1 row, 4 give 5 rows.
        return (size <= 1 ? 0 : 1) + size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPointType((PointTypeViewHolder) viewHolder, position);
    }

    /**
     * Position 0 binds the "all" row when there are two or more types. Any other position binds
     * pointTypes[position - 1], or pointTypes[position] when there is a single type.
     */
    public void bindPointType(PointTypeViewHolder pointTypeViewHolder, int position) {
        int offset = hasAllOption() ? 1 : 0;
        if(offset == 0 || position > 0) {
            PointType pointType = (PointType) this.pointTypes.get(position - offset);
            pointTypeViewHolder.getIconView().setImageResource(pointType.getIconRes());
            // A recycled holder may last have shown the "all" row, which hides the icon, so it is
            // made visible again here.
            pointTypeViewHolder.getIconView().setVisibility(View.VISIBLE);
            // A single-color tint list draws the icon in its type's color in every state.
            ImageViewCompat.setImageTintList(pointTypeViewHolder.getIconView(), ColorStateList.valueOf(ContextCompat.getColor(this.context, pointType.getColorRes())));
            pointTypeViewHolder.getLabelView().setText(this.context.getString(pointType.getLabelRes()));
            // The click handler keeps the position and type of this binding.
            pointTypeViewHolder.itemView.setOnClickListener(view -> onPointTypeClicked(this, position, pointType, view));
        } else {
            // Hides the icon for the "all" row; type rows show it again when rebound.
            pointTypeViewHolder.getIconView().setVisibility(View.GONE);
            pointTypeViewHolder.getLabelView().setText(this.allLabel);
            pointTypeViewHolder.itemView.setOnClickListener(view -> onAllClicked(this, position, view));
        }
        // Set on every bind because recycled holders keep their last background.
        int cardColor;
        if(this.selectedPosition == position)
            cardColor = this.selectedColor;
        else
            cardColor = this.normalColor;
        pointTypeViewHolder.getCardView().setCardBackgroundColor(cardColor);
    }

    /**
     * Moves the highlight first, then passes the clicked type to the listener if one is set.
     */
    private static final void onPointTypeClicked(PointTypeAdapter pointTypeAdapter, int position, PointType pointType, View view) {
        pointTypeAdapter.setSelectedPosition(position);
        OnPointTypeSelectedListener onPointTypeSelectedListener = pointTypeAdapter.listener;
        if(onPointTypeSelectedListener == null) {
            return;
        }
        onPointTypeSelectedListener.onPointTypeSelected(pointType);
    }

    /**
     * Same as a type click, but calls onAllSelected instead.
     */
    private static final void onAllClicked(PointTypeAdapter pointTypeAdapter, int position, View view) {
        pointTypeAdapter.setSelectedPosition(position);
        OnPointTypeSelectedListener onPointTypeSelectedListener = pointTypeAdapter.listener;
        if(onPointTypeSelectedListener == null) {
            return;
        }
        onPointTypeSelectedListener.onAllSelected();
    }
}
