package app.shape;

import androidx.annotation.NonNull;

public interface ShapeAppearanceAware {
    /**
     * The model must not be null.
     */
    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
