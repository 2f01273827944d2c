/*
 * Maps names to int values through one public static field per name, with no methods, and callers
 * read a value as DrawableIds.name. Fields appear in ASCII order of their names, and their initial
 * values rise strictly in that same order, from 2131230878 to 2131232773, so no two fields start
 * with the same value. None of the fields is final, so none is a compile-time constant: every read
 * fetches the field at run time, any class may reassign a field, and no field can serve as a
 * switch case label. Class initialization assigns every field before its first read.
 */
package app.res;

/** @noinspection ALL*/
public abstract class DrawableIds {
  /**
   * Lowest value in the class. The next field starts at 2131230881, so 2131230879 and 2131230880
   * belong to no field here. Gaps like this appear throughout, and nothing in this class needs the
   * values to be contiguous.
   */
  public static int afghanistan = 2131230878;

  /**
   * The four ai_translate_banner fields take the consecutive values 2131230881 to 2131230884 in
   * suffix order. The calculator, guitar, hd_camera, math_solver, offline_maps and piano banner
   * groups each form the same kind of run of four. Every value is written as a literal, so adding
   * or removing a field leaves the others unchanged.
   */
  public static int ai_translate_banner_1_4 = 2131230881;

  public static int ai_translate_banner_2_4 = 2131230882;

  public static int ai_translate_banner_3_4 = 2131230883;

  public static int ai_translate_banner_4_4 = 2131230884;

  /**
   * Follows ai_translate_banner_4_4 (2131230884) directly, because "ai" sorts before "al": 'i' is
   * code 105 and 'l' is code 108.
   */
  public static int albania = 2131230885;

  public static int algeria = 2131230886;

  public static int american_samoa = 2131230888;

  public static int andorra = 2131230889;

  public static int angola = 2131230890;

  public static int anguilla = 2131230891;

  public static int antarctica = 2131230894;

  public static int antigua_and_barbuda = 2131230895;

  /**
   * Jumps to 2131231058 from 2131230895 for antigua_and_barbuda, a gap of 163. Name order still
   * holds across the jump, and appicon_nav takes the next value, 2131231059.
   */
  public static int appicon = 2131231058;

  public static int appicon_nav = 2131231059;

  /**
   * Resumes 53 above appicon_nav. The next three values, for argentina, armenia and aruba, are
   * 2131231112, 2131231113 and 2131231114.
   */
  public static int argentina = 2131231112;

  public static int armenia = 2131231113;

  public static int aruba = 2131231114;

  public static int australia = 2131231118;

  public static int austria = 2131231119;

  public static int azerbaijan = 2131231125;

  public static int bahamas = 2131231127;

  public static int bahrain = 2131231128;

  public static int bangladesh = 2131231129;

  /**
   * The bar_ fields (2131231130 to 2131231135) come before barbados (2131231136) because
   * underscore, code 95, sorts before every lowercase letter, codes 97 to 122. The same rule puts
   * north_macedonia ahead of northern_ireland.
   */
  public static int bar_left_time_bg = 2131231130;

  public static int bar_left_time_fg = 2131231131;

  public static int bar_progress = 2131231132;

  public static int bar_progress_fg = 2131231133;

  public static int bar_word_learning = 2131231134;

  public static int bar_word_learning_fg = 2131231135;

  public static int barbados = 2131231136;

  public static int belarus = 2131231141;

  public static int belgium = 2131231142;

  public static int belize = 2131231143;

  public static int benin = 2131231144;

  public static int bermuda = 2131231145;

  /**
   * The bg_ fields span 2131231149 to 2131231192 in name order. The values 2131231159, 2131231182,
   * 2131231187 and 2131231189 fall inside that span yet belong to no field.
   */
  public static int bg_bottom = 2131231149;

  public static int bg_bottom_radius_30 = 2131231150;

  public static int bg_bottom_sheet_congrats = 2131231151;

  public static int bg_bottom_sheet_over = 2131231152;

  public static int bg_btn_home = 2131231153;

  public static int bg_circle = 2131231154;

  public static int bg_circle_onboaring = 2131231155;

  public static int bg_exit_dialog = 2131231156;

  public static int bg_exit_dialog_item = 2131231157;

  public static int bg_flash_cards = 2131231158;

  public static int bg_gradient = 2131231160;

  public static int bg_gradient_button = 2131231161;

  public static int bg_gradient_highlight_button = 2131231162;

  public static int bg_gradient_purple_radius_20 = 2131231163;

