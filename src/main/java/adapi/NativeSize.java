package adapi;

import androidx.annotation.Nullable;

/** The size of a native ad slot in dp; a null width fills the container. */
public interface NativeSize {
    @Nullable
    Integer getWidthOrNull();

    int getMaxWidth();

    int getWidth();

    int getHeight();
}
