/*
 * Integer resource ids named after colours, declared in ascending value order from 2131951617 to
 * 2131951679.
 */
package app.resource.ids;

public abstract class ColorIds {
    /**
     * The fields are static but not final, so they are not compile-time constants. None can be a
     * switch case label, and any assignment changes the id that every reader sees.
     */
    public static int telbelio_new = 2131951617;
    public static int black = 2131951620;
    public static int blue = 2131951621;
    public static int brown = 2131951622;
    public static int green = 2131951632;
    public static int grey = 2131951633;
    public static int lightblue = 2131951638;
    public static int lightgreen = 2131951639;
    public static int lottiesplashloading = 2131951645;
    public static int navyblue = 2131951647;
    public static int navybrown = 2131951648;
    public static int navypurple = 2131951649;
    public static int orange = 2131951665;
    public static int pink = 2131951666;
    public static int purple = 2131951667;
    public static int red = 2131951668;
    public static int turquoise = 2131951674;
    public static int yellow = 2131951679;
}