  public static int bg_gradient_radius_20 = 2131231164;

  public static int bg_listening_practice = 2131231165;

  public static int bg_monet_button_blue = 2131231166;

  public static int bg_monet_button_orange = 2131231167;

  public static int bg_monet_button_purple = 2131231168;

  public static int bg_nav_drawer = 2131231169;

  public static int bg_onb_item = 2131231170;

  /**
   * Numeric suffixes sort as text, not as numbers. bg_radius_12, bg_radius_20 and bg_radius_4 get
   * 2131231171, 2131231172 and 2131231173, so the field ending in 4 holds the largest of the
   * three.
   */
  public static int bg_radius_12 = 2131231171;

  public static int bg_radius_20 = 2131231172;

  public static int bg_radius_4 = 2131231173;

  public static int bg_radius_bottom_20 = 2131231174;

  public static int bg_radius_full = 2131231175;

  public static int bg_radius_item = 2131231176;

  public static int bg_radius_item_full = 2131231177;

  public static int bg_radius_item_medium = 2131231178;

  public static int bg_radius_item_medium_purple = 2131231179;

  public static int bg_radius_screen = 2131231180;

  public static int bg_radius_top_right_screen = 2131231181;

  /**
   * bg_selected (2131231183) and bg_unselected (2131231192) are not neighbours. Their values
   * differ by 9 because the bg_tooltip and bg_top fields sort between them.
   */
  public static int bg_selected = 2131231183;

  public static int bg_tooltip_top_right = 2131231184;

  public static int bg_top = 2131231185;

  public static int bg_top_categories = 2131231186;

  public static int bg_top_radius_screen = 2131231188;

  public static int bg_top_word_learning = 2131231190;

  public static int bg_top_words = 2131231191;

  public static int bg_unselected = 2131231192;

  public static int bhutan = 2131231194;

  public static int bolivia = 2131231201;

  /**
   * Comes before border_radius_full (2131231206) because the digit 8, code 56, sorts before any
   * letter.
   */
  public static int border_radius_8 = 2131231205;

  public static int border_radius_full = 2131231206;

  public static int border_radius_full_selector = 2131231207;

  public static int bosnia_and_herzegovina = 2131231208;

  public static int botswana = 2131231209;

  public static int bottom_line = 2131231210;

  public static int box_letter = 2131231212;

  public static int box_space = 2131231213;

  public static int box_toast_message = 2131231214;

  public static int box_word_learned = 2131231215;

  public static int brazil = 2131231218;

  public static int brunei_darussalam = 2131231219;

  public static int btn_already_know = 2131231222;

  /**
   * Adjacent to btn_category_unselected at 2131231225, since 's' sorts just before 'u' and no
   * other btn_category name falls between them.
   */
  public static int btn_category_selected = 2131231224;

  public static int btn_category_unselected = 2131231225;

  public static int btn_common_words = 2131231231;

  public static int btn_cta_primary = 2131231232;

  public static int btn_cta_secondary = 2131231233;

  public static int btn_delete = 2131231236;

  public static int btn_phrasal_words = 2131231242;

  public static int btn_quiz = 2131231244;

  public static int btn_row = 2131231250;

  public static int btn_see_all = 2131231251;

  public static int btn_start_learning = 2131231253;

  public static int bulgaria = 2131231254;

  public static int burkina_faso = 2131231255;

  public static int burundi = 2131231256;

  public static int cabo_verde = 2131231263;

  /**
   * Another run of four consecutive values, 2131231264 to 2131231267, starting directly after
   * cabo_verde at 2131231263.
   */
  public static int calculator_banner_1_4 = 2131231264;

  public static int calculator_banner_2_4 = 2131231265;

  public static int calculator_banner_3_4 = 2131231266;

  public static int calculator_banner_4_4 = 2131231267;

  public static int cambodia = 2131231268;

  public static int cameroon = 2131231269;

  public static int canada = 2131231270;

  public static int catalonia = 2131231272;

  /**
   * Placed by its exact spelling: "cco" sorts after "cat" and before "cen", which gives it
   * 2131231274, between catalonia and central_african_republic.
   */
  public static int ccotland = 2131231274;

  public static int central_african_republic = 2131231276;

  public static int chad = 2131231280;

  public static int chevron_detail = 2131231282;

  public static int chile = 2131231283;

  public static int china = 2131231284;

  /**
   * circle_border_1 and circle_border_3 take the consecutive values 2131231286 and 2131231287
   * although their suffixes skip 2, so a field's value does not follow from its suffix number.
   */
  public static int circle_border_1 = 2131231286;

