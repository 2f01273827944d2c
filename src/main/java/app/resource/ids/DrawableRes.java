package app.resource.ids;

import com.caldario.learnanewlanguage.R;

/**
 * Drawable ids of the helper library's screens, beside the other id tables of this package.
 */
public abstract class DrawableRes {
    public static int library_telbelio_btn_yes = R.drawable.library_telbelio_btn_yes;
    public static int library_telbelio_img_rate_five = R.drawable.library_telbelio_img_rate_five;
    public static int library_telbelio_img_rate_four = R.drawable.library_telbelio_img_rate_four;
    public static int library_telbelio_img_rate_one = R.drawable.library_telbelio_img_rate_one;
    public static int library_telbelio_img_rate_three = R.drawable.library_telbelio_img_rate_three;
    public static int library_telbelio_img_rate_two = R.drawable.library_telbelio_img_rate_two;
    public static int telbelio_lar_btn_cta = R.drawable.telbelio_lar_btn_cta;
}
