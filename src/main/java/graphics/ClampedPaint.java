/*
 * Paint subclass that clamps alpha to 0 to 255 and ignores text locale changes; extra constructors
 * set a PorterDuff transfer mode.
 */
package graphics;

import androidx.core.math.MathUtils;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class ClampedPaint extends Paint {
    public ClampedPaint() {
    }

    @Override
    public void setAlpha(int a) {
        if (Build.VERSION.SDK_INT >= 30) {
            // Out-of-range input is clamped first, so 300 becomes 255 and -5 becomes 0.
            super.setAlpha(MathUtils.clamp(a, 0, 255));
        } else {
            int color = getColor();
            // Keep the existing rgb values, but only change the alpha value.
            setColor(MathUtils.clamp(a, 0, 255) << 24 | color & 0x00FFFFFF);
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        return;
    }

    public ClampedPaint(int flags) {
        super(flags);
    }

    public ClampedPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
