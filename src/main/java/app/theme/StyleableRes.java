package app.theme;

public abstract class StyleableRes {
    /**
     * Both arrays hold one identical attribute, so each index must stay 0.
     */
    public static int[] firstAttrs = {2130903319};
    public static int[] secondAttrs = {2130903319};
    public static int firstAttrsIndex = 0;
    public static int secondAttrsIndex = 0;
}
