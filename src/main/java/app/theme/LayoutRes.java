package app.theme;

public abstract class LayoutRes {
    /**
     * res_ names spell values in hex: res_7f0b001c is 0x7f0b001c, which is 2131427356. The named
     * fields are layouts, pinned at their numbers in res/values/public.xml.
     */
    public static int res_7f0b001c = 2131427356;
    public static int res_7f0b001d = 2131427357;
    public static int res_7f0b001e = 2131427358;
    public static int res_7f0b0025 = 2131427365;
    public static int res_7f0b0026 = 2131427366;
    public static int logItem = 2131427367;
    public static int playerFilterItem = 2131427383;
    public static int playerLogItem = 2131427384;
    public static int pointFilterItem = 2131427385;
    public static int res_7f0b003a = 2131427386;
    public static int renameView = 2131427392;
}
