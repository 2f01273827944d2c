/*
 * Maps each named color entry of the reading module to an int handle held in a public static
 * field. The class is abstract and has only static members, so callers read the fields directly
 * without creating any instance.
 */
package app.resources;

public abstract class LanguageReadingModuleColors {
    public static int language_reading_module_black = 2131099868;
    public static int language_reading_module_color_dark = 2131099869;
    public static int language_reading_module_color_green = 2131099870;
    public static int language_reading_module_color_light = 2131099871;
    public static int language_reading_module_color_red = 2131099872;
    public static int language_reading_module_color_text_light = 2131099873;
    public static int language_reading_module_gray = 2131099874;
    public static int language_reading_module_purple = 2131099875;
    public static int language_reading_module_white = 2131099876;
    public static int language_reading_module_yellow = 2131099877;
}
