/*
 * Holds 14 non-final int ids that are consecutive from 2131558530 to 2131558543 in declaration
 * order; the four flash_cards_layout_recycler_item fields take the last four values, 2131558540 to
 * 2131558543.
 */
package lib.module.flashcards;

public abstract class FlashCardsLayouts {
    public static int flash_cards_activity_main = 2131558530;
    public static int flash_cards_fragment_all_words = 2131558531;
    public static int flash_cards_fragment_game = 2131558532;
    public static int flash_cards_fragment_intro = 2131558533;
    public static int flash_cards_fragment_summary = 2131558534;
    public static int flash_cards_hightlight_card_count = 2131558535;
    public static int flash_cards_hightlight_time = 2131558536;
    public static int flash_cards_layout_all_words_word_item = 2131558537;
    public static int flash_cards_layout_exit_dialog = 2131558538;
    public static int flash_cards_layout_match_game_view = 2131558539;
    public static int flash_cards_layout_recycler_item = 2131558540;
    public static int flash_cards_layout_recycler_item_correct = 2131558541;
    public static int flash_cards_layout_recycler_item_selected = 2131558542;
    public static int flash_cards_layout_recycler_item_wrong = 2131558543;
}
