/*
 * Holds 15 named int values as mutable public static fields, consecutive from 2131558628 on the
 * first field to 2131558642 on the last, in alphabetical name order. Each value is the first one
 * plus the field's zero-based position, so the seventh, listening_practice_fragment_story_detail,
 * holds 2131558634.
 */
package app.pelvetec;

public abstract class Layouts {
    public static int listening_practice_activity_main = 2131558628;
    public static int listening_practice_fragment_fill_blank = 2131558629;
    public static int listening_practice_fragment_listening_list = 2131558630;
    public static int listening_practice_fragment_preview = 2131558631;
    public static int listening_practice_fragment_rewrite = 2131558632;
    public static int listening_practice_fragment_sentences_sort = 2131558633;
    public static int listening_practice_fragment_story_detail = 2131558634;
    public static int listening_practice_list_item_fillblank_line = 2131558635;
    public static int listening_practice_list_item_fillblank_placement = 2131558636;
    public static int listening_practice_list_item_listening = 2131558637;
    public static int listening_practice_list_item_sentence_line = 2131558638;
    public static int listening_practice_list_item_sort_sentence = 2131558639;
    public static int listening_practice_rewrite_item = 2131558640;
    public static int listening_practice_shadow_fill_blank = 2131558641;
    public static int listening_practice_view_tips = 2131558642;
}
