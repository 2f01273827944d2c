/*
 * Keeps one public static int per named entry, which other code reads as Drawables.name; the
 * abstract class has nothing but these fields, so it acts only as a namespace. Every value lies
 * between 2131230892 and 2131232766, a band that none of the other classes in this package
 * reaches, and the values rise in the order the fields are listed. Because the fields are not
 * final, readers see their current value at run time, and the fields cannot be used as case labels
 * in a switch.
 */
package quiz.resources;

public abstract class Drawables {
    /**
     * answer_divider and answer_shape are adjacent values (2131230892, 2131230893), but the next
     * field jumps to 2131231218, so the gaps between values mean nothing to code.
     */
    public static int answer_divider = 2131230892;
    public static int answer_shape = 2131230893;
    /**
     * Country-named fields such as brazil, france, germany and india are spread through the list
     * by name rather than grouped together, so their values are not contiguous.
     */
    public static int brazil = 2131231218;
    public static int caret_right1 = 2131231271;
    /**
     * The fields ending in _selector (this one, hnter_fifty_selector, hnter_quiz_skip_selector and
     * play_button_selector) are separate fields with unrelated values, tied together only by their
     * names.
     */
    public static int correct_wrong_selector = 2131231323;
    public static int custom_seekbar = 2131231330;
    public static int custom_thumb = 2131231331;
    public static int divider_topbar = 2131231354;
    public static int frame72 = 2131231437;
    public static int france = 2131231438;
    public static int germany = 2131231448;
    public static int green_boxes = 2131231464;
    /**
     * From here through hnter_quiz_wrong_bg the values run without a gap, one per field, from
     * 2131231494 to 2131231542 across 49 fields.
     */
    public static int hnter_fifty_selector = 2131231494;
    public static int hnter_quiz_back_ic = 2131231495;
    public static int hnter_quiz_cancel_btn = 2131231496;
    public static int hnter_quiz_complete_ic = 2131231497;
    public static int hnter_quiz_complete_percent = 2131231498;
    public static int hnter_quiz_completed_test = 2131231499;
    public static int hnter_quiz_congrats_popup = 2131231500;
    public static int hnter_quiz_continue_arrow = 2131231501;
    public static int hnter_quiz_continue_btn = 2131231502;
    public static int hnter_quiz_correct_answer = 2131231503;
    public static int hnter_quiz_correct_answer_ic = 2131231504;
    public static int hnter_quiz_driving_img = 2131231505;
    public static int hnter_quiz_exit_app_illus = 2131231506;
    public static int hnter_quiz_fill_the_blank = 2131231507;
    public static int hnter_quiz_good_job_illus = 2131231508;
    /**
     * The seven fields from hints_half_bg to hints_stars_ic each have a passive_ counterpart below
     * with the same suffix, such as 2131231509 here against 2131231519 for passive_hints_half_bg.
     * To switch sets, code must name the other field rather than offset the value.
     */
    public static int hnter_quiz_hints_half_bg = 2131231509;
    public static int hnter_quiz_hints_half_ic = 2131231510;
    public static int hnter_quiz_hints_how_many_left = 2131231511;
    public static int hnter_quiz_hints_show_answer_bg = 2131231512;
    public static int hnter_quiz_hints_show_answer_ic = 2131231513;
    public static int hnter_quiz_hints_stars_bg = 2131231514;
    public static int hnter_quiz_hints_stars_ic = 2131231515;
    public static int hnter_quiz_no_image = 2131231516;
    public static int hnter_quiz_oops_illus = 2131231517;
    public static int hnter_quiz_options_for_quizzes = 2131231518;
    public static int hnter_quiz_passive_hints_half_bg = 2131231519;
    public static int hnter_quiz_passive_hints_half_ic = 2131231520;
    public static int hnter_quiz_passive_hints_how_many_left = 2131231521;
    public static int hnter_quiz_passive_hints_show_answer_bg = 2131231522;
    public static int hnter_quiz_passive_hints_show_answer_ic = 2131231523;
    public static int hnter_quiz_passive_hints_stars_bg = 2131231524;
    public static int hnter_quiz_passive_hints_stars_ic = 2131231525;
    public static int hnter_quiz_perfect_illus = 2131231526;
    public static int hnter_quiz_popup_bg = 2131231527;
    public static int hnter_quiz_quiz_card_completed = 2131231528;
    public static int hnter_quiz_quiz_cards = 2131231529;
    public static int hnter_quiz_settings_ic = 2131231530;
    public static int hnter_quiz_share_btn = 2131231531;
    public static int hnter_quiz_share_ic = 2131231532;
    public static int hnter_quiz_skip_selector = 2131231533;
    public static int hnter_quiz_start_again_ic = 2131231534;
    public static int hnter_quiz_success_bg = 2131231535;
    public static int hnter_quiz_success_ic = 2131231536;
    public static int hnter_quiz_success_percent = 2131231537;
    public static int hnter_quiz_total_score_bg = 2131231538;
    public static int hnter_quiz_which_question_bg = 2131231539;
    public static int hnter_quiz_wrong_answer = 2131231540;
    public static int hnter_quiz_wrong_answer_ic = 2131231541;
    public static int hnter_quiz_wrong_bg = 2131231542;
    /**
     * This field uses the hunter_ prefix rather than hnter_ and sits outside the run above, at
     * 2131231549, so code must spell each name exactly as declared.
     */
    public static int hunter_quiz_question_mark = 2131231549;
    public static int india = 2131231724;
    public static int line_header_test = 2131231823;
    public static int play_button_selector = 2131232344;
    public static int portugal = 2131232350;
    public static int progress_popup = 2131232353;
    /**
     * From question_audio down to qzmodl_ic_share the values again rise by one per field, from
     * 2131232361 to 2131232405.
     */
    public static int question_audio = 2131232361;
    public static int question_fill = 2131232362;
    public static int quiz_circle = 2131232363;
    public static int quiz_header_gradient = 2131232364;
    public static int quiz_ic_complete_perc = 2131232365;
    public static int quiz_ic_hamburger = 2131232366;
    public static int quiz_ic_notif = 2131232367;
    public static int quiz_ic_rank = 2131232368;
    public static int quiz_ic_settings = 2131232369;
    public static int quiz_img_temp = 2131232370;
    public static int quiz_no_content_btn = 2131232371;
    public static int quiz_no_content_img = 2131232372;
    public static int quiz_temp_rw = 2131232373;
    public static int qzmdl_bg_modal_img = 2131232374;
    public static int qzmdl_bg_opt = 2131232375;
    public static int qzmdl_bg_proccess = 2131232376;
    /**
     * Suffixes 1, 2 and 3 line up with the values 2131232377, 2131232378 and 2131232379, but the
     * class does not enforce that pattern, so code should refer to these fields by name.
     */
    public static int qzmdl_bg_top_box_1 = 2131232377;
    public static int qzmdl_bg_top_box_2 = 2131232378;
    public static int qzmdl_bg_top_box_3 = 2131232379;
    public static int qzmdl_bg_wrong = 2131232380;
    public static int qzmdl_btn_continue_new = 2131232381;
    public static int qzmdl_btn_play = 2131232382;
    public static int qzmdl_btn_share = 2131232383;
    public static int qzmdl_close = 2131232384;
    public static int qzmdl_ic_back = 2131232385;
    public static int qzmdl_ic_correct = 2131232386;
    public static int qzmdl_ic_cup = 2131232387;
    public static int qzmdl_ic_home = 2131232388;
    /**
     * The six qzmdl_ic_menu_ fields (audio, fill, image, order, shuffle, text) take consecutive
     * values, 2131232389 to 2131232394, in name order.
     */
    public static int qzmdl_ic_menu_audio = 2131232389;
    public static int qzmdl_ic_menu_fill = 2131232390;
    public static int qzmdl_ic_menu_image = 2131232391;
    public static int qzmdl_ic_menu_order = 2131232392;
    public static int qzmdl_ic_menu_shuffle = 2131232393;
    public static int qzmdl_ic_menu_text = 2131232394;
    public static int qzmdl_ic_move = 2131232395;
    public static int qzmdl_ic_opt_check = 2131232396;
    public static int qzmdl_ic_opt_wrong = 2131232397;
    public static int qzmdl_ic_pause = 2131232398;
    public static int qzmdl_ic_refresh = 2131232399;
    public static int qzmdl_ic_right = 2131232400;
    public static int qzmdl_ic_right_menu = 2131232401;
    public static int qzmdl_ic_wrong = 2131232402;
    public static int qzmdl_img_trophy = 2131232403;
    public static int qzmdl_img_trophy_fail = 2131232404;
    /**
     * qzmodl_ic_share is spelled with qzmodl_, unlike its neighbours, yet its value 2131232405
     * continues their run.
     */
    public static int qzmodl_ic_share = 2131232405;
    public static int red_boxes = 2131232407;
    public static int russia = 2131232425;
    public static int saudi_arabia = 2131232435;
    public static int spain = 2131232466;
    public static int uk = 2131232731;
    public static int usa = 2131232738;
    public static int yellow_boxes = 2131232766;
}
