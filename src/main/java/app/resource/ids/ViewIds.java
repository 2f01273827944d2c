/*
 * View ids declared in ascending value order, from 2131361911 to 2131363419. Every value is
 * distinct, so a handler that compares a view's id with == can tell any two of them apart.
 */
package app.resource.ids;

public abstract class ViewIds {
    /**
     * Static and non-final: these are not usable as switch case labels, and assigning to one
     * changes the id that every comparison sees.
     */
    public static int ad_container = 2131361911;
    public static int ad_marker = 2131361922;
    public static int ad_options = 2131361923;
    public static int agree_btn = 2131361946;
    public static int animationView = 2131361968;
    public static int app_icon = 2131361983;
    public static int app_name = 2131361985;
    public static int telbelio_top_image = 2131361988;
    public static int bg_img = 2131362041;
    public static int btn_downlaod = 2131362069;
    public static int btn_go = 2131362075;
    public static int btn_go_to_app = 2131362076;
    /**
     * btn_next, btn_next_center and btn_next_top are three separate ids, 2131362080 to 2131362082,
     * so a handler that matches only btn_next misses clicks on the other two.
     */
    public static int btn_next = 2131362080;
    public static int btn_next_center = 2131362081;
    public static int btn_next_top = 2131362082;
    public static int btn_no = 2131362083;
    public static int btn_submit = 2131362093;
    /**
     * The six tutorial buttons take consecutive ids, 2131362097 to 2131362102.
     * btn_tutorial_page_1_1 + k reaches button k+1 for k from 0 to 5. A k of 6 gives 2131362103,
     * which no field holds, and btn_yes sits just after at 2131362104.
     */
    public static int btn_tutorial_page_1_1 = 2131362097;
    public static int btn_tutorial_page_1_2 = 2131362098;
    public static int btn_tutorial_page_1_3 = 2131362099;
    public static int btn_tutorial_page_1_4 = 2131362100;
    public static int btn_tutorial_page_1_5 = 2131362101;
    public static int btn_tutorial_page_1_6 = 2131362102;
    public static int btn_yes = 2131362104;
    public static int button = 2131362105;
    public static int company_name = 2131362172;
    public static int concent_header_text = 2131362182;
    public static int concent_text = 2131362183;
    public static int concent_top_image = 2131362184;
    public static int descriptionTextView = 2131362240;
    public static int disagree_btn = 2131362257;
    public static int dont_ask = 2131362265;
    /**
     * dont_ask at 2131362265 and dont_ask_rate at 2131362266 are distinct ids, so looking up one
     * never returns the other's view.
     */
    public static int dont_ask_rate = 2131362266;
    public static int exit = 2131362309;
    public static int feedback_bg = 2131362327;
    public static int feedback_container = 2131362328;
    public static int helper_ad_icon = 2131362399;
    public static int hor_img_adshelper_minus = 2131362417;
    public static int hor_img_adshelper_plus = 2131362418;
    public static int img = 2131362481;
    public static int imgView = 2131362482;
    public static int img_1 = 2131362483;
    public static int img_bg = 2131362489;
    public static int img_big = 2131362490;
    public static int img_bottom = 2131362492;
    public static int img_ic_exit = 2131362505;
    public static int img_launcher = 2131362508;
    public static int img_tutorial_1_icon = 2131362520;
    public static int img_tutorial_page_1_bg = 2131362521;
    public static int img_tutorial_page_last_bg = 2131362522;
    public static int include_feedback = 2131362525;
    public static int include_playstore = 2131362526;
    public static int line = 2131362614;
    public static int ll_container_btn_1 = 2131362637;
    public static int ll_container_btn_2 = 2131362638;
    public static int loading = 2131362641;
    public static int media_container = 2131362865;
    public static int native_big_layout = 2131362919;
    public static int native_small_layout = 2131362925;
    public static int play_store_container = 2131363032;
    public static int quit_btn = 2131363063;
    /**
     * The four radio buttons take 2131363083 to 2131363086, and their group follows at 2131363087.
     * An index i from 0 to 3 maps to radio_button_1 + i, but an i of 4 would land on radio_group
     * itself.
     */
    public static int radio_button_1 = 2131363083;
    public static int radio_button_2 = 2131363084;
    public static int radio_button_3 = 2131363085;
    public static int radio_button_4 = 2131363086;
    public static int radio_group = 2131363087;
    public static int rate_appcentic_button = 2131363089;
    public static int ratingBar = 2131363091;
    public static int rating_container = 2131363092;
    public static int rl_container = 2131363120;
    public static int thanksTextView = 2131363315;
    public static int titleTextView = 2131363320;
    public static int txt_app_name = 2131363370;
    public static int txt_body = 2131363375;
    public static int txt_headline = 2131363382;
    public static int txt_leave = 2131363386;
    public static int txt_subtitle = 2131363391;
    public static int txt_title = 2131363394;
    public static int txt_tutorial_page_1_title = 2131363403;
    public static int view = 2131363416;
    public static int view_pager = 2131363419;
}
