/*
 * Opens a single-image gallery picker with custom style and layouts, and compresses a chosen file
 * with Luban. pickSingleImage wraps a path-taking function in ImagePickCallback and passes it to
 * openGallery, which builds the style objects and attaches them to a PictureSelector request
 * limited to JPEG, PNG and BMP images. compressImage runs on its own: the caller passes a path and
 * gets the result through its own compress listener, with output files named by
 * buildCompressedFileName and chosen by isImageUrl.
 */
package app.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.InjectResourceSource;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.torvafen.common.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import image.engine.ImageLoaderEngine;
import kotlin.jvm.internal.Intrinsics;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;


public final class ImagePicker {
    public static final ImagePicker INSTANCE = new ImagePicker();

    // 压缩后的文件名：时间戳加原扩展名，无扩展名时用.jpg
    public static final String buildCompressedFileName(String filePath) {
        Intrinsics.checkNotNullExpressionValue(filePath, "filePath");
        // For /x/img.png the last dot gives the suffix .png, which is appended to the generated
        // QM_ name.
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
        // Because && binds tighter than ||, this is true for any path not seen as a GIF URL, and
        // also for an image path without an http prefix; Luban compresses a path only when its
        // filter returns true.
        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path);
    }

    public final void pickSingleImage(Context context, Function1<? super String, Unit> succes) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(succes, "succes");

        openGallery(context, new ImagePickCallback(succes));
    }

    public final void openGallery(Context context, OnResultCallbackListener< LocalMedia> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "onResult");

        PictureSelectorStyle pictureStyle = new PictureSelectorStyle();
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.getBottomPreviewSelectText();

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.color_212121));
        // False leaves the status bar icons light rather than black.
        selectMainStyle.setDarkStatusBarBlack(false);

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);

        pictureStyle.setTitleBarStyle(titleBarStyle);
        pictureStyle.setSelectMainStyle(selectMainStyle);
        pictureStyle.setBottomBarStyle(bottomNavBarStyle);
        // The request shows four images per row with no camera tile and names the default album
        // 照片. SINGLE mode together with isDirectReturnSingle returns as soon as one image is
        // picked.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageSpanCount(4)
                .setSelectorUIStyle(pictureStyle)
                .setImageEngine(ImageLoaderEngine.getInstance())
                .isDisplayCamera(false)
                .setDefaultAlbumName("照片")
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setQueryOnlyMimeType("image/jpeg", "image/jpg", "image/png", "image/x-ms-bmp")
                .setInjectLayoutResourceListener((context1, resourceSource) -> {
                    // Only the main selector screen and the grid item get custom layouts, and
                    // every other resource source gets 0.
                    int layoutResource = 0;
                    switch (resourceSource) {
                        case InjectResourceSource.MAIN_SELECTOR_LAYOUT_RESOURCE:
                            layoutResource = R.layout.ps_custom_fragment_selector;
                            break;
                        case InjectResourceSource.MAIN_ITEM_IMAGE_LAYOUT_RESOURCE:
                            layoutResource = R.layout.ps_item_grid_image;
                            break;
                    }
                    return layoutResource;
                })
                .forResult(listener);
    }

    public final void compressImage(Context context, String filePath, OnNewCompressListener onNewCompressListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(onNewCompressListener, "onNewCompressListener");


        // Files below roughly 5000 KB are left uncompressed. The rename listener gives each output
        // its generated name, and the filter picks the paths to compress.
        Luban.with(context).load(filePath).ignoreBy(5000).setRenameListener(path -> buildCompressedFileName(path))
                .filter(path -> isImageUrl(path))
                .setCompressListener(onNewCompressListener)
                .launch();
    }

}
