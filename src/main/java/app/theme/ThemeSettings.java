/*
 * Reads and writes the app's settings in the private "sp_configurations" SharedPreferences and
 * turns the stored theme into colours. The constructor resolves the light and dark colours once.
 * Each colour getter then reads spk_theme through getTheme and picks one of the pair, so a
 * setTheme call shows up in the next getter without a new instance. Every setter writes with
 * apply(), which updates the in-memory preferences at once, so a getter called right after sees
 * the new value. The integer setters clamp before storing, and the getters fall back to fixed
 * defaults when a key has never been written.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import app.enums.EnumEntriesFactory;
import kotlin.enums.EnumEntries;
import kotlin.ranges.RangesKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * Used as the default int for spk_theme, so a fresh install reads 1 and resolves to LIGHT.
     */
    private static final Theme DEFAULT_THEME = Theme.LIGHT;
    private final int darkAccentColor;
    private final int darkBackgroundColor;
    private final int darkTextColor;
    private final int lightAccentColor;
    private final int lightBackgroundColor;
    private final int lightTextColor;
    private final SharedPreferences prefs;

    /**
     * The int in each constant is what gets stored under spk_theme, so changing 1 or 2 would
     * misread choices already saved.
     */
    public enum Theme {
        LIGHT(1),
        DARK(2);

        private static final EnumEntries entries = EnumEntriesFactory.createEntries(values());
        public static final Companion Companion = new Companion(null);
        private final int value;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            // Unknown stored values fall back to LIGHT.
            public final Theme fromValue(int value) {
                Theme theme = Theme.LIGHT;
                // Traced: 2 passes both tests and returns DARK; 1 fails the first test; 0 or 7
                // fail the second; all three of those end at LIGHT.
                if (value != theme.getValue() && value == Theme.DARK.getValue()) {
                    return Theme.DARK;
                }
                return theme;
            }
        }

        Theme(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Colours come from this context's resources at construction and are not read again, so they
     * reflect the configuration in force at that time.
     */
    public ThemeSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.lightBackgroundColor = ContextCompat.getColor(context, StringRes.lightBackground);
        this.darkBackgroundColor = ContextCompat.getColor(context, StringRes.darkBackground);
        this.lightAccentColor = ContextCompat.getColor(context, StringRes.lightAccent);
        this.darkAccentColor = ContextCompat.getColor(context, StringRes.darkAccent);
        this.lightTextColor = ContextCompat.getColor(context, StringRes.lightText);
        this.darkTextColor = ContextCompat.getColor(context, StringRes.darkText);
        // All the getters and setters share this one file and the spk_ keys within it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_configurations", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    public final int getAccentColor() {
        int color;
        // Only LIGHT and DARK exist, so no current constant reaches the default branch; a new
        // Theme constant without its own case here would throw.
        switch (getTheme()) {
            case LIGHT:
                color = this.lightAccentColor;
                break;
            case DARK:
                color = this.darkAccentColor;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return color;
    }

    public final int getBackgroundColor() {
        int color;
        switch (getTheme()) {
            case LIGHT:
                color = this.lightBackgroundColor;
                break;
            case DARK:
                color = this.darkBackgroundColor;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return color;
    }

    public final int getInitialLifePoints() {
        // Defaults to 20 when unset, and values written through setInitialLifePoints lie in 0 to
        // 99.
        return this.prefs.getInt("spk_initial_life_points", 20);
    }

    public final int getNumberOfPlayers() {
        // Defaults to 2, the lower bound that setNumberOfPlayers enforces.
        return this.prefs.getInt("spk_number_of_players", 2);
    }

    public final int getTextColor() {
        int color;
        switch (getTheme()) {
            case LIGHT:
                color = this.lightTextColor;
                break;
            case DARK:
                color = this.darkTextColor;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return color;
    }

    public final Theme getTheme() {
        return Theme.Companion.fromValue(this.prefs.getInt("spk_theme", DEFAULT_THEME.getValue()));
    }

    public final boolean isButtonless() {
        // Buttonless mode and the energy, infect and player-log flags default to true, while
        // colours and die default to false.
        return this.prefs.getBoolean("spk_is_buttonless", true);
    }

    public final boolean isColorsVisible() {
        return this.prefs.getBoolean("spk_colors_visible", false);
    }

    public final boolean isDieVisible() {
        return this.prefs.getBoolean("spk_die_visible", false);
    }

    public final boolean isEnergyPointsVisible() {
        return this.prefs.getBoolean("spk_energy_points_visible", true);
    }

    public final boolean isInfectPointsVisible() {
        return this.prefs.getBoolean("spk_infect_points_visible", true);
    }

    public final boolean isPlayerLogVisible() {
        return this.prefs.getBoolean("spk_player_log_visible", true);
    }

    public final void setButtonless(boolean flag) {
        this.prefs.edit().putBoolean("spk_is_buttonless", flag).apply();
    }

    public final void setColorsVisible(boolean flag) {
        this.prefs.edit().putBoolean("spk_colors_visible", flag).apply();
    }

    public final void setDieVisible(boolean flag) {
        this.prefs.edit().putBoolean("spk_die_visible", flag).apply();
    }

    public final void setEnergyPointsVisible(boolean flag) {
        this.prefs.edit().putBoolean("spk_energy_points_visible", flag).apply();
    }

    public final void setInfectPointsVisible(boolean flag) {
        this.prefs.edit().putBoolean("spk_infect_points_visible", flag).apply();
    }

    public final void setInitialLifePoints(int lifePoints) {
        // Input passes through RangesKt.coerceIn with bounds 0 and 99 before it is stored.
        this.prefs.edit().putInt("spk_initial_life_points", RangesKt.coerceIn(lifePoints, 0, 99)).apply();
    }

    public final void setPlayerLogVisible(boolean flag) {
        this.prefs.edit().putBoolean("spk_player_log_visible", flag).apply();
    }

    public final void setNumberOfPlayers(int numberOfPlayers) {
        // Input passes through RangesKt.coerceIn with bounds 2 and 8 before it is stored.
        this.prefs.edit().putInt("spk_number_of_players", RangesKt.coerceIn(numberOfPlayers, 2, 8)).apply();
    }

    public final void setTheme(Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        // Stores the enum's int (1 or 2), not its name, and that int is what getTheme decodes.
        this.prefs.edit().putInt("spk_theme", theme.getValue()).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
