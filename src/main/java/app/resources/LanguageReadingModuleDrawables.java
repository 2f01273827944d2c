/*
 * Lists int handles for the reading module entries named here, each as a public static field that
 * any code reads by name. The values run consecutively from the first field to the last, in the
 * same order as the alphabetical names, so a dropped or reordered entry shows up as a break in the
 * sequence. The fields are not final, so they are not compile-time constants: each use reads the
 * current value at run time, and any code can reassign one, which every later reader then sees.
 */
package app.resources;

public abstract class LanguageReadingModuleDrawables {
    /**
     * The bg_ group fills the first ten fields. The ic_ entries follow, then the layer, seekbar
     * and word_click entries, all keeping the unbroken numbering.
     */
    public static int language_reading_module_bg_common_words = 2131231760;
    public static int language_reading_module_bg_green = 2131231761;
    public static int language_reading_module_bg_list_common_words = 2131231762;
    public static int language_reading_module_bg_mediaplayer = 2131231763;
    public static int language_reading_module_bg_purple_large = 2131231764;
    public static int language_reading_module_bg_purple_small = 2131231765;
    public static int language_reading_module_bg_radius_12 = 2131231766;
    public static int language_reading_module_bg_radius_8 = 2131231767;
    public static int language_reading_module_bg_seekbar = 2131231768;
    public static int language_reading_module_bg_word_focus = 2131231769;
    public static int language_reading_module_ic_add_small = 2131231770;
    public static int language_reading_module_ic_arrow_back = 2131231771;
    public static int language_reading_module_ic_cross_small = 2131231772;
    public static int language_reading_module_ic_decrease = 2131231773;
    public static int language_reading_module_ic_delete = 2131231774;
    public static int language_reading_module_ic_download = 2131231775;
    public static int language_reading_module_ic_download_popup = 2131231776;
    public static int language_reading_module_ic_downloaded = 2131231777;
    public static int language_reading_module_ic_empty = 2131231778;
    public static int language_reading_module_ic_increase = 2131231779;
    public static int language_reading_module_ic_pause = 2131231780;
    public static int language_reading_module_ic_play = 2131231781;
    public static int language_reading_module_ic_search = 2131231782;
    public static int language_reading_module_ic_sound = 2131231783;
    public static int language_reading_module_ic_sound_light = 2131231784;
    public static int language_reading_module_ic_switch_size = 2131231785;
    public static int language_reading_module_ic_tick_active = 2131231786;
    public static int language_reading_module_ic_tick_light = 2131231787;
    public static int language_reading_module_ic_tick_passive = 2131231788;
    public static int language_reading_module_ic_tick_small = 2131231789;
    public static int language_reading_module_ic_translate = 2131231790;
    public static int language_reading_module_layer_drawable = 2131231791;
    /**
     * The three seekbar entries are separate handles with distinct values, so swapping one name
     * for another in a caller selects a different entry.
     */
    public static int language_reading_module_seekbar_drawable = 2131231792;
    public static int language_reading_module_seekbar_textsize_drawable = 2131231793;
    public static int language_reading_module_seekbar_textsize_thumb = 2131231794;
    public static int language_reading_module_word_click_state = 2131231795;
}
