/*
 * Integer string resource ids in ascending declaration order. welcome_back and welcome_back_desc
 * sit well above the rest, at 2132018129 and 2132018130.
 */
package app.resource.ids;

public abstract class StringIds {
    /**
     * These are static non-final ints, not compile-time constants, so they cannot be switch
     * labels, and a write here changes the id for all readers.
     */
    public static int agree_text = 2132017248;
    public static int app_str_title = 2132017252;
    public static int telbelio = 2132017254;
    public static int concent_header = 2132017323;
    public static int concent_info = 2132017324;
    public static int desc_play_Store = 2132017340;
    public static int dis_agree_text = 2132017344;
    public static int library_appcentic_thanks_rate = 2132017496;
    public static int library_telbelio_title_enjoy = 2132017497;
    public static int ok = 2132017739;
    public static int str_app_leave = 2132017875;
    public static int str_app_love = 2132017876;
    public static int str_app_next = 2132017877;
    public static int str_app_title_1 = 2132017878;
    public static int str_app_title_2 = 2132017879;
    public static int str_ask_me_later = 2132017880;
    public static int str_btn_no = 2132017881;
    public static int str_btn_yes = 2132017882;
    public static int str_cancel = 2132017883;
    public static int str_conf = 2132017885;
    public static int str_desc_rate = 2132017890;
    public static int str_design = 2132017891;
    public static int str_dont_ask = 2132017892;
    public static int str_exp = 2132017895;
    public static int str_feedback = 2132017896;
    public static int str_go = 2132017898;
    public static int str_go_to_app = 2132017899;
    public static int str_hard_use = 2132017900;
    public static int str_not_now = 2132017910;
    public static int str_rate = 2132017915;
    public static int str_rate_now = 2132017916;
    public static int str_submit = 2132017927;
    public static int str_sure = 2132017930;
    /**
     * Titles 10 to 12 hold 2132017931 to 2132017933, which is below title 3 at 2132017934. Titles
     * 3 to 9 then run consecutively up to 2132017940. An offset added to str_title_3 therefore
     * reaches only titles 3 to 9: str_title_3 + 7 gives 2132017941, which no field here holds.
     */
    public static int str_title_10 = 2132017931;
    public static int str_title_11 = 2132017932;
    public static int str_title_12 = 2132017933;
    public static int str_title_3 = 2132017934;
    public static int str_title_4 = 2132017935;
    public static int str_title_5 = 2132017936;
    public static int str_title_6 = 2132017937;
    public static int str_title_7 = 2132017938;
    public static int str_title_8 = 2132017939;
    public static int str_title_9 = 2132017940;
    public static int str_title_inters = 2132017945;
    public static int str_to_many = 2132017953;
    public static int str_tutor_desc = 2132017957;
    public static int welcome_back = 2132018129;
    public static int welcome_back_desc = 2132018130;
}