  public static int circle_border_3 = 2131231287;

  public static int circle_seconds = 2131231288;

  public static int colombia = 2131231294;

  public static int comoros = 2131231314;

  public static int costa_rica = 2131231324;

  public static int croatia = 2131231326;

  public static int cuba = 2131231329;

  public static int cyprus = 2131231336;

  public static int czech_republic = 2131231337;

  public static int democratic_republic_congo = 2131231341;

  public static int denmark = 2131231342;

  public static int diego_garcia = 2131231348;

  public static int div_item = 2131231349;

  public static int div_item_full = 2131231350;

  public static int div_screen = 2131231351;

  public static int div_three_half = 2131231352;

  /**
   * Follows div_three_half (2131231352) at 2131231353, because "div_" with its underscore sorts
   * before "divi".
   */
  public static int divider_null = 2131231353;

  public static int djibouti = 2131231356;

  public static int dominica = 2131231358;

  public static int dominican_republic = 2131231359;

  public static int drawable_progress = 2131231361;

  public static int ecuador = 2131231364;

  public static int egypt = 2131231367;

  public static int el_salvador = 2131231370;

  public static int eritrea = 2131231376;

  public static int estonia = 2131231378;

  public static int eswatini = 2131231379;

  public static int ethiopia = 2131231381;

  public static int exit_bg_white = 2131231383;

  public static int fiji = 2131231386;

  public static int finland = 2131231387;

  /**
   * Sits at 2131231438, 51 above finland at 2131231387, one of the wider gaps between neighbouring
   * fields.
   */
  public static int france = 2131231438;

  public static int gabon = 2131231440;

  public static int galicia = 2131231441;

  public static int gambia = 2131231442;

  public static int georgia = 2131231447;

  public static int germany = 2131231448;

  public static int ghana = 2131231452;

  public static int gibraltar = 2131231454;

  public static int gqequatorialguinea = 2131231462;

  public static int greece = 2131231463;

  public static int greenland = 2131231465;

  public static int grenada = 2131231466;

  public static int guadeloupe = 2131231470;

  public static int guam = 2131231471;

  public static int guatemala = 2131231472;

  public static int guernsey = 2131231473;

  public static int guinea = 2131231474;

  public static int guinea_bissau = 2131231475;

  /**
   * The guitar_banner fields hold the consecutive values 2131231476 to 2131231479, four fields
   * like the other banner groups.
   */
  public static int guitar_banner_1_3 = 2131231476;

  public static int guitar_banner_2_3 = 2131231477;

  public static int guitar_banner_3_3 = 2131231478;

  public static int guitar_banner_4_3 = 2131231479;

  public static int guyana = 2131231480;

  public static int haiti = 2131231483;

  /**
   * "hd" sorts before "he", so the hd_camera_banner run (2131231484 to 2131231487) comes before
   * header_tutor1 at 2131231489.
   */
  public static int hd_camera_banner_1_4 = 2131231484;

  public static int hd_camera_banner_2_4 = 2131231485;

  public static int hd_camera_banner_3_4 = 2131231486;

  public static int hd_camera_banner_4_4 = 2131231487;

  public static int header_tutor1 = 2131231489;

  /**
   * 54 above header_tutor1, and hong_kong and hungary follow at 2131231544 and 2131231548.
   */
  public static int honduras = 2131231543;

  public static int hong_kong = 2131231544;

  public static int hungary = 2131231548;

  /**
   * The ic_ fields run from 2131231579 to 2131231679, after hungary at 2131231548. Within that
   * span, 2131231582, 2131231621 and 2131231632 to 2131231634 belong to no field.
   */
  public static int ic_accommodations = 2131231579;

  public static int ic_ad_consent = 2131231580;

  public static int ic_add_difficult_words = 2131231581;

  public static int ic_arrow_back = 2131231583;

  public static int ic_classic_repeat = 2131231592;

  public static int ic_close_learning = 2131231595;

  public static int ic_colors = 2131231596;

  public static int ic_common_nav = 2131231597;

  public static int ic_common_words = 2131231598;

  public static int ic_communicate = 2131231599;

  public static int ic_confirm = 2131231600;

  public static int ic_difficult_words = 2131231601;

  public static int ic_education = 2131231602;

  public static int ic_entertainment = 2131231603;

  public static int ic_expressions = 2131231604;

  public static int ic_family = 2131231605;

