/*
 * Key-value storage over MMKV, held as a lazily created singleton. init must run first, since it
 * keeps the context and initializes MMKV. Every read and write goes through getStore, which opens
 * the default instance, encrypted with cryptKey when encrypted is set, and first pulls in old
 * SharedPreferences data when migrateSp is set.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;

public class KvStore {


    /**
     * Declaring the field volatile, together with the double check in getInstance, means every
     * thread sees one fully built instance.
     */
    public static volatile KvStore instance;

    /**
     * 是否加密
     */
    public boolean encrypted;
    /**
     * 加密存储字符串
     */
    public String cryptKey;

    /**
     * When true, each store opening imports the matching SharedPreferences file into MMKV and then
     * clears that file.
     */
    public boolean migrateSp;

    public Context context;

    public static KvStore getInstance() {
        if (instance == null) {
            synchronized (KvStore.class) {
                if (instance == null) {
                    instance = new KvStore();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        MMKV.initialize(context);
    }

    /**
     * Missing keys read as false here and as "" in getString.
     */
    public boolean getBoolean(String key) {
        return getStore().getBoolean(key, false);
    }

    public boolean getBooleanOr(String key, boolean def) {
        return getStore().getBoolean(key, def);
    }

    public int getIntOr(String key, int def) {
        return getStore().getInt(key, def);
    }

    public void putBoolean(String key, boolean value) {
        getStore().putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        getStore().putInt(key, value);
    }

    public String getString(String key) {
        return getStore().getString(key, "");
    }

    public void putString(String key, String value) {
        getStore().putString(key, value);
    }


    public MMKV getStore() {
        return openStore(null);
    }

    public MMKV openStore(String id) {
        if (TextUtils.isEmpty(id)) {
            // Mode 2 is MMKV's multi-process mode, and a null or empty id selects this default
            // instance.
            MMKV mmkv = MMKV.defaultMMKV(2, encrypted ? cryptKey : null);
            // 迁移旧的SharedPreferences数据到MMKV后清空
            if (migrateSp) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                mmkv.importFromSharedPreferences(sp);
                sp.edit().clear().apply();
            }
            return mmkv;
        } else {
            MMKV mmkv = encrypted ? MMKV.mmkvWithID(id, 2, cryptKey) : MMKV.mmkvWithID(id, 2);
            if (migrateSp) {
                SharedPreferences sp = context.getSharedPreferences(id, Context.MODE_PRIVATE);
                mmkv.importFromSharedPreferences(sp);
                sp.edit().clear().apply();
            }
            return mmkv;
        }
    }

    /**
     * 读取json字符串并反序列化为对象
     */
    public <T> T getObject(String key, Class<T> cls) {
        T data = null;
        String json = getStore().decodeString(key, null);
        // A missing key decodes to null and an empty string is skipped too, so both return null
        // without calling Gson.
        if (!TextUtils.isEmpty(json)) {
            data = new Gson().fromJson(json, cls);
        }
        return data;
    }

    public void putObject(String key, Object value) {
        // Parcelable values are stored in MMKV's binary form rather than as JSON, so getObject,
        // which only decodes JSON strings, can't read them back.
        if (value instanceof Parcelable) {
            getStore().encode(key, (Parcelable) value);
        } else {
            getStore().encode(key, new Gson().toJson(value));
        }
    }
}
