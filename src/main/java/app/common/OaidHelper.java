/*
 * Fetches the device's OAID through the MSA mdid SDK and hands it to an OaidCallback. start calls
 * initSdk, which loads the certificate text from assets until InitCert succeeds, sets the SDK
 * timeout and starts the SDK with this object as its listener. The SDK reports through onSupport.
 * When InitSdk returns one of the listed failure codes, initSdk calls onSupport itself with an
 * empty supplier, so the callback still fires.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OaidHelper implements IIdentifierListener {

    /**
     * Stays false after a failed InitCert so the next initSdk retries it, and once true the
     * certificate is not loaded again.
     */
    public boolean certReady = false;
    public boolean debugMode = true;
    public OaidCallback callback;
    public FragmentActivity activity;

    public OaidHelper(OaidCallback callback, FragmentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public void start() {
        initSdk(true, true, true);
    }

    public void initSdk(boolean isGlobalVersion, boolean isSupportAsyncQuery, boolean toCache) {
        if (!certReady) {
            try {
                certReady = MdidSdkHelper.InitCert(activity, readAssetText(activity, "com.torvafen.chunshui.cert.pem"));
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!certReady) {
                Log.w("OaIdHelper", "getDeviceIds: cert init failed");
            }
        }

        // If InitSdk throws, the code becomes the SDK call error, so the callback still gets the
        // empty supplier.
        int errCode = 0;
        {
            try {
                MdidSdkHelper.setGlobalTimeout(5000L);
            } catch (Error e) {
                e.printStackTrace();
            }
            try {
                errCode = MdidSdkHelper.InitSdk(activity, debugMode, isGlobalVersion, isSupportAsyncQuery, toCache, this);
            } catch (Error e) {
                e.printStackTrace();
                errCode = 1008615;
            }
        }
        IdSupplierImpl emptySupplier = new IdSupplierImpl();
        String errMsg;
        // For 1008614 and 1008610 the result is left to the SDK's own onSupport call. An unknown
        // code returns with no callback, so only the five error codes above fall through to the
        // empty supplier.
        if (errCode == 1008615) {
            errMsg = "sdk call error";
        } else if (errCode == 1008616) {
            errMsg = "cert not init or check not pass";
        } else if (errCode == 1008612) {
            errMsg = "device not supported";
        } else if (errCode == 1008611) {
            errMsg = "manufacturer not supported";
        } else if (errCode == 1008613) {
            errMsg = "failed to load config file";
        } else if (errCode == 1008614) {
            Log.i("OaIdHelper", "result delay (async)");
            return;
        } else if (errCode == 1008610) {
            Log.i("OaIdHelper", "result ok (sync)");
            return;
        } else {
            Log.w("OaIdHelper", "getDeviceIds: unknown code: " + errCode);
            return;
        }
        Log.w("OaIdHelper", errMsg);
        // 初始化失败时用空的supplier回调
        onSupport(emptySupplier);
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            Log.w("OaIdHelper", "onSupport: supplier is null");
            return;
        }

        // A null supplier or a null callback ends the call with only a warning.
        if (callback == null) {
            Log.w("OaIdHelper", "onSupport: callbackListener is null");
            return;
        }

        idSupplier.isSupported();
        idSupplier.isLimited();
        // On the failure path this is the empty supplier's OAID, so onOaidReady fires even when no
        // ID was obtained.
        String OAID = idSupplier.getOAID();

        callback.onOaidReady(OAID);
    }

    public static String readAssetText(Context ctx, String pemFileName) {
        try (InputStream inputStream = ctx.getAssets().open(pemFileName);
             BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder builder = new StringBuilder();
            String str;
            // Each line gets its newline back because readLine strips line endings and PEM text is
            // line-based.
            while ((str = br.readLine()) != null) {
                builder.append(str);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            Log.e("OaIdHelper", "loadPemFromAssetFile failed");
            return "";
        }
    }

    /**
     * Receives the OAID once for each onSupport call that has both a supplier and a callback.
     */
    public interface OaidCallback {
        void onOaidReady(String oaid);
    }
}