  public static int ic_family_friendship = 2131231606;

  public static int ic_fast_repeat = 2131231607;

  public static int ic_feelings = 2131231608;

  public static int ic_flag_mid = 2131231609;

  public static int ic_flash_cards = 2131231610;

  public static int ic_greetings = 2131231611;

  /**
   * ic_heart_active and ic_heart_passive are adjacent at 2131231612 and 2131231613, since 'a'
   * sorts before 'p'.
   */
  public static int ic_heart_active = 2131231612;

  public static int ic_heart_passive = 2131231613;

  public static int ic_hint = 2131231614;

  public static int ic_hobbies = 2131231615;

  public static int ic_hobbies_phrasal = 2131231616;

  public static int ic_home = 2131231617;

  public static int ic_icon_sheet_exit = 2131231618;

  public static int ic_internet = 2131231619;

  public static int ic_jobs = 2131231620;

  public static int ic_kitchen = 2131231622;

  public static int ic_language_delete = 2131231623;

  public static int ic_language_edit = 2131231624;

  public static int ic_launcher_background = 2131231625;

  public static int ic_launcher_foreground = 2131231626;

  public static int ic_learned = 2131231627;

  public static int ic_letspractice = 2131231628;

  public static int ic_licenses_button = 2131231629;

  public static int ic_listening_nav = 2131231630;

  public static int ic_listening_practice = 2131231631;

  public static int ic_media = 2131231635;

  public static int ic_menu = 2131231636;

  public static int ic_monet_close = 2131231637;

  public static int ic_monet_home = 2131231638;

  public static int ic_notconfirm = 2131231643;

  public static int ic_notification = 2131231644;

  public static int ic_notification_nav = 2131231645;

  public static int ic_nowifi = 2131231646;

  public static int ic_numbers = 2131231647;

  public static int ic_numbers_money = 2131231648;

  public static int ic_pahrasal_words = 2131231649;

  public static int ic_phrasal_nav = 2131231650;

  public static int ic_pronunciation = 2131231651;

  public static int ic_questions_work = 2131231652;

  public static int ic_quiz = 2131231653;

  public static int ic_quiz_nav = 2131231654;

  public static int ic_rate = 2131231655;

  public static int ic_rate_nav = 2131231656;

  public static int ic_read_book_1 = 2131231657;

  /**
   * Comes right after ic_read_book_1 (2131231657) by the underscore rule: "read_" sorts before
   * "readb".
   */
  public static int ic_readbook_nav = 2131231658;

  public static int ic_remove_difficult_words = 2131231660;

  public static int ic_review_nav = 2131231661;

  public static int ic_science = 2131231662;

  public static int ic_settings = 2131231664;

  public static int ic_settings_nav = 2131231665;

  public static int ic_share = 2131231666;

  public static int ic_share_nav = 2131231667;

  public static int ic_sheet_close = 2131231668;

  public static int ic_shopping = 2131231669;

  public static int ic_sport = 2131231670;

  public static int ic_sports = 2131231671;

  public static int ic_street_life = 2131231672;

  public static int ic_technology = 2131231673;

  public static int ic_time_dates = 2131231674;

  public static int ic_transport = 2131231675;

  public static int ic_travel = 2131231676;

  public static int ic_travel_directions = 2131231677;

  public static int ic_unlearned = 2131231678;

  public static int ic_weather = 2131231679;

  /**
   * iiceland and iiraq (2131231688, 2131231689) come after every ic_ field because "ii" sorts
   * after "ic", and before image9 because "ii" sorts before "im".
   */
  public static int iiceland = 2131231688;

  public static int iiraq = 2131231689;

  /**
   * Comes before the img_ fields since "ima" sorts before "img". The img_ values then run
   * 2131231703 to 2131231705 and 2131231711 to 2131231717, leaving 2131231706 to 2131231710
   * unassigned here.
   */
  public static int image9 = 2131231702;

  public static int img_bg_monet_blue = 2131231703;

  public static int img_bg_monet_orange = 2131231704;

  public static int img_bg_monet_purple = 2131231705;

  public static int img_monet_blue = 2131231711;

  public static int img_monet_orange = 2131231712;

  public static int img_monet_purple = 2131231713;

  public static int img_splash = 2131231714;

  public static int img_tutor1 = 2131231715;

  public static int img_tutor2 = 2131231716;

  public static int img_tutor3 = 2131231717;

  public static int india = 2131231724;

  public static int indonesia = 2131231725;

  public static int iran = 2131231728;

