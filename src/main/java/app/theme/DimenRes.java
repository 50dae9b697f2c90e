package app.theme;

public abstract class DimenRes {
    /**
     * res_ names give the value in hex: res_7f07006d is 0x7f07006d, stored as 2131165293. The
     * named fields are drawables, pinned at their numbers in res/values/public.xml.
     */
    public static int res_7f07006d = 2131165293;
    public static int diceFace1 = 2131165296;
    public static int diceFace2 = 2131165297;
    public static int diceFace3 = 2131165298;
    public static int diceFace4 = 2131165299;
    public static int diceFace5 = 2131165300;
    public static int diceFace6 = 2131165301;
    public static int res_7f07007a = 2131165306;
    public static int lifeSelected = 2131165308;
    public static int poisonSelected = 2131165309;
    public static int energySelected = 2131165310;
}
