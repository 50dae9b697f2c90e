package app.theme;

/**
 * Each name is its value in hex: res_7f010018 holds 0x7f010018, which is 2130771992.
 */
public abstract class AttrRes {
    public static int res_7f010018 = 2130771992;
    public static int res_7f010019 = 2130771993;
    public static int res_7f01001a = 2130771994;
    public static int res_7f01001b = 2130771995;
    public static int res_7f01001d = 2130771997;
    public static int res_7f01001e = 2130771998;
    public static int res_7f01001f = 2130771999;
    public static int res_7f010020 = 2130772000;
    public static int res_7f010021 = 2130772001;
    public static int res_7f010022 = 2130772002;
}
