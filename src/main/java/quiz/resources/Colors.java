/*
 * Holds colour identifiers as public static int fields that other code reads by name; the class is
 * abstract, so it cannot be instantiated directly and serves only as a holder. The fields are not
 * final, so they are not constant expressions: they cannot be switch case labels, and assigning
 * one changes it for every reader.
 */
package quiz.resources;

public abstract class Colors {
    public static int bg_bottom_exit = 2131099723;
    public static int bg_exit_dialog = 2131099726;
    public static int correctBackground = 2131099768;
    public static int finish_text = 2131099820;
    /**
     * From quiz_answer_card_color to quiz_wrong_drop the values rise by exactly one per field,
     * 2131100646 to 2131100665; elsewhere there are gaps, so no value should be computed from a
     * neighbour.
     */
    public static int quiz_answer_card_color = 2131100646;
    public static int quiz_background_color = 2131100647;
    public static int quiz_bar_color = 2131100648;
    public static int quiz_correct_answer = 2131100649;
    public static int quiz_correct_shadow = 2131100650;
    public static int quiz_dialog_text_color = 2131100651;
    public static int quiz_dialog_wrong_color = 2131100652;
    public static int quiz_drop_shadow = 2131100653;
    public static int quiz_fill_question_layout = 2131100654;
    public static int quiz_go_home = 2131100655;
    public static int quiz_go_home_drop = 2131100656;
    public static int quiz_new_bg = 2131100657;
    public static int quiz_opt_color = 2131100658;
    public static int quiz_purple = 2131100659;
    public static int quiz_sound_card_color = 2131100660;
    public static int quiz_sound_layout = 2131100661;
    public static int quiz_text_color = 2131100662;
    public static int quiz_white = 2131100663;
    public static int quiz_wrong_answer = 2131100664;
    public static int quiz_wrong_drop = 2131100665;
    public static int wrongBackground = 2131100714;
}
