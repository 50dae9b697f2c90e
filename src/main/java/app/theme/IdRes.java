/*
 * Holds view id numbers as plain int fields, some under readable names and the rest under names
 * that spell their own value in hex. The fields are not final, so javac reads each one from the
 * class at run time instead of inlining it into callers as a constant.
 */
package app.theme;

/**
 * res_ names spell values in hex: res_7f080043 holds 0x7f080043, which is 2131230787. The named
 * fields are pinned at their numbers in res/values/public.xml.
 */
public abstract class IdRes {
    /**
     * Declaration order does not follow value order: 0x043 is followed by 0x11a, then by the named
     * cancelButton at 0x056, and low and high ids keep alternating down the list.
     */
    public static int res_7f080043 = 2131230787;
    public static int res_7f08011a = 2131231002;
    /**
     * Named fields use the same encoding: cancelButton 2131230806 minus the 0x7f080000 base
     * 2131230720 leaves 86, which is 0x56.
     */
    public static int cancelButton = 2131230806;
    public static int res_7f08011b = 2131231003;
    public static int card = 2131230814;
    public static int res_7f08011c = 2131231004;
    public static int changeButton = 2131230825;
    public static int res_7f08011d = 2131231005;
    public static int res_7f08006a = 2131230826;
    public static int res_7f08011e = 2131231006;
    public static int res_7f08006b = 2131230827;
    public static int res_7f08011f = 2131231007;
    public static int res_7f08006f = 2131230831;
    public static int res_7f080120 = 2131231008;
    public static int res_7f080070 = 2131230832;
    public static int res_7f080124 = 2131231012;
    public static int res_7f080078 = 2131230840;
    public static int res_7f08012a = 2131231018;
    public static int res_7f080081 = 2131230849;
    public static int res_7f08013e = 2131231038;
    public static int res_7f080082 = 2131230850;
    public static int res_7f08015f = 2131231071;
    public static int res_7f080083 = 2131230851;
    /**
     * timeText is 2131231090, which is 0x172, one below res_7f080173, so it fills the slot just
     * before that hex-named neighbour.
     */
    public static int timeText = 2131231090;
    public static int res_7f080090 = 2131230864;
    public static int res_7f080173 = 2131231091;
    public static int res_7f080095 = 2131230869;
    public static int res_7f080175 = 2131231093;
    public static int res_7f080096 = 2131230870;
    public static int res_7f08017a = 2131231098;
    /**
     * inputField (0xac) sits just before res_7f0800ad and res_7f0800ae, giving a run of three
     * consecutive ids.
     */
    public static int inputField = 2131230892;
    public static int res_7f0800ad = 2131230893;
    public static int res_7f0800ae = 2131230894;
    public static int res_7f0800b4 = 2131230900;
    public static int res_7f0800b7 = 2131230903;
    public static int logIcon = 2131230925;
    public static int res_7f0800ce = 2131230926;
    public static int res_7f0800d0 = 2131230928;
    public static int res_7f0800d1 = 2131230929;
    public static int nameText = 2131230936;
    public static int res_7f0800dc = 2131230940;
    public static int res_7f0800dd = 2131230941;
    public static int oldNameText = 2131230948;
    public static int res_7f0800e5 = 2131230949;
    public static int res_7f0800e6 = 2131230950;
    public static int res_7f0800e7 = 2131230951;
    public static int res_7f0800ed = 2131230957;
    public static int res_7f0800fa = 2131230970;
    public static int res_7f0800fc = 2131230972;
    /**
     * res_7f080108 to res_7f080119 (player1 to player8, pointIcon, pointLabel and pointsText
     * between them) are eighteen consecutive values, 2131230984 through 2131231001; together with
     * res_7f08011a to res_7f080120 above, every value from 0x108 to 0x120 is declared.
     */
    public static int res_7f080108 = 2131230984;
    /**
     * player1 to player8 run from 0x109 to 0x110 in order, so playerN equals player1 plus N minus
     * 1; for example player8 is 2131230985 + 7 = 2131230992.
     */
    public static int player1 = 2131230985;
    public static int player2 = 2131230986;
    public static int player3 = 2131230987;
    public static int player4 = 2131230988;
    public static int player5 = 2131230989;
    public static int player6 = 2131230990;
    public static int player7 = 2131230991;
    public static int player8 = 2131230992;
    public static int pointIcon = 2131230993;
    public static int pointLabel = 2131230994;
    public static int pointsText = 2131230995;
    public static int res_7f080114 = 2131230996;
    public static int res_7f080115 = 2131230997;
    public static int res_7f080116 = 2131230998;
    public static int res_7f080117 = 2131230999;
    public static int res_7f080118 = 2131231000;
    public static int res_7f080119 = 2131231001;
}
