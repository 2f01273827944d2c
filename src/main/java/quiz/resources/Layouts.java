/*
 * Holds the identifiers of the Layouts group as public static int fields; since they are not
 * final, they are read at run time. The values run from 2131558433 to 2131558818 in listing order.
 */
package quiz.resources;

public abstract class Layouts {
    public static int activity_quiz_app_main = 2131558433;
    public static int activity_quiz_main = 2131558434;
    /**
     * answer_drag_layout and the four answer_layout_ variants are consecutive, 2131558470 to
     * 2131558474, as are the question_layout_ variants and the quiz_ entries after them,
     * 2131558811 to 2131558818.
     */
    public static int answer_drag_layout = 2131558470;
    public static int answer_layout_ad = 2131558471;
    public static int answer_layout_image = 2131558472;
    public static int answer_layout_sound = 2131558473;
    public static int answer_layout_text = 2131558474;
    public static int content_quiz_main = 2131558498;
    public static int custom_dialog_box = 2131558504;
    public static int finish_dialog_box = 2131558529;
    public static int fragment_completed = 2131558548;
    public static int fragment_progress_dialog = 2131558560;
    public static int fragment_quiz = 2131558561;
    public static int fragment_quiz_container = 2131558562;
    public static int fragment_quiz_test_exit_dialog = 2131558563;
    public static int question_layout_fill = 2131558811;
    public static int question_layout_image = 2131558812;
    public static int question_layout_sound = 2131558813;
    public static int question_layout_text = 2131558814;
    public static int quiz_completed_item = 2131558815;
    public static int quiz_fragment_first = 2131558816;
    public static int quiz_home_cards = 2131558817;
    public static int quiz_home_grid_item = 2131558818;
}
