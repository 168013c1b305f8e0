/* Stand-in for CameraX (androidx.camera), not served by any registry: a camera is a device, so the preview is a
   plain frame and a capture writes what the preview shows to the requested file as a JPEG. */
package androidx.camera.core;

public final class CameraSelector {
    /**
     * Both selectors here carry no lens facing, unlike CameraX's.
     */
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
