/*
 * Gives each named string entry a fixed int value that callers read statically, for example
 * StringResources.app_name. Each field holds only that int, so no text lives in this class. Values
 * rise down the list in character order of the names, so each one is unique. Numbered names sort
 * as text, not as numbers, which puts entries such as word_category_item_10 before
 * word_category_item_2. The fields are not final, so switch case labels cannot use them, and an
 * assignment anywhere is seen by all later readers.
 */
package app.res;

/**
 * Abstract and method-free, the class cannot be instantiated and only exposes its static fields,
 * which are set when it is first loaded.
 */
public abstract class StringResources {

    public static int ad_consent_dialog = 2132017245;

    public static int add_new_language = 2132017246;

    public static int app_name = 2132017251;

    public static int c0ntinue = 2132017279;

    public static int change_language = 2132017290;

    public static int choose_language = 2132017295;

    public static int choose_your_native_language = 2132017296;

    public static int classic_repeat = 2132017297;

    public static int classic_repeat_desc = 2132017298;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017302;

    public static int common_words = 2132017321;

    public static int completed = 2132017322;

    public static int congrats = 2132017325;

    public static int continue_learning = 2132017326;

    public static int continue_mark = 2132017327;

    public static int correct = 2132017331;

    public static int course_words = 2132017333;

    /**
     * Like every field here, this is an int only. The entry's text is not stored in this class, so
     * reading the field never yields the string itself.
     */
    public static int default_web_client_id = 2132017337;

    public static int difficult_words = 2132017342;

    public static int difficult_words_desc = 2132017343;

    public static int done = 2132017345;

    public static int fast_lerning_hint_dialog_text = 2132017374;

    public static int fast_lerning_hint_dialog_text_succes = 2132017375;

    public static int fast_repeat = 2132017376;

    public static int fast_repeat_desc = 2132017377;

    public static int flash_cards = 2132017381;

    public static int flash_cards_ = 2132017382;

    public static int gcm_defaultSenderId = 2132017420;

    /**
     * These neighbouring fields take the consecutive values 2132017420 to 2132017424, beginning
     * with gcm_defaultSenderId.
     */
    public static int google_api_key = 2132017421;

    public static int google_app_id = 2132017422;

    public static int google_crash_reporting_api_key = 2132017423;

    public static int google_storage_bucket = 2132017424;

    public static int home = 2132017428;

    public static int i_already_know_this = 2132017435;

    public static int image = 2132017450;

    public static int language_choose_native_title = 2132017454;

    public static int language_choose_target_title = 2132017455;

    public static int language_choose_welcome = 2132017456;

    public static int language_manager_hint_text = 2132017457;

    public static int learn_exit_desc = 2132017489;

    public static int learn_language_cancel = 2132017490;

    public static int learn_language_exit = 2132017491;

    public static int learn_language_exit_dialog_title = 2132017492;

    public static int learned_new_word = 2132017493;

    public static int learned_word = 2132017494;

    public static int lets_start = 2132017495;

    public static int licences = 2132017516;

    public static int lifelines_over = 2132017517;

    public static int lifelines_over_desc = 2132017518;

    public static int listening_practice = 2132017520;

    public static int listening_practice_ = 2132017521;

    public static int may_be_later = 2132017579;

    public static int memorize_app = 2132017623;

    /**
     * The ten monet_ fields run without a gap from 2132017625 to 2132017634, ending with
     * monet_skip.
     */
    public static int monet_1_desc_1 = 2132017625;

    public static int monet_1_desc_2 = 2132017626;

    public static int monet_1_title = 2132017627;

    public static int monet_2_desc_1 = 2132017628;

    public static int monet_2_desc_2 = 2132017629;

    public static int monet_2_title = 2132017630;

    public static int monet_3_desc_1 = 2132017631;

    public static int monet_3_desc_2 = 2132017632;

    public static int monet_3_title = 2132017633;

    public static int monet_skip = 2132017634;

    public static int native_language = 2132017699;

    public static int new_design_learned_before_dialog_text = 2132017710;

    public static int new_design_learned_dialog_completed_text = 2132017711;

    public static int new_design_on_boarding_desc1 = 2132017712;

    public static int new_design_on_boarding_desc2 = 2132017713;

    public static int new_design_on_boarding_desc3 = 2132017714;

    public static int new_design_on_boarding_title1 = 2132017715;

    public static int new_design_on_boarding_title2 = 2132017716;

    public static int new_design_on_boarding_title3 = 2132017717;

    public static int notif_default_text = 2132017722;

    public static int notif_default_title = 2132017723;

    public static int notification = 2132017724;

    /**
     * The survey names sort with their titles last. For example, on_boarding_2_survey_1_4 is
     * 2132017744 and on_boarding_2_survey_1_title is 2132017745, because t sorts after any digit.
     */
    public static int on_boarding_2_survey_1_1 = 2132017741;

