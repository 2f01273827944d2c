/*
 * Holds 45 non-final int ids. Because the fields are not final, the compiler does not inline them,
 * and every reader fetches the current value at run time. Values rise with declaration order,
 * which sorts the fields by name.
 */
package lib.module.flashcards;

public abstract class FlashCardsDrawables {
    /**
     * The first 44 fields run consecutively from 2131231390 here to 2131231433 at
     * flash_cards_img_new_score, one per field.
     */
    public static int flash_cards_bg_add_background = 2131231390;
    public static int flash_cards_bg_dark = 2131231391;
    public static int flash_cards_bg_green = 2131231392;
    public static int flash_cards_bg_highlight_time = 2131231393;
    /**
     * The _rtl field is its own id, one above flash_cards_bg_highlight_time; nothing in this class
     * chooses between the two.
     */
    public static int flash_cards_bg_highlight_time_rtl = 2131231394;
    public static int flash_cards_bg_img_all_words = 2131231395;
    public static int flash_cards_bg_intro_card = 2131231396;
    public static int flash_cards_bg_purple = 2131231397;
    public static int flash_cards_bg_red = 2131231398;
    public static int flash_cards_bg_summary_card = 2131231399;
    public static int flash_cards_ic_add_all_words = 2131231400;
    public static int flash_cards_ic_arrow_right = 2131231401;
    public static int flash_cards_ic_arrow_right_white = 2131231402;
    public static int flash_cards_ic_back_all_words = 2131231403;
    public static int flash_cards_ic_bad = 2131231404;
    public static int flash_cards_ic_badge_check = 2131231405;
    public static int flash_cards_ic_badge_true = 2131231406;
    public static int flash_cards_ic_best = 2131231407;
    public static int flash_cards_ic_card = 2131231408;
    public static int flash_cards_ic_card_white = 2131231409;
    public static int flash_cards_ic_clock = 2131231410;
    public static int flash_cards_ic_clock_green = 2131231411;
    public static int flash_cards_ic_combo = 2131231412;
    public static int flash_cards_ic_congrats_left = 2131231413;
    public static int flash_cards_ic_congrats_right = 2131231414;
    public static int flash_cards_ic_cross_all_words = 2131231415;
    public static int flash_cards_ic_cross_large = 2131231416;
    public static int flash_cards_ic_cross_small = 2131231417;
    public static int flash_cards_ic_exit_dialog = 2131231418;
    public static int flash_cards_ic_finish = 2131231419;
    public static int flash_cards_ic_good = 2131231420;
    public static int flash_cards_ic_hand_right = 2131231421;
    public static int flash_cards_ic_highlight_card_count = 2131231422;
    public static int flash_cards_ic_locked = 2131231423;
    public static int flash_cards_ic_star = 2131231424;
    public static int flash_cards_ic_start = 2131231425;
    public static int flash_cards_ic_volume = 2131231426;
    public static int flash_cards_ic_volume_all_words = 2131231427;
    public static int flash_cards_ic_words = 2131231428;
    public static int flash_cards_img_all_words = 2131231429;
    public static int flash_cards_img_confeti = 2131231430;
    public static int flash_cards_img_congratulations = 2131231431;
    public static int flash_cards_img_intro = 2131231432;
    public static int flash_cards_img_new_score = 2131231433;
    /**
     * Breaks the sequence: 2131231659 is 226 above the previous value 2131231433, and this is the
     * only field here without the flash_cards_ prefix.
     */
    public static int ic_ready_small = 2131231659;
}
