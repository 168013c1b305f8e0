/* Stand-in for CameraX's PreviewView (androidx.camera:camera-view), not served by any registry: a camera is a
   device, so the preview is a plain dark frame. */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setController(LifecycleCameraController controller) {
        controller.previewView = this;
    }
}