  public static int ireland = 2131231729;

  public static int isle_of_man = 2131231731;

  public static int israel = 2131231732;

  public static int italy = 2131231734;

  public static int jamaica = 2131231736;

  public static int japan = 2131231737;

  public static int jersey = 2131231739;

  public static int jordan = 2131231742;

  public static int kazakhstan = 2131231744;

  public static int kenya = 2131231745;

  public static int kiribati = 2131231749;

  public static int kuwait = 2131231754;

  public static int kyrgyzstan = 2131231757;

  public static int laos = 2131231796;

  public static int latvia = 2131231797;

  public static int lebanon = 2131231800;

  public static int liberia = 2131231802;

  public static int libya = 2131231821;

  public static int liechtenstein = 2131231822;

  public static int line_input = 2131231824;

  /**
   * 46 above line_input at 2131231824.
   */
  public static int lithuania = 2131231870;

  public static int llesotho = 2131231872;

  public static int loading_bar_step = 2131231873;

  public static int luxembourg = 2131231878;

  public static int macau = 2131231893;

  public static int madagascar = 2131231894;

  public static int malawi = 2131231895;

  public static int malaysia = 2131231896;

  public static int maldives = 2131231897;

  /**
   * maldives (2131231897) comes before mali (2131231898) because "mald" sorts before "mali", so a
   * shorter name does not always come first.
   */
  public static int mali = 2131231898;

  public static int malta = 2131231899;

  public static int martinique = 2131231900;

  /**
   * Four consecutive values again, 2131231911 to 2131231914, between martinique at 2131231900 and
   * mauritania at 2131231915.
   */
  public static int math_solver_banner_1_4 = 2131231911;

  public static int math_solver_banner_2_4 = 2131231912;

  public static int math_solver_banner_3_4 = 2131231913;

  public static int math_solver_banner_4_4 = 2131231914;

  public static int mauritania = 2131231915;

  public static int mauritius = 2131231916;

  public static int mayotte = 2131231917;

  /**
   * Jumps to 2131232075, 158 above mayotte at 2131231917.
   */
  public static int mexico = 2131232075;

  public static int mnmongolia = 2131232083;

  public static int moldova = 2131232085;

  public static int monaco = 2131232086;

  public static int montenegro = 2131232087;

  public static int morocco = 2131232088;

  public static int mozambique = 2131232089;

  public static int myanmar = 2131232137;

  public static int namibia = 2131232140;

  public static int nauru = 2131232141;

  public static int nepal = 2131232145;

  public static int netherlands = 2131232146;

  /**
   * Directly before the new_design_ run, because "new_c" sorts before "new_d".
   */
  public static int new_caledonia = 2131232147;

  /**
   * The new_design_ fields fill every value from 2131232148 to 2131232250 with no gap, 103 fields
   * in all. Within this group each field's value is 2131232148 plus its position in the group,
   * counting from 0. new_zealand then follows at 2131232252, leaving 2131232251 unused.
   */
  public static int new_design_arrow_back = 2131232148;

  public static int new_design_arrow_down = 2131232149;

  public static int new_design_bg_border_gradient_20 = 2131232150;

  public static int new_design_bg_btn_flash = 2131232151;

  public static int new_design_bg_btn_listening_practice = 2131232152;

  public static int new_design_bg_btn_quiz = 2131232153;

  public static int new_design_bg_btn_reading = 2131232154;

  public static int new_design_bg_choise_question = 2131232155;

  public static int new_design_bg_correct = 2131232156;

  public static int new_design_bg_gradient = 2131232157;

  /**
   * Comes before new_design_bg_home_common_words (2131232159) by the underscore rule: "hom_" sorts
   * before "home".
   */
  public static int new_design_bg_hom_language_manager = 2131232158;

  public static int new_design_bg_home_common_words = 2131232159;

  public static int new_design_bg_home_pharasal_words = 2131232160;

  public static int new_design_bg_switch_thumb = 2131232161;

  public static int new_design_bg_switch_track = 2131232162;

  public static int new_design_bg_white_radius_10 = 2131232163;

  public static int new_design_bg_window = 2131232164;

  public static int new_design_bg_wrong = 2131232165;

  public static int new_design_border_gradient = 2131232166;

  public static int new_design_border_gradient_20 = 2131232167;

  public static int new_design_category_list_bottom_left = 2131232168;

  public static int new_design_category_list_top_left = 2131232169;

  public static int new_design_category_progress = 2131232170;

