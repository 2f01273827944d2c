/*
 * Lists seven identifiers; correct and correct_answer, like wrong and wrong_answer, are distinct
 * fields with distinct values.
 */
package quiz.resources;

public abstract class Raws {
    public static int confetti = 2131951623;
    public static int congratulations = 2131951625;
    public static int correct = 2131951626;
    public static int correct_answer = 2131951627;
    public static int gif = 2131951631;
    public static int wrong = 2131951677;
    public static int wrong_answer = 2131951678;
}
