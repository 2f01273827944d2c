package app.res;

import com.caldario.learnanewlanguage.R;

/**
 * Colour resource ids of the app, beside the other id tables of this package.
 */
public abstract class ColorResources {
    public static int green = R.color.green;
    public static int light_black = R.color.light_black;
    public static int red = R.color.red;
}
