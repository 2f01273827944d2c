/*
 * Seven named int values, ascending with alphabetical name order but with gaps; confettie and
 * rocket reuse names from Ids with different values.
 */
package app.pelvetec;

public abstract class FeedbackStringIds {
    public static int confettie = 2131951624;
    public static int listening_practice_audio_wave = 2131951640;
    public static int listening_practice_correct = 2131951641;
    public static int listening_practice_wrong = 2131951642;
    public static int rocket = 2131951669;
    public static int sound_one = 2131951670;
    public static int sound_second = 2131951671;
}
