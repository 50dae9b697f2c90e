package app.theme;

public abstract class ColorRes {
    /**
     * res_7f0d001d holds 0x7f0d001d, which is 2131558429 in decimal.
     */
    public static int res_7f0d001d = 2131558429;
    public static int res_7f0d0021 = 2131558433;
    public static int res_7f0d0022 = 2131558434;
    public static int res_7f0d003b = 2131558459;
    public static int res_7f0d003c = 2131558460;
    public static int res_7f0d003d = 2131558461;
    public static int res_7f0d0050 = 2131558480;
}
