/*
 * Holds integer animation resource identifiers as public static fields, one per animation, that
 * other code reads as plain int values; the fields are not declared final.
 */
package app.res;

public abstract class AnimationResources {
    public static int anim_floating = 0x7f01000e;

    public static int anim_floating_1 = 0x7f01000f;

    public static int anim_floating_2 = 0x7f010010;

    public static int anim_floating_3 = 0x7f010011;

    public static int anim_floating_bubble = 0x7f010012;

    public static int animation_slide_in_right = 0x7f010013;

    public static int animation_slide_out_left = 0x7f010014;

    public static int bottom_slide_in = 0x7f010017;

    public static int bottom_to_top = 0x7f010018;

    public static int bottom_to_top_scale = 0x7f010019;

    public static int start_to_end_scale = 0x7f010047;
}
