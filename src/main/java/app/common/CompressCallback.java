package app.common;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import internal.Intrinsics;
import luban.OnNewCompressListener;

/**
 * Maps Luban results onto the picker's key/value callback, keyed by the source path.
 */
public final class CompressCallback implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener callback;

    public CompressCallback(OnKeyValueResultCallbackListener call) {
        this.callback = call;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompressSuccess(String source, File compressFile) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(compressFile, "compressFile");
        this.callback.onCallback(source, compressFile.getAbsolutePath());

    }

    @Override
    public void onCompressError(String source, Throwable e) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(e, "e");
        // A null value reports failure for this source.
        this.callback.onCallback(source, null);
    }
}
