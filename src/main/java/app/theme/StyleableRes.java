/*
 * Re-exports two attribute arrays from R.styleable and each one's labelText index, read from R at
 * class load rather than fixed as numbers.
 */
package app.theme;

import app.R;

public abstract class StyleableRes {
    public static int[] NumberChangerSettingView = R.styleable.NumberChangerSettingView;
    public static int[] SwitchSettingView = R.styleable.SwitchSettingView;
    public static int NumberChangerSettingView_labelText = R.styleable.NumberChangerSettingView_labelText;
    public static int SwitchSettingView_labelText = R.styleable.SwitchSettingView_labelText;
}
