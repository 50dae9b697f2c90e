package app.theme;

/**
 * The dark and light entries are passed to ContextCompat.getColor in ThemeSettings, so each must
 * identify a colour resource.
 */
public abstract class StringRes {
    public static int darkAccent = 2131034177;
    public static int darkBackground = 2131034178;
    public static int darkText = 2131034179;
    /**
     * The remaining names spell their value in hex, e.g. res_7f05004d is 0x7f05004d = 2131034189.
     */
    public static int res_7f05004d = 2131034189;
    public static int res_7f05004e = 2131034190;
    public static int res_7f05004f = 2131034191;
    public static int res_7f050050 = 2131034192;
    public static int res_7f050051 = 2131034193;
    public static int res_7f050052 = 2131034194;
    public static int res_7f050056 = 2131034198;
    public static int res_7f050057 = 2131034199;
    public static int res_7f050058 = 2131034200;
    public static int lightAccent = 2131034201;
    public static int lightBackground = 2131034202;
    public static int lightText = 2131034203;
    public static int res_7f05006b = 2131034219;
    public static int res_7f05006c = 2131034220;
    public static int res_7f05006d = 2131034221;
    public static int res_7f05006e = 2131034222;
    public static int res_7f050072 = 2131034226;
    public static int res_7f050073 = 2131034227;
    public static int res_7f050074 = 2131034228;
    public static int res_7f050075 = 2131034229;
}