  public static int new_design_delete = 2131232171;

  public static int new_design_ic_classic_repeat = 2131232172;

  public static int new_design_ic_consents = 2131232173;

  public static int new_design_ic_cross = 2131232174;

  public static int new_design_ic_diffucult_words = 2131232175;

  public static int new_design_ic_done_small = 2131232176;

  public static int new_design_ic_drawer = 2131232177;

  public static int new_design_ic_fast_repeat = 2131232178;

  public static int new_design_ic_fill_arrow_right = 2131232179;

  public static int new_design_ic_licenses = 2131232180;

  public static int new_design_ic_nav_common = 2131232181;

  public static int new_design_ic_nav_flash_card = 2131232182;

  public static int new_design_ic_nav_phrases = 2131232183;

  public static int new_design_ic_nav_quiz = 2131232184;

  public static int new_design_ic_nav_rate = 2131232185;

  public static int new_design_ic_nav_reading_book = 2131232186;

  public static int new_design_ic_nav_share = 2131232187;

  public static int new_design_ic_notification = 2131232188;

  public static int new_design_ic_rate = 2131232189;

  public static int new_design_ic_search = 2131232190;

  public static int new_design_ic_settings = 2131232191;

  public static int new_design_ic_share = 2131232192;

  public static int new_design_ic_voice = 2131232193;

  public static int new_design_image_flash_card = 2131232194;

  public static int new_design_image_ic_nav_listening_practice = 2131232195;

  public static int new_design_image_img_home_listening = 2131232196;

  /**
   * The new_design_img_common_ fields take 22 consecutive values, 2131232197 to 2131232218, in
   * name order.
   */
  public static int new_design_img_common_adjectives = 2131232197;

  public static int new_design_img_common_city_life = 2131232198;

  public static int new_design_img_common_classroom_education = 2131232199;

  public static int new_design_img_common_colors = 2131232200;

  public static int new_design_img_common_family_members = 2131232201;

  public static int new_design_img_common_feelings = 2131232202;

  public static int new_design_img_common_hobbies = 2131232203;

  public static int new_design_img_common_home = 2131232204;

  public static int new_design_img_common_internet = 2131232205;

  public static int new_design_img_common_kitchen_cooking = 2131232206;

  public static int new_design_img_common_numbers = 2131232207;

  public static int new_design_img_common_obs_occupations = 2131232208;

  public static int new_design_img_common_places_city = 2131232209;

  public static int new_design_img_common_prepositions = 2131232210;

  public static int new_design_img_common_questions_words = 2131232211;

  public static int new_design_img_common_science = 2131232212;

  public static int new_design_img_common_sports = 2131232213;

  public static int new_design_img_common_street_life = 2131232214;

  public static int new_design_img_common_transport = 2131232215;

  public static int new_design_img_common_travel = 2131232216;

  public static int new_design_img_common_verbs = 2131232217;

  public static int new_design_img_common_weather = 2131232218;

  public static int new_design_img_home_common_words = 2131232219;

  public static int new_design_img_home_phrases_verb = 2131232220;

  public static int new_design_img_home_quiz = 2131232221;

  public static int new_design_img_home_reading_book = 2131232222;

  /**
   * The new_design_img_phrases_ fields take 17 consecutive values, 2131232223 to 2131232239.
   */
  public static int new_design_img_phrases_accommodations = 2131232223;

  public static int new_design_img_phrases_common_expressions = 2131232224;

  public static int new_design_img_phrases_education = 2131232225;

  public static int new_design_img_phrases_entertainment = 2131232226;

  public static int new_design_img_phrases_family_and_friendship = 2131232227;

  public static int new_design_img_phrases_general_questions = 2131232228;

  public static int new_design_img_phrases_greetings = 2131232229;

  public static int new_design_img_phrases_hobbies = 2131232230;

  public static int new_design_img_phrases_internet = 2131232231;

  public static int new_design_img_phrases_numbers = 2131232232;

  public static int new_design_img_phrases_shopping = 2131232233;

  public static int new_design_img_phrases_social_media = 2131232234;

  public static int new_design_img_phrases_sports = 2131232235;

  public static int new_design_img_phrases_technology = 2131232236;

  public static int new_design_img_phrases_times_dates = 2131232237;

  public static int new_design_img_phrases_travel_directions = 2131232238;

  public static int new_design_img_phrases_weather = 2131232239;

  public static int new_design_learned_dialog_icon = 2131232240;

  public static int new_design_lets_practice = 2131232241;

