/*
 * Forwards saveLayerAlpha to Canvas, returning its save count, and defines a Drawer callback that
 * paints onto a Canvas.
 */
package drawing;

import android.graphics.Canvas;

public abstract class CanvasHelper {
    public static int saveLayerAlpha(Canvas $this$saveLayerAlpha, float left, float top, float right, float bottom, int alpha) {
        return $this$saveLayerAlpha.saveLayerAlpha(left, top, right, bottom, alpha);
    }

    public interface Drawer {
        void draw(Canvas canvas);
    }
}
