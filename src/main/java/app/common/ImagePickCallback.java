/*
 * Bridges the selector's result listener to a Kotlin one-argument function by handing it the file
 * path of the first picked item, while cancelling does nothing.
 */
package app.common;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 单选回调
 */
public final class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {
    public final Function1<String, Unit> callback;

    public ImagePickCallback(Function1<? super String, Unit> onSuccess) {
        this.callback = (Function1<String, Unit>) onSuccess;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        LocalMedia it;
        if (result != null
                && (it = result.get(0)) != null) {
            // A compressed item reports its compressed copy, and any other item reports its real
            // on-disk path.
            String path = it.isCompressed() ? it.getCompressPath() : it.getRealPath();
            Intrinsics.checkNotNullExpressionValue(path, "path");
            // Only the first element reaches the callback, and any further items are ignored.
            this.callback.invoke(path);

        }
    }
}
