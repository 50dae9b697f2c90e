package app.theme;

import app.R;

/**
 * Animations. aapt puts attr at type 0x01, so these cannot keep 0x7f01 numbers and take R's.
 */
public abstract class AttrRes {
    public static int firstPlayer = R.anim.first_player;
    public static int diceRoll = R.anim.dice_roll;
    public static int resetButton = R.anim.reset_button;
    public static int settingsEnter = R.anim.settings_enter;
    public static int settingsExit = R.anim.settings_exit;
    public static int gameLogEnter = R.anim.game_log_enter;
    public static int gameLogExit = R.anim.game_log_exit;
    public static int increasePoints = R.anim.increase_points;
    public static int decreasePoints = R.anim.decrease_points;
    public static int buttonless = R.anim.buttonless;
    public static int enterAnimation = R.anim.game_log_close_enter;
    public static int exitAnimation = R.anim.game_log_close_exit;
}