  public static int new_design_selector_learned_item = 2131232242;

  public static int new_design_selector_learning_type = 2131232243;

  public static int new_design_selector_purple_switch = 2131232244;

  public static int new_design_selector_un_learned_item = 2131232245;

  /**
   * new_design_stage1 to new_design_stage5 hold 2131232246 to 2131232250, the last five values of
   * the gapless new_design_ run.
   */
  public static int new_design_stage1 = 2131232246;

  public static int new_design_stage2 = 2131232247;

  public static int new_design_stage3 = 2131232248;

  public static int new_design_stage4 = 2131232249;

  public static int new_design_stage5 = 2131232250;

  public static int new_zealand = 2131232252;

  public static int nicaragua = 2131232256;

  public static int niger = 2131232257;

  public static int nigeria = 2131232258;

  public static int niue = 2131232259;

  public static int no_btn_exit = 2131232262;

  public static int north_korea = 2131232263;

  public static int north_macedonia = 2131232264;

  public static int northern_ireland = 2131232265;

  public static int norway = 2131232266;

  public static int offline_maps_banner_1_4 = 2131232287;

  public static int offline_maps_banner_2_4 = 2131232288;

  public static int offline_maps_banner_3_4 = 2131232289;

  public static int offline_maps_banner_4_4 = 2131232290;

  public static int oman = 2131232292;

  /**
   * From onb_howmuch_1 at 2131232293 through option_true at 2131232324 the values also run without
   * a gap, 32 fields in all. The onb_ fields come before the onboarding_ fields by the underscore
   * rule.
   */
  public static int onb_howmuch_1 = 2131232293;

  public static int onb_howmuch_2 = 2131232294;

  public static int onb_howmuch_3 = 2131232295;

  public static int onb_howmuch_4 = 2131232296;

  public static int onb_whydoyou_1 = 2131232297;

  public static int onb_whydoyou_2 = 2131232298;

  public static int onb_whydoyou_3 = 2131232299;

  public static int onb_whydoyou_4 = 2131232300;

  public static int onb_whydoyou_5 = 2131232301;

  public static int onboarding_back_1 = 2131232302;

  public static int onboarding_back_2 = 2131232303;

  public static int onboarding_girl = 2131232304;

  public static int onboarding_img_colors = 2131232305;

  public static int onboarding_img_communicate = 2131232306;

  public static int onboarding_img_family = 2131232307;

  public static int onboarding_img_feelings = 2131232308;

  public static int onboarding_img_film = 2131232309;

  public static int onboarding_img_hobbies = 2131232310;

  public static int onboarding_img_internet = 2131232311;

  public static int onboarding_img_jobs = 2131232312;

  public static int onboarding_img_kitchen = 2131232313;

  public static int onboarding_img_music = 2131232314;

  public static int onboarding_img_numbers = 2131232315;

  public static int onboarding_img_science = 2131232316;

  public static int onboarding_img_sports = 2131232317;

  public static int onboarding_img_transport = 2131232318;

  public static int onboarding_img_travel = 2131232319;

  public static int onboarding_img_weather = 2131232320;

  public static int onboarding_page_3 = 2131232321;

  public static int option_default = 2131232322;

  public static int option_false = 2131232323;

  public static int option_true = 2131232324;

  public static int pakistan = 2131232326;

  public static int palau = 2131232327;

  public static int palestine = 2131232328;

  public static int panama = 2131232329;

  public static int papua_new_guinea = 2131232330;

  public static int paraguay = 2131232331;

  public static int peru = 2131232333;

  public static int philippines = 2131232337;

  public static int piano_banner_1_4 = 2131232338;

  public static int piano_banner_2_4 = 2131232339;

  public static int piano_banner_3_4 = 2131232340;

  public static int piano_banner_4_4 = 2131232341;

  public static int pitcairn = 2131232342;

  public static int poland = 2131232348;

  public static int portugal = 2131232350;

  public static int puerto_rico = 2131232356;

  public static int qatar = 2131232360;

  /**
   * 48 above qatar at 2131232360.
   */
  public static int republic_congo = 2131232408;

  public static int romania = 2131232410;

  /**
   * Leaves 2131232412 unused before round_close_24. The remaining round_ fields run 2131232413 to
   * 2131232418.
   */
  public static int round_add_24 = 2131232411;

  public static int round_close_24 = 2131232413;

  public static int round_done_24 = 2131232414;

  public static int round_info_24 = 2131232415;

