/* Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served by any registry: the device-identity service
   OaidHelper calls. With a certificate it answers that it supports the device and gives an id derived
   from the device; without one it refuses as the real service does (1008616). */
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {
    private static boolean certOk;

    /**
     * Only the PEM header is checked; the certificate itself is never validated.
     */
    public static boolean InitCert(Context context, String cert) {
        certOk = cert != null && cert.contains("-----BEGIN CERTIFICATE-----");
        return certOk;
    }

    public static void setGlobalTimeout(long ms) {
    }

    public static int InitSdk(Context context, boolean debug, boolean global, boolean async, boolean cache,
                              IIdentifierListener listener) {
        if (!certOk) return 1008616;
        String device = Build.MANUFACTURER + Build.MODEL
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onSupport(new IdSupplierImpl(UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString()));
        return 1008610;
    }
}
