/*
 * Adapts Luban's compression listener to the picture selector's key-value callback: each source
 * path is reported with its compressed file's absolute path, or with null when compression fails.
 */
package app.common;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import top.zibin.luban.OnNewCompressListener;

public final class CompressCallback implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener callback;

    public CompressCallback(OnKeyValueResultCallbackListener call) {
        this.callback = call;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String source, File compressFile) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(compressFile, "compressFile");
        // The original source is passed back as the key so the listener can tell which input this
        // compressed path belongs to.
        this.callback.onCallback(source, compressFile.getAbsolutePath());

    }

    @Override
    public void onError(String source, Throwable e) {
        Intrinsics.checkNotNullParameter(source, "source");
        // onStart does nothing, so the listener hears only about finished or failed files.
        Intrinsics.checkNotNullParameter(e, "e");
        this.callback.onCallback(source, null);
    }
}
