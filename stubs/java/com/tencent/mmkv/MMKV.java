/* Stand-in for Tencent MMKV (com.tencent.mmkv), whose native library does not load on this machine:
   the members KvStore calls, storing each key in the app's SharedPreferences under the MMKV id. */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Map;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(String id) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        prefs = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return context.getFilesDir() + "/mmkv";
    }

    /**
     * Mode and cryptKey are ignored here, so nothing is encrypted, unlike MMKV with a crypt key.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String id, int mode) {
        return new MMKV(id);
    }

    public static MMKV mmkvWithID(String id, int mode, String cryptKey) {
        return new MMKV(id);
    }

    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }
    public int getInt(String key, int def) { return prefs.getInt(key, def); }
    public String getString(String key, String def) { return prefs.getString(key, def); }
    public String decodeString(String key, String def) { return prefs.getString(key, def); }
    public MMKV putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return this; }
    public MMKV putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); return this; }
    public MMKV putString(String key, String value) { prefs.edit().putString(key, value).apply(); return this; }
    public boolean encode(String key, String value) { putString(key, value); return true; }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        parcel.recycle();
        return true;
    }

    /**
     * Long, Float and string-set values are saved as their toString text, not as their own types
     * as MMKV does.
     */
    public int importFromSharedPreferences(SharedPreferences from) {
        SharedPreferences.Editor editor = prefs.edit();
        Map<String, ?> all = from.getAll();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v != null) editor.putString(e.getKey(), v.toString());
        }
        editor.apply();
        return all.size();
    }
}
