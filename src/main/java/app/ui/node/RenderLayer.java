/*
 * Contract for a drawing layer covering its lifetime, invalidation and display-list refresh,
 * placement by position and pivot, clipping by canvas rect and outline, point tests with
 * isInLayer, offset mapping with getLayerOffset, and bulk property updates.
 */
package app.ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.MutableRect;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface RenderLayer {
    void destroy();

    long getLayerOffset(long global, boolean inverse);

    void invalidate();

    boolean isInLayer(long position);

    void setCanvas(MutableRect canvas, boolean invalidateParentLayer);

    void setDrawBlock(Function1 drawBlock, Function0 invalidateParentLayer);

    void setOutline(Outline outline);

    void setPivot(long pivot);

    void setPosition(long position);

    void updateDisplayList();

    /**
     * Ten float arguments come first in a fixed order, so swapping two, say rotationX and
     * rotationY, still compiles and silently applies the wrong value.
     */
    void updateProperties(float scaleX, float scaleY, float alpha, float translationX, float translationY, float shadowElevation, float rotationX, float rotationY, float rotationZ, float cameraDistance, long transformOrigin, Shape shape, boolean clip, RenderEffect renderEffect, long ambientShadowColor, long spotShadowColor, int compositingStrategy, LayoutDirection layoutDirection, Density density);
}
