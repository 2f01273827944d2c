/*
 * Holds nine public static int ids whose values run consecutively from 2131099821 to 2131099829 in
 * declaration order. The ranges of the int classes in this package never overlap: for example,
 * these values end well below the first drawable value, 2131231390. So a value names at most one
 * field across them.
 */
package lib.module.flashcards;

public abstract class FlashCardsColors {
    public static int flash_cards_color_black = 2131099821;
    public static int flash_cards_color_blue = 2131099822;
    public static int flash_cards_color_dark_green = 2131099823;
    public static int flash_cards_color_green = 2131099824;
    public static int flash_cards_color_light_blue = 2131099825;
    public static int flash_cards_color_purple = 2131099826;
    public static int flash_cards_color_red = 2131099827;
    public static int flash_cards_color_white = 2131099828;
    public static int flash_cards_color_wrong = 2131099829;
}
