/*
 * Integer font resource ids numbered consecutively from 2131296256 to 2131296272. The account_
 * group has nine weights including thin; the nunito_ group has eight and no thin entry.
 */
package app.resource.ids;

public abstract class FontIds {
    /**
     * Static and non-final like the other id holders, so these cannot be switch labels, and
     * reassigning one changes it for every reader.
     */
    public static int account_black = 2131296256;
    public static int account_bold = 2131296257;
    public static int account_extra_bold = 2131296258;
    public static int account_extra_light = 2131296259;
    public static int account_light = 2131296260;
    public static int account_medium = 2131296261;
    public static int account_regular = 2131296262;
    public static int account_semi_bold = 2131296263;
    public static int account_thin = 2131296264;
    public static int nunito_black = 2131296265;
    public static int nunito_bold = 2131296266;
    public static int nunito_extra_bold = 2131296267;
    public static int nunito_extra_light = 2131296268;
    public static int nunito_light = 2131296269;
    public static int nunito_medium = 2131296270;
    public static int nunito_regular = 2131296271;
    public static int nunito_semi_bold = 2131296272;
}
