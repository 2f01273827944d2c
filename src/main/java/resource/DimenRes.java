package resource;

import com.caldario.learnanewlanguage.R;

/**
 * Dimension ids of the tutorial's option buttons (the selected look's padding).
 */
public abstract class DimenRes {
    public static int padding_drawable = R.dimen.padding_drawable;
    public static int padding_start = R.dimen.padding_start;
    public static int padding_end = R.dimen.padding_end;
}
