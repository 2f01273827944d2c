/*
 * Gives each named raw entry a fixed, rising int value in character order of the names, read
 * statically through the class name. No methods or other state are involved. The fields are not
 * final, so an assignment anywhere changes the value for all later readers.
 */
package app.res;

public abstract class RawResources {

    public static int aboutlibraries = 2131951616;

    public static int applovin_settings = 2131951619;

    public static int congratulations = 2131951625;

    public static int correct = 2131951626;

    public static int countdown = 2131951628;

    public static int keep = 2131951634;

    public static int language_downloading = 2131951636;

    public static int lottie_splash_black = 2131951644;

    public static int monet_loading = 2131951646;

    /**
     * The nine new_design_ fields take the consecutive values 2131951650 to 2131951658. Then
     * on_boarding_girl jumps to 2131951661.
     */
    public static int new_design_confetti = 2131951650;

    public static int new_design_congratulations = 2131951651;

    public static int new_design_countdown = 2131951652;

    public static int new_design_exit = 2131951653;

    public static int new_design_lose = 2131951654;

    public static int new_design_on_boarding_1 = 2131951655;

    public static int new_design_on_boarding_2 = 2131951656;

    public static int new_design_on_boarding_3 = 2131951657;

    public static int new_design_splash_loading = 2131951658;

    public static int on_boarding_girl = 2131951661;

    public static int on_boarding_loading = 2131951662;

    public static int on_boarding_words = 2131951663;

    public static int on_resume_lottie = 2131951664;

    public static int unsuccess = 2131951675;

    /**
     * wrong holds the largest value here, 2131951677, two above unsuccess at 2131951675.
     */
    public static int wrong = 2131951677;
}
