/*
 * Keeps the identifiers of the Ids group as public static int fields, one per name, which other
 * code reads as Ids.name. Values climb down the list from 2131361861 to 2131363452, a band
 * separate from every other class in this package, so an Ids value never equals one from Layouts
 * or Strings. The fields are not final: a switch cannot use them as case labels, and they are read
 * at run time. Several names also exist in Layouts (answer_layout_image, answer_layout_text,
 * content_quiz_main, question_layout_image, question_layout_text) with different values, so the
 * class prefix decides which number is meant.
 */
package quiz.resources;

public abstract class Ids {
    /**
     * Both directions between FirstFragment and quizContainerFragment have their own field,
     * 2131361861 one way and 2131361898 back, so neither value can be derived from the other.
     */
    public static int action_FirstFragment_to_quizContainerFragment = 2131361861;
    public static int action_completedFragment_to_quiz_ContainerFragment = 2131361878;
    public static int action_quizContainerFragment_to_FirstFragment = 2131361898;
    public static int action_quiz_FirstFragment_to_completedFragment = 2131361899;
    public static int activity_main_layout = 2131361904;
    public static int ad_container = 2131361911;
    public static int answer_boxes_opt = 2131361969;
    public static int answer_layout_image = 2131361970;
    public static int answer_layout_text = 2131361971;
    public static int answer_play_btn_sound = 2131361972;
    public static int answer_recycler = 2131361973;
    public static int background_of_image = 2131362024;
    public static int body_text_progress = 2131362047;
    public static int check_opt_image = 2131362144;
    public static int close_btn_dialog = 2131362159;
    /**
     * completedFragment, quiz_ContainerFragment and quiz_FirstFragment also appear as standalone
     * fields; these hold their own values, unrelated to the action_ fields that contain the same
     * names.
     */
    public static int completedFragment = 2131362174;
    public static int completed_test_text = 2131362178;
    public static int completion_bar = 2131362179;
    public static int content_quiz_main = 2131362199;
    public static int continue_btn_progress = 2131362201;
    public static int correct_and_wrong_text = 2131362208;
    /**
     * correct_answer here (2131362209) and Raws.correct_answer (2131951627) share a name but not a
     * value, so passing one where the other is expected refers to a different entry.
     */
    public static int correct_answer = 2131362209;
    public static int correct_answer_text = 2131362210;
    /**
     * correct_answer_text (2131362210) and corrext_ans_icon (2131362211) are followed by a skip to
     * count_correct_ans (2131362213), which shows that values follow listing order, not a fixed
     * step.
     */
    public static int corrext_ans_icon = 2131362211;
    public static int count_correct_ans = 2131362213;
    public static int count_wrong_ans = 2131362214;
    public static int current_point = 2131362220;
    public static int done_quiz_show = 2131362262;
    public static int exit_cancel_btn = 2131362311;
    public static int exit_test_btn = 2131362312;
    /**
     * fifty_joker, fifty_joker_layout and fifty_str are three consecutive values; pass_joker,
     * pass_str and skipp_joker_layout further down are separate fields with no numeric tie to
     * them.
     */
    public static int fifty_joker = 2131362329;
    public static int fifty_joker_layout = 2131362330;
    public static int fifty_str = 2131362331;
    public static int finish_content = 2131362337;
    public static int finish_dialog_header = 2131362338;
    public static int flag_container = 2131362349;
    public static int header_finish_bg = 2131362392;
    public static int header_img_progress = 2131362393;
    public static int header_text = 2131362395;
    public static int header_text_progress = 2131362396;
    public static int home_banner_container = 2131362412;
    public static int home_button = 2131362413;
    public static int home_recycler = 2131362414;
    public static int home_recycler_layout = 2131362415;
    public static int ic_flag = 2131362465;
    public static int ic_half_img = 2131362466;
    public static int imageView3 = 2131362479;
    public static int img_quiz = 2131362511;
    public static int img_quiz_img = 2131362512;
    public static int linearLayout = 2131362618;
    public static int lottieAnimationView = 2131362645;
    public static int nav_graph = 2131362928;
    public static int nav_host_fragment_content_quiz_main = 2131362931;
    public static int navigate_view = 2131362933;
    public static int next_question_button = 2131362956;
    public static int no_content_view = 2131362966;
    public static int no_test_btn = 2131362967;
    public static int no_test_text = 2131362968;
    public static int order_check = 2131363002;
    public static int order_icon = 2131363003;
    public static int pass_joker = 2131363017;
    public static int pass_str = 2131363018;
    public static int point_earn = 2131363034;
    public static int progress_rw = 2131363057;
    public static int question_layout = 2131363059;
    public static int question_layout_image = 2131363060;
    public static int question_layout_text = 2131363061;
    public static int question_play_btn_sound = 2131363062;
    /**
     * quiz_ContainerFragment through quiz_toolbar run one per field, without gaps, from 2131363065
     * to 2131363081.
     */
    public static int quiz_ContainerFragment = 2131363065;
    public static int quiz_FirstFragment = 2131363066;
    public static int quiz_app_bar = 2131363067;
    public static int quiz_app_settings_btn = 2131363068;
    public static int quiz_back = 2131363069;
    public static int quiz_card_image = 2131363070;
    public static int quiz_card_text = 2131363071;
    public static int quiz_drawer_btn = 2131363072;
    public static int quiz_list_text = 2131363073;
    public static int quiz_main_drawer_layout = 2131363074;
    public static int quiz_main_header = 2131363075;
    public static int quiz_main_header_card = 2131363076;
    public static int quiz_main_header_img = 2131363077;
    public static int quiz_main_header_text = 2131363078;
    public static int quiz_name = 2131363079;
    public static int quiz_pager = 2131363080;
    public static int quiz_toolbar = 2131363081;
    public static int retry_quiz_btn = 2131363106;
    public static int root_bg = 2131363131;
    public static int share_btn = 2131363187;
    public static int shuffle_quiz = 2131363198;
    public static int skipp_joker_layout = 2131363203;
    /**
     * tempView through test_wait_progress are consecutive, 2131363278 to 2131363284; text1 then
     * follows at 2131363286 after a gap.
     */
    public static int tempView = 2131363278;
    public static int temp_item = 2131363279;
    public static int temp_item_two = 2131363280;
    public static int test_progress = 2131363281;
    public static int test_progress_bar = 2131363282;
    public static int test_progress_percantage = 2131363283;
    public static int test_wait_progress = 2131363284;
    public static int text1 = 2131363286;
    public static int text_indicator = 2131363300;
    /**
     * The six total_ fields take consecutive values from 2131363333 to 2131363338, but each is an
     * independent identifier that must be named on its own.
     */
    public static int total_correct_quiz_progress = 2131363333;
    public static int total_point = 2131363334;
    public static int total_quiz_progress = 2131363335;
    public static int total_score_is = 2131363336;
    public static int total_score_point = 2131363337;
    public static int total_score_progress_layout = 2131363338;
    public static int try_button = 2131363351;
    public static int wrong_ans_icon = 2131363450;
    public static int wrong_answer = 2131363451;
    public static int wrong_answer_text = 2131363452;
}
