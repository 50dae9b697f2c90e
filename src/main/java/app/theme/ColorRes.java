package app.theme;

public abstract class ColorRes {
    /**
     * res_7f0d003b holds 0x7f0d003b, which is 2131558459 in decimal. The named fields are strings,
     * pinned at their numbers in res/values/public.xml.
     */
    public static int all = 2131558429;
    public static int confirmExit = 2131558433;
    public static int confirmReset = 2131558434;
    public static int res_7f0d003b = 2131558459;
    public static int res_7f0d003c = 2131558460;
    public static int res_7f0d003d = 2131558461;
    public static int res_7f0d0050 = 2131558480;
}
