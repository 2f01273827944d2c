/*
 * Integer layout resource ids, eighteen of them, numbered consecutively in declaration order from
 * 2131558475 to 2131558492.
 */
package app.resource.ids;

public abstract class LayoutIds {
    /**
     * Static and non-final, so reassigning one changes it for every reader, and none can serve as
     * a switch case label.
     */
    public static int telbelio_activity_splash = 2131558475;
    public static int telbelio_activity_tutorial = 2131558476;
    public static int telbelio_alert_dialog = 2131558477;
    public static int telbelio_dialog_rate = 2131558478;
    public static int telbelio_fragment_consent_dialog = 2131558479;
    public static int telbelio_fragment_exit = 2131558480;
    public static int telbelio_fragment_rate_dialog = 2131558481;
    public static int telbelio_fragment_third = 2131558482;
    public static int telbelio_fragment_tutor_page = 2131558483;
    /**
     * Three layouts have a horizontal_ counterpart: the alert dialog, the consent dialog fragment
     * and the rate dialog fragment. Code switching between them needs the matching pair, such as
     * 2131558481 and 2131558486 for the rate dialog.
     */
    public static int telbelio_horizontal_telbelio_alert_dialog = 2131558484;
    public static int telbelio_horizontal_fragment_consent_dialog = 2131558485;
    public static int telbelio_horizontal_fragment_rate_dialog = 2131558486;
    public static int telbelio_include_feedback = 2131558487;
    public static int telbelio_include_playstore = 2131558488;
    public static int telbelio_native_banner = 2131558489;
    public static int telbelio_native_banner_large = 2131558490;
    public static int telbelio_native_large = 2131558491;
    public static int telbelio_on_resumed_welcome = 2131558492;
}
