/*
 * Colour resource numbers as int fields, six of which ThemeSettings resolves with
 * ContextCompat.getColor when it is constructed.
 */
package app.theme;

public abstract class StringRes {
    /**
     * The dark trio is 0x41 to 0x43 above the 0x7f050000 base (2131034112), and the matching light
     * trio sits at 0x59 to 0x5b, both in accent, background, text order.
     */
    public static int darkAccent = 2131034177;
    public static int darkBackground = 2131034178;
    public static int darkText = 2131034179;
    /**
     * The res_ names spell their value in hex, e.g. res_7f050056 is 0x7f050056 = 2131034198. All
     * the named fields are colours, pinned at their numbers in res/values/public.xml.
     */
    public static int lifeText = 2131034189;
    public static int poisonText = 2131034190;
    public static int energyText = 2131034191;
    public static int lifeBackground = 2131034192;
    public static int poisonBackground = 2131034193;
    public static int energyBackground = 2131034194;
    public static int res_7f050056 = 2131034198;
    public static int res_7f050057 = 2131034199;
    public static int res_7f050058 = 2131034200;
    public static int lightAccent = 2131034201;
    public static int lightBackground = 2131034202;
    public static int lightText = 2131034203;
    /**
     * rowEven and rowOdd, deltaPositive and deltaNegative, and filterSelected and filterNormal
     * each come as adjacent pairs.
     */
    public static int rowEven = 2131034219;
    public static int rowOdd = 2131034220;
    public static int deltaPositive = 2131034221;
    public static int deltaNegative = 2131034222;
    public static int filterSelected = 2131034226;
    public static int filterNormal = 2131034227;
    public static int res_7f050074 = 2131034228;
    public static int res_7f050075 = 2131034229;
}
