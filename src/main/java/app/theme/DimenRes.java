package app.theme;

public abstract class DimenRes {
    /**
     * Names give the value in hex: res_7f07006d is 0x7f07006d, stored as 2131165293.
     */
    public static int res_7f07006d = 2131165293;
    public static int res_7f070070 = 2131165296;
    public static int res_7f070071 = 2131165297;
    public static int res_7f070072 = 2131165298;
    public static int res_7f070073 = 2131165299;
    public static int res_7f070074 = 2131165300;
    public static int res_7f070075 = 2131165301;
    public static int res_7f07007a = 2131165306;
    public static int res_7f07007c = 2131165308;
    public static int res_7f07007d = 2131165309;
    public static int res_7f07007e = 2131165310;
}