  public static int round_keyboard_arrow_down_24 = 2131232416;

  public static int round_language_24 = 2131232417;

  /**
   * A name sorts right after its own prefix, so this field takes 2131232418, one above
   * round_language_24.
   */
  public static int round_language_24_grey = 2131232418;

  public static int row_settings = 2131232420;

  public static int row_word = 2131232421;

  public static int russia = 2131232425;

  public static int rwanda = 2131232427;

  public static int saint_kitts_and_nevis = 2131232428;

  public static int saint_lucia = 2131232429;

  public static int saint_martin = 2131232430;

  public static int saint_pierre_and_miquelon = 2131232431;

  public static int samoa = 2131232432;

  public static int san_marino = 2131232433;

  public static int sao_tome_and_principe = 2131232434;

  public static int saudi_arabia = 2131232435;

  public static int selector_bg_list_item_language_choose = 2131232442;

  public static int selector_radio_button = 2131232443;

  public static int senegal = 2131232444;

  public static int serbia = 2131232445;

  public static int seychelles = 2131232446;

  public static int sierra_leone = 2131232450;

  public static int singapore = 2131232451;

  public static int sint_eustatius_and_saba = 2131232452;

  public static int sint_maarten = 2131232453;

  public static int slovakia = 2131232457;

  public static int slovenia = 2131232458;

  public static int somalia = 2131232462;

  public static int south_africa = 2131232463;

  public static int south_korea = 2131232464;

  public static int south_sudan = 2131232465;

  public static int spain = 2131232466;

  public static int sri_lanka = 2131232472;

  /**
   * stage1 to stage6 take 2131232475 to 2131232480, apart from new_design_stage1 to
   * new_design_stage5 at 2131232246 to 2131232250, so the two groups share no value even where
   * their suffixes match.
   */
  public static int stage1 = 2131232475;

  public static int stage2 = 2131232476;

  public static int stage3 = 2131232477;

  public static int stage4 = 2131232478;

  public static int stage5 = 2131232479;

  public static int stage6 = 2131232480;

  public static int stroke_app = 2131232481;

  public static int sudan = 2131232482;

  public static int suriname = 2131232483;

  public static int sweden = 2131232486;

  /**
   * switch_off and switch_on (2131232487, 2131232488) come before switzerland (2131232489) because
   * 'c' sorts before 'z'.
   */
  public static int switch_off = 2131232487;

  public static int switch_on = 2131232488;

  public static int switzerland = 2131232489;

  public static int syria = 2131232492;

  public static int taiwan = 2131232496;

  public static int tajikistan = 2131232497;

  public static int tanzania = 2131232498;

  public static int thailand = 2131232506;

  public static int timor_leste = 2131232507;

  public static int togo = 2131232514;

  public static int tokelau = 2131232515;

  public static int tonga = 2131232516;

  /**
   * Jumps to 2131232722 from tonga's 2131232516, a gap of 206 and the largest between neighbouring
   * values in this class.
   */
  public static int tunisia = 2131232722;

  public static int turkey = 2131232723;

  public static int turkmenistan = 2131232724;

  public static int tuvalu = 2131232725;

  public static int uganda = 2131232730;

  /**
   * uk (2131232731) comes directly before ukraine (2131232732), since a name sorts ahead of any
   * longer name that starts with it.
   */
  public static int uk = 2131232731;

  public static int ukraine = 2131232732;

  public static int united_arab_emirates = 2131232734;

  public static int uruguay = 2131232736;

  public static int usa = 2131232738;

  public static int uzbekistan = 2131232741;

  public static int vanuatu = 2131232743;

  /**
   * vc_chevron_right and vc_notification (2131232745, 2131232746) come before venezuela
   * (2131232749) because 'c' sorts before 'e'.
   */
  public static int vc_chevron_right = 2131232745;

  public static int vc_notification = 2131232746;

  public static int venezuela = 2131232749;

  public static int vertical_progress_bar = 2131232750;

  public static int vietnam = 2131232753;

  public static int wales = 2131232756;

  public static int welcomeback3 = 2131232757;

  public static int western_sahara = 2131232758;

  public static int xkkosovo = 2131232764;

  public static int yemen = 2131232767;

  public static int yes_btn_exit = 2131232768;

  public static int zambia = 2131232771;

  /**
   * Highest value in the class. 2131232773 lies 16250874 below Integer.MAX_VALUE, so every initial
   * value here is a positive int.
   */
  public static int zimbabwe = 2131232773;
}
