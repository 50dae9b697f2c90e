/*
 * Lists the life, poison and energy counters, each carrying its own icon, color and label resource
 * id for display.
 */
package points;

import app.R;

/**
 * The three counters a player has. LogEntry parcels the ordinal, so the order of the constants
 * must not change.
 */
public enum PointType {
    /**
     * Declaration order sets the ordinals: LIFE 0, POISON 1, ENERGY 2.
     */
    LIFE(R.drawable.ic_point_life, R.color.point_life, R.string.point_life),
    POISON(R.drawable.ic_point_poison, R.color.point_poison, R.string.point_poison),
    ENERGY(R.drawable.ic_point_energy, R.color.point_energy, R.string.point_energy);

    private final int iconRes;
    private final int colorRes;
    private final int labelRes;

    PointType(int iconRes, int colorRes, int labelRes) {
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.labelRes = labelRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
