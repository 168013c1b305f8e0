/*
 * Prepares and saves JPEG images under a pic folder in the app's external files directory. The
 * folder path is fixed once, when the class loads, from whichever activity is on top at that
 * moment. buildFilePath creates the folder and appends a timestamped name, and saveBitmap encodes
 * into that path and reports through one of two callbacks. cropAndRotate decodes a file, trims it
 * to the screen's aspect ratio, and applies the matrix from exifRotationMatrix. saveImageToGallery
 * copies an existing file into the MediaStore images collection.
 */
package app.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSaver {

    public static final ImageSaver instance = new ImageSaver();

    public static String picDir;

    static {
        // With no top activity, the concatenation yields the relative path "null/pic".
        Context context = ActivityUtils.getTopActivity();
        picDir = (context != null ? context.getExternalFilesDir(null) : null) + "/pic";
    }

    /**
     * Two calls within the same second return the same name, so a later save writes over the
     * earlier file.
     */
    public final String generateFileName() {
        // "HH" is the 24-hour field, and names resolve only to the second.
        String dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        return "img_" + dateFormat + ".jpg";
    }

    /**
     * Creates the folder on demand without checking the result of mkdirs, then returns picDir, a
     * slash and a name such as img_ plus 14 timestamp digits plus .jpg.
     */
    public final String buildFilePath() {
        File file = new File(picDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return picDir + '/' + generateFileName();
    }

    public final Bitmap cropAndRotate(Context context, String imgPath, boolean isBackSwap) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(imgPath, "imgPath");
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        Log.d("wld__________bitmap", "width:" + bitmap.getWidth() + "--->height:" + bitmap.getHeight());
        int y = 0;
        int width = 0;
        int height = 0;
        Matrix matrix = exifRotationMatrix(imgPath, isBackSwap);
        // The comparison uses the bitmap's stored, unrotated dimensions, as height over width.
        // Example: a 1000x3000 bitmap gives 3.0; a 1080x2160 screen gives 2.0; so height =
        // 1000*2.0 = 2000 and y = (3000-2000)>>1 = 500, keeping rows 500 to 2499.
        double stretchRatio = (bitmap.getHeight() * 1.0d) / bitmap.getWidth();
        double screenRatio = (context.getResources().getDisplayMetrics().heightPixels * 1.0d) / context.getResources().getDisplayMetrics().widthPixels;
        if (stretchRatio > screenRatio) {
            // Taller than the screen: keep a vertically centred band with the screen's aspect ratio
            height = (int) (bitmap.getWidth() * screenRatio);
            y = (bitmap.getHeight() - height) >> 1;
            width = bitmap.getWidth();
        } else {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        // The crop is taken first, then the matrix rotates or mirrors it; the final true enables
        // filtering while transforming.
        return Bitmap.createBitmap(bitmap, 0, y, width, height, matrix, true);
    }

    /**
     * If the EXIF data cannot be read, the method returns an identity matrix, and isBackSwap is
     * then ignored.
     */
    public final Matrix exifRotationMatrix(String imgPath, boolean isBackSwap) {
        Matrix matrix = new Matrix();
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface == null) {
            return matrix;
        }
        // A missing tag gives -1 and so no rotation.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        // Only the three plain rotations are handled; flipped and transposed orientations fall to
        // the default and are not rotated.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270.0f);
                break;
            default:
                matrix.postRotate(0.0f);
                break;
        }
        if (isBackSwap) {
            // The mirror is applied after the rotation and flips the x axis.
            matrix.postScale(-1.0f, 1.0f);
        }
        return matrix;
    }

    public final void saveBitmap(Bitmap bitmap, Function1<? super String, Unit> success, Function1<? super String, Unit> error) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        String picFile = buildFilePath();
        // If the file cannot be created, only a toast is shown and neither callback runs.
        if (!FileUtils.createOrExistsFile(picFile)) {
            ToastUtils.showShort("图片生成失败");
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(picFile);
            // Quality 100. success gets the full path; error gets the exception message, or ""
            // when it has none, or "图片生成失败" when the encoder fails.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The stream is flushed and closed before the encoder's result is checked.
            if (!compressed) {
                error.invoke("图片生成失败");
                return;
            }
            success.invoke(picFile);
        } catch (IOException e) {
            e.printStackTrace();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            error.invoke(message);
        }
    }

    /**
     * Copies the image file into the shared pictures collection, then calls done.
     */
    public final void saveImageToGallery(Context context, String filePath, Function0<Unit> done) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, new File(filePath).getName());
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // If the insert returns null, done is never called.
        android.net.Uri uri = context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (java.io.OutputStream out = context.getContentResolver().openOutputStream(uri);
             java.io.InputStream in = new java.io.FileInputStream(filePath)) {
            byte[] buffer = new byte[8192];
            // Bytes are copied in 8 KB chunks until read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a copy failure, done is skipped and the inserted MediaStore entry stays as it is.
            return;
        }
        done.invoke();
    }
}
