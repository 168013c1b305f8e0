/* Stand-in for CameraX's PreviewView (androidx.camera:camera-view), not served by any registry: a camera is a
   device, so the preview shows the picture named by the system property camera.image (what is in front of the
   camera), or else a plain dark frame. */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    final Bitmap picture;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String image = System.getProperty("camera.image");
        picture = image == null ? null : BitmapFactory.decodeFile(image);
        if (picture != null) setBackground(new BitmapDrawable(getResources(), picture));
        else setBackgroundColor(Color.DKGRAY);
    }

    /**
     * Only links this view for captures; no camera stream is shown.
     */
    public void setController(LifecycleCameraController controller) {
        controller.previewView = this;
    }
}
