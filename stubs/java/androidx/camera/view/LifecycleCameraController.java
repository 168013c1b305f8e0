/* Stand-in for CameraX (androidx.camera), not served by any registry: a camera is a device, so the preview is a
   picture (system property camera.image, see PreviewView) or a plain frame, and a capture writes what the preview
   shows to the requested file as a JPEG. */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileOutputStream;
import java.util.concurrent.Executor;

public class LifecycleCameraController {
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    PreviewView previewView;

    public LifecycleCameraController(Context context) {
    }

    /**
     * Empty in this stub: CameraX opens the camera for the owner's lifecycle here.
     */
    public void bindToLifecycle(LifecycleOwner owner) {
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    /**
     * Only stored; CameraX also rebinds to the chosen camera.
     */
    public void setCameraSelector(CameraSelector selector) {
        cameraSelector = selector;
    }

    /** What the plain preview shows, at its size. */
    private Bitmap drawnFrame() {
        int w = previewView != null && previewView.getWidth() > 0 ? previewView.getWidth() : 480;
        int h = previewView != null && previewView.getHeight() > 0 ? previewView.getHeight() : 640;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (previewView != null) previewView.draw(new Canvas(frame));
        else frame.eraseColor(0xff444444);
        return frame;
    }

    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        Bitmap shot = previewView != null && previewView.picture != null ? previewView.picture : drawnFrame();
        executor.execute(() -> {
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
                callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.file)));
            } catch (Exception e) {
                callback.onError(new ImageCaptureException("capture failed", e));
            }
        });
    }
}