    public static int on_boarding_2_survey_1_2 = 2132017742;

    public static int on_boarding_2_survey_1_3 = 2132017743;

    public static int on_boarding_2_survey_1_4 = 2132017744;

    public static int on_boarding_2_survey_1_title = 2132017745;

    public static int on_boarding_2_survey_2_1 = 2132017746;

    public static int on_boarding_2_survey_2_2 = 2132017747;

    public static int on_boarding_2_survey_2_3 = 2132017748;

    public static int on_boarding_2_survey_2_4 = 2132017749;

    public static int on_boarding_2_survey_2_5 = 2132017750;

    public static int on_boarding_2_survey_2_title = 2132017751;

    /**
     * Text sorting places on_boarding_item_10 through on_boarding_item_16 (2132017753 to
     * 2132017759) between item_1 (2132017752) and item_2 (2132017760). Code that loops by adding
     * one from item_1 would therefore hit item_10 second, not item_2.
     */
    public static int on_boarding_item_1 = 2132017752;

    public static int on_boarding_item_10 = 2132017753;

    public static int on_boarding_item_11 = 2132017754;

    public static int on_boarding_item_12 = 2132017755;

    public static int on_boarding_item_13 = 2132017756;

    public static int on_boarding_item_14 = 2132017757;

    public static int on_boarding_item_15 = 2132017758;

    public static int on_boarding_item_16 = 2132017759;

    public static int on_boarding_item_2 = 2132017760;

    public static int on_boarding_item_3 = 2132017761;

    public static int on_boarding_item_4 = 2132017762;

    public static int on_boarding_item_5 = 2132017763;

    public static int on_boarding_item_6 = 2132017764;

    public static int on_boarding_item_7 = 2132017765;

    public static int on_boarding_item_8 = 2132017766;

    public static int on_boarding_item_9 = 2132017767;

    public static int on_boarding_p1_body = 2132017768;

    public static int on_boarding_p1_title = 2132017769;

    public static int on_boarding_p2_body = 2132017770;

    public static int on_boarding_p2_title = 2132017771;

    public static int on_boarding_p3_body = 2132017772;

    public static int on_boarding_p3_title = 2132017773;

    public static int option_conversation = 2132017774;

    public static int option_conversation_desc = 2132017775;

    public static int phrasal_words = 2132017781;

    public static int pls_select_your_native_language = 2132017782;

    public static int project_id = 2132017785;

    public static int quiz = 2132017786;

    public static int rate = 2132017837;

    public static int reading_book = 2132017838;

    public static int remaining = 2132017839;

    public static int save = 2132017848;

    public static int search = 2132017849;

    public static int see_all = 2132017855;

    public static int select_category = 2132017856;

    public static int select_your_native_language = 2132017857;

    public static int settings = 2132017859;

    public static int share = 2132017860;

    public static int share_desc_text = 2132017861;

    public static int sheet_no_connection_body = 2132017863;

    public static int sheet_no_connection_title = 2132017864;

    public static int skip = 2132017868;

    public static int splash_app_name = 2132017869;

    public static int splash_app_name_end = 2132017870;

    public static int splash_app_name_start = 2132017871;

    public static int start_learning = 2132017872;

    public static int stay = 2132017874;

    public static int str_subtitle_welcome_back = 2132017928;

    public static int str_subtitle_welcome_desc = 2132017929;

    /**
     * str_subtitle_welcome_desc is 2132017929 and str_title_welcome is 2132017951, so the 21
     * values between them belong to no field here.
     */
    public static int str_title_welcome = 2132017951;

    public static int str_title_welcome_back = 2132017952;

    public static int success_fast_repeat = 2132017963;

    public static int try_again = 2132017985;

    /**
     * try_again is 2132017985 and tutorial_p1_1 is 2132018108, a gap of 123. tutorial_p1_1 to
     * tutorial_sub_title then run without a gap up to 2132018122.
     */
    public static int tutorial_p1_1 = 2132018108;

    public static int tutorial_p1_2 = 2132018109;

    public static int tutorial_p1_3 = 2132018110;

    public static int tutorial_p1_4 = 2132018111;

    public static int tutorial_p1_5 = 2132018112;

    public static int tutorial_p1_6 = 2132018113;

    public static int tutorial_p1_title = 2132018114;

    public static int tutorial_p2_1 = 2132018115;

    public static int tutorial_p2_2 = 2132018116;

    public static int tutorial_p2_3 = 2132018117;

    public static int tutorial_p2_4 = 2132018118;

    public static int tutorial_p2_5 = 2132018119;

    public static int tutorial_p2_6 = 2132018120;

    public static int tutorial_p2_title = 2132018121;

    public static int tutorial_sub_title = 2132018122;

    public static int wait = 2132018127;

    public static int welcome_to = 2132018131;

    public static int well_done = 2132018132;

