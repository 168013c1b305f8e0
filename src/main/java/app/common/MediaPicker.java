/*
 * Opens a gallery for one image with a light custom style and layouts, and compresses the
 * selection through Luban. openGalleryForResult attaches a CompressEngine to the selector, whose
 * onStartCompress forwards the chosen URIs to compressFiles. Luban then reports each result
 * through CompressCallback as a source key with a compressed path or null. Output names come from
 * buildCompressedFileName, and isImageUrl decides which inputs are compressed.
 */
package app.common;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.InjectResourceSource;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.torvafen.common.R;

import java.util.ArrayList;

import image.engine.ImageLoaderEngine;
import kotlin.jvm.internal.Intrinsics;
import top.zibin.luban.Luban;


public final class MediaPicker {
    public static final MediaPicker INSTANCE = new MediaPicker();

    // 压缩后的文件名：时间戳加原扩展名，无扩展名时用.jpg
    public static final String buildCompressedFileName(String filePath) {
        Intrinsics.checkNotNullExpressionValue(filePath, "filePath");
        // This is the same logic as ImagePicker's helper, so /sdcard/a.webp keeps .webp and a path
        // without a dot gets .jpg.
        int index = filePath.lastIndexOf(".");
        String suffix;
        if (index != -1) {
            suffix = filePath.substring(index);
        } else {
            suffix = ".jpg";
        }
        return DateUtils.getCreateFileName("QM_") + suffix;
    }

    public static final boolean isImageUrl(String path) {
        // Because && binds before ||, any path not seen as a GIF URL passes, as does an image path
        // without an http prefix, and only passing paths are compressed.
        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path);
    }

    public final void openGalleryForResult(Context context, OnResultCallbackListener<LocalMedia> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "onResult");

        PictureSelectorStyle pictureStyle = new PictureSelectorStyle();
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.getBottomPreviewSelectText();

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.color_F9FCF9));
        // True turns the status bar icons black.
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.white));
        selectMainStyle.setSelectText(context.getResources().getString(R.string.picture_done));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.white));
        selectMainStyle.setPreviewSelectBackground(R.drawable.selector_picture_preview);
        selectMainStyle.setSelectBackground(R.drawable.selector_picture_checkbox);
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.color_FBFFF9));

        pictureStyle.setSelectMainStyle(selectMainStyle);
        pictureStyle.setBottomBarStyle(bottomNavBarStyle);
        // Three images per row and no camera tile. Selection is capped at one through
        // setMaxSelectNum rather than SINGLE mode, and there is no direct return.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageSpanCount(3)
                .setSelectorUIStyle(pictureStyle)
                .setImageEngine(ImageLoaderEngine.getInstance())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .setQueryOnlyMimeType("image/jpeg", "image/jpg", "image/png", "image/x-ms-bmp")
                .setInjectLayoutResourceListener((context1, resourceSource) -> {
                    // Three screens get custom layouts here, including the preview page, and any
                    // other source gets 0.
                    int layoutResource = 0;
                    switch (resourceSource) {
                        case InjectResourceSource.MAIN_SELECTOR_LAYOUT_RESOURCE:
                            layoutResource = R.layout.real_ps_custom_fragment_selector;
                            break;
                        case InjectResourceSource.PREVIEW_LAYOUT_RESOURCE:
                            layoutResource = R.layout.real_ps_custom_fragment_preview;
                            break;
                        case InjectResourceSource.MAIN_ITEM_IMAGE_LAYOUT_RESOURCE:
                            layoutResource = R.layout.real_ps_item_grid_image;
                            break;
                    }
                    return layoutResource;
                })
                .setCompressEngine(new CompressEngine())
                .forResult(listener);
    }

    public final void compressFiles(Context context, ArrayList<Uri> arrayList,
                                    OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "source");
        Intrinsics.checkNotNullParameter(onKeyValueResultCallbackListener, "call");


        // Inputs below roughly 4000 KB are left uncompressed, a lower threshold than ImagePicker's
        // 5000.
        Luban.with(context).load(arrayList).ignoreBy(4000).setRenameListener(path -> buildCompressedFileName(path))
                .filter(path -> isImageUrl(path))
                .setCompressListener(new CompressCallback(onKeyValueResultCallbackListener))
                .launch();
    }

    /**
     * 选择器的压缩引擎，交给compressFiles处理
     */
    public static final class CompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source,
                                    OnKeyValueResultCallbackListener call) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(call, "call");
            // The call goes through the shared INSTANCE because the nested engine holds no picker
            // of its own.
            INSTANCE.compressFiles(context, source, call);
        }
    }
}
