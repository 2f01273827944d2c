/*
 * Holds 56 named int values as mutable public static fields; the values rise with the alphabetical
 * order of the names but leave gaps, so a value cannot be derived from a neighbour. Names are not
 * unique across the package: confettie and rocket also appear in FeedbackStringIds with different
 * numbers, so the class qualifier decides which value a caller gets.
 */
package app.pelvetec;

public abstract class Ids {
    public static int back = 2131362020;
    public static int blocker = 2131362044;
    public static int btn_fav = 2131362072;
    public static int completed_container = 2131362176;
    /**
     * Same name as FeedbackStringIds.confettie but a different value, so importing the wrong class
     * silently yields the other number.
     */
    public static int confettie = 2131362185;
    public static int content_container = 2131362198;
    public static int done = 2131362261;
    public static int done_text = 2131362263;
    public static int done_text_border = 2131362264;
    public static int drag_state = 2131362277;
    public static int drag_target = 2131362278;
    public static int dragged = 2131362279;
    public static int duration = 2131362283;
    public static int fast_forward = 2131362322;
    public static int fav = 2131362326;
    public static int fill_blank = 2131362333;
    public static int guide = 2131362387;
    public static int headset = 2131362398;
    public static int image = 2131362477;
    public static int line = 2131362614;
    public static int lines = 2131362619;
    public static int list = 2131362621;
    /**
     * First of four consecutive values, 2131362626 to 2131362629, whose names each join two of the
     * fragment names declared just below.
     */
    public static int listening_practice_action_listening_practice_fillblankfragment_to_listening_practice_rewritefragment = 2131362626;
    public static int listening_practice_action_listening_practice_listeninglistfragment_to_listening_practice_previewfragment = 2131362627;
    public static int listening_practice_action_listening_practice_previewfragment_to_listening_practice_fillblankfragment = 2131362628;
    public static int listening_practice_action_listening_practice_rewritefragment_to_listening_practice_sentencesortfragment = 2131362629;
    /**
     * Starts a run of six consecutive values, 2131362630 to 2131362635, directly continuing the
     * four above, so together they form one unbroken block of ten.
     */
    public static int listening_practice_fillblankfragment = 2131362630;
    public static int listening_practice_listeninglistfragment = 2131362631;
    public static int listening_practice_nav_graph = 2131362632;
    public static int listening_practice_previewfragment = 2131362633;
    public static int listening_practice_rewritefragment = 2131362634;
    public static int listening_practice_sentencesortfragment = 2131362635;
    public static int loading = 2131362641;
    public static int lottie = 2131362644;
    public static int native_container = 2131362920;
    public static int nav_host_fragment_container = 2131362929;
    public static int next_button = 2131362954;
    public static int next_container = 2131362955;
    public static int placements = 2131363029;
    public static int play = 2131363030;
    public static int play_pause = 2131363031;
    public static int player = 2131363033;
    public static int rewind = 2131363111;
    public static int rewrite_item = 2131363112;
    public static int rewrite_text = 2131363113;
    /**
     * Differs from FeedbackStringIds.rocket; the two are not interchangeable.
     */
    public static int rocket = 2131363129;
    public static int sentences = 2131363183;
    public static int story_image = 2131363252;
    public static int text = 2131363285;
    public static int text_container = 2131363298;
    public static int texts = 2131363314;
    public static int title = 2131363317;
    public static int tts = 2131363353;
    public static int view_options = 2131363418;
    public static int waveform = 2131363434;
    public static int write_container = 2131363449;
}