    /**
     * The word_category_item_ fields are ordered as text. item_1 is 2132018133, item_10 is
     * 2132018134, and the whole item_10001 to item_10032 block follows. item_11 then comes at
     * 2132018167, and item_2 only at 2132018176. A numeric suffix therefore cannot be turned into
     * a value by arithmetic; each must be looked up by its field.
     */
    public static int word_category_item_1 = 2132018133;

    public static int word_category_item_10 = 2132018134;

    /**
     * The 32 fields from word_category_item_10001 to word_category_item_10032 hold the consecutive
     * values 2132018135 to 2132018166, inside the same sorted run as the one- and two-digit items.
     */
    public static int word_category_item_10001 = 2132018135;

    public static int word_category_item_10002 = 2132018136;

    public static int word_category_item_10003 = 2132018137;

    public static int word_category_item_10004 = 2132018138;

    public static int word_category_item_10005 = 2132018139;

    public static int word_category_item_10006 = 2132018140;

    public static int word_category_item_10007 = 2132018141;

    public static int word_category_item_10008 = 2132018142;

    public static int word_category_item_10009 = 2132018143;

    public static int word_category_item_10010 = 2132018144;

    public static int word_category_item_10011 = 2132018145;

    public static int word_category_item_10012 = 2132018146;

    public static int word_category_item_10013 = 2132018147;

    public static int word_category_item_10014 = 2132018148;

    public static int word_category_item_10015 = 2132018149;

    public static int word_category_item_10016 = 2132018150;

    public static int word_category_item_10017 = 2132018151;

    public static int word_category_item_10018 = 2132018152;

    public static int word_category_item_10019 = 2132018153;

    public static int word_category_item_10020 = 2132018154;

    public static int word_category_item_10021 = 2132018155;

    public static int word_category_item_10022 = 2132018156;

    public static int word_category_item_10023 = 2132018157;

    public static int word_category_item_10024 = 2132018158;

    public static int word_category_item_10025 = 2132018159;

    public static int word_category_item_10026 = 2132018160;

    public static int word_category_item_10027 = 2132018161;

    public static int word_category_item_10028 = 2132018162;

    public static int word_category_item_10029 = 2132018163;

    public static int word_category_item_10030 = 2132018164;

    public static int word_category_item_10031 = 2132018165;

    public static int word_category_item_10032 = 2132018166;

    public static int word_category_item_11 = 2132018167;

    public static int word_category_item_12 = 2132018168;

    public static int word_category_item_13 = 2132018169;

    public static int word_category_item_14 = 2132018170;

    public static int word_category_item_15 = 2132018171;

    public static int word_category_item_16 = 2132018172;

    public static int word_category_item_17 = 2132018173;

    public static int word_category_item_18 = 2132018174;

    public static int word_category_item_19 = 2132018175;

    public static int word_category_item_2 = 2132018176;

    public static int word_category_item_20 = 2132018177;

    public static int word_category_item_21 = 2132018178;

    public static int word_category_item_22 = 2132018179;

    public static int word_category_item_23 = 2132018180;

    public static int word_category_item_24 = 2132018181;

    public static int word_category_item_25 = 2132018182;

    public static int word_category_item_26 = 2132018183;

    public static int word_category_item_27 = 2132018184;

    public static int word_category_item_28 = 2132018185;

    public static int word_category_item_29 = 2132018186;

    public static int word_category_item_3 = 2132018187;

    public static int word_category_item_30 = 2132018188;

    public static int word_category_item_31 = 2132018189;

    public static int word_category_item_32 = 2132018190;

    public static int word_category_item_33 = 2132018191;

    public static int word_category_item_34 = 2132018192;

    public static int word_category_item_35 = 2132018193;

    public static int word_category_item_36 = 2132018194;

    public static int word_category_item_37 = 2132018195;

    public static int word_category_item_38 = 2132018196;

    public static int word_category_item_39 = 2132018197;

    public static int word_category_item_4 = 2132018198;

    public static int word_category_item_40 = 2132018199;

    public static int word_category_item_41 = 2132018200;

    public static int word_category_item_42 = 2132018201;

    public static int word_category_item_43 = 2132018202;

    public static int word_category_item_5 = 2132018203;

    public static int word_category_item_6 = 2132018204;

    public static int word_category_item_7 = 2132018205;

    public static int word_category_item_8 = 2132018206;

    /**
     * word_category_item_9 is the last of the run at 2132018207, since 9 sorts after every other
     * leading digit used here.
     */
    public static int word_category_item_9 = 2132018207;

    /**
     * words_categories is 2132018208, one above word_category_item_9, because s sorts after the
     * underscore that follows word in the item names.
     */
    public static int words_categories = 2132018208;

    public static int words_learned = 2132018209;

    /**
     * you_re_learning holds the largest value in the class, 2132018212. It sits three above
     * words_learned at 2132018209, and the two values between them belong to no field here.
     */
    public static int you_re_learning = 2132018212;
}
