/*
 * Gives each layout-named field a fixed int value, read statically through the class name. Each
 * value is larger than the one above it, in character order of the names, so no two fields share a
 * value. The fields are not final, so they can be reassigned at run time, and switch case labels
 * cannot use them.
 */
package app.res;

/**
 * Abstract and without methods, the class only carries these static fields, which are set when it
 * is first loaded.
 */
public abstract class LayoutResources {

    public static int activity_main = 2131558429;

    public static int activity_native_full_screen = 2131558430;

    /**
     * activity_native_full_screen is 2131558430 and activity_splash is 2131558435. The four values
     * between them belong to no field here, so values cannot be derived by counting.
     */
    public static int activity_splash = 2131558435;

    public static int dialog_applovin_monet = 2131558521;

    public static int dialog_fast_learning_hint = 2131558522;

    public static int dialog_language_choose = 2131558523;

    public static int dialog_language_manager = 2131558524;

    public static int dialog_learn_language_exit = 2131558525;

    /**
     * Longer names that start with a shorter one follow it. fragment_categories (2131558544) comes
     * before fragment_categories_list (2131558545), then fragment_category_detail (2131558546).
     */
    public static int fragment_categories = 2131558544;

    public static int fragment_categories_list = 2131558545;

    public static int fragment_category_detail = 2131558546;

    public static int fragment_choice_question = 2131558547;

    public static int fragment_countdown = 2131558549;

    public static int fragment_fast_repeating = 2131558550;

    public static int fragment_home = 2131558553;

    public static int fragment_launch_question = 2131558554;

    public static int fragment_learned = 2131558555;

    public static int fragment_learning = 2131558556;

    public static int fragment_native_language = 2131558557;

    public static int fragment_settings = 2131558565;

    public static int fragment_writing_question = 2131558569;

    public static int home_drawer_header = 2131558571;

    public static int layout_on_resume = 2131558612;

    public static int list_item_categories = 2131558614;

    public static int list_item_category = 2131558615;

    public static int list_item_category_keyword = 2131558616;

    public static int list_item_choice_question = 2131558617;

    public static int list_item_language = 2131558618;

    public static int list_item_language_choose = 2131558619;

    public static int list_item_learn_option = 2131558620;

    public static int list_item_learned = 2131558621;

    public static int list_item_new_design_category = 2131558622;

    public static int list_item_on_boarding_lang = 2131558623;

    public static int list_item_onboarding = 2131558624;

    public static int list_item_repeat_keyword = 2131558625;

    public static int list_item_survey = 2131558626;

    public static int list_item_writing = 2131558627;

    /**
     * The biggest jump in the class is here. list_item_writing is 2131558627 and
     * native_ad_custom_large is 2131558765, a difference of 138.
     */
    public static int native_ad_custom_large = 2131558765;

    public static int native_ad_fullscreen = 2131558766;

    public static int new_design_dialog_language = 2131558767;

    public static int new_design_fragment_learned = 2131558768;

    public static int new_design_list_item_learned = 2131558769;

    public static int new_design_on_boarding_foreground = 2131558770;

    public static int new_design_on_boarding_page = 2131558771;

    public static int on_boarding_2_page = 2131558789;

    public static int on_boarding_foreground = 2131558790;

    public static int on_boarding_native_language = 2131558791;

    public static int on_boarding_page_1 = 2131558792;

    public static int on_boarding_page_2 = 2131558793;

    public static int on_boarding_page_3 = 2131558794;

    public static int sheet_language = 2131558822;

    public static int sheet_learn_exit = 2131558823;

    public static int sheet_no_connection = 2131558824;

    public static int tooltip_fast_learning = 2131558830;

    /**
     * tooltip_language_manager holds the largest value here, 2131558831.
     */
    public static int tooltip_language_manager = 2131558831;
}
