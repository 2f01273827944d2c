/*
 * Holds int handles for the reading module's named layout entries, one public static non-final
 * field each, numbered consecutively in alphabetical name order. Activity, dialog, fragment and
 * item entries sit side by side, so the prefix inside each name is the only grouping.
 */
package app.resources;

public abstract class LanguageReadingModuleLayouts {
    public static int language_reading_module_activity_language_reading_main = 2131558596;
    public static int language_reading_module_dialog_downloaded = 2131558597;
    public static int language_reading_module_dialog_text_size = 2131558598;
    public static int language_reading_module_dialog_word_translate = 2131558599;
    public static int language_reading_module_fragment_book = 2131558600;
    public static int language_reading_module_fragment_homepage = 2131558601;
    public static int language_reading_module_fragment_learn = 2131558602;
    public static int language_reading_module_fragment_translation = 2131558603;
    public static int language_reading_module_item_book = 2131558604;
    public static int language_reading_module_item_language = 2131558605;
    public static int language_reading_module_item_learn_words = 2131558606;
    public static int language_reading_module_layout_translation = 2131558607;
    public static int language_reading_module_layout_translation_dialog = 2131558608;
    /**
     * This seekbar_thumb entry lives in this table, while the other seekbar entries live in the
     * drawables table, so a caller must read it from this class.
     */
    public static int language_reading_module_seekbar_thumb = 2131558609;
    public static int language_reading_module_view_hint = 2131558610;
}
