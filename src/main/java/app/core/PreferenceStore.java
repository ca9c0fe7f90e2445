package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.bj.base.BaseApplication;
import com.zy.bj.bean.NoteListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps SharedPreferences. The typed getters and setters use the "USER" file unless a file name is
 * passed, and note lists are kept as one JSON string per key.
 */
public class PreferenceStore {
    public static final String PREF_USER = "USER";
    public static int mode = Context.MODE_PRIVATE;
    public static String KEY_NOTE_LIST = "notList";
    public static String KEY_COLL_NOTE_LIST = "collnotList";
    public static String KEY_DELETE_NOTE_LIST = "deletenotList";
    public static String KEY_FIRST = "first";

    public static PreferenceStore instance = null;

    /**
     * Creates the shared instance lazily. The second null check inside the lock keeps two threads
     * from both constructing one.
     */
    public static PreferenceStore getInstance() {
        if (null == instance) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    /**
     * A missing key gives a new empty list rather than null.
     */
    public List<NoteListBean> getNoteList(String key) {
        String json = getPrefs(PREF_USER).getString(key, null);

        if (null == json) {
            return new ArrayList<NoteListBean>();
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<NoteListBean>. Without
            // it, Gson would build generic maps instead of NoteListBean objects.
            Type listType = new TypeToken<List<NoteListBean>>() {
            }.getType();
            return gson.fromJson(json, listType);
        }
    }

    /**
     * Behaves the same as getNoteList: it reads the key from the "USER" file and returns an empty
     * list when the key is absent.
     */
    public List<NoteListBean> loadNoteList(String keyNoteList) {
        String json = getPrefs(PREF_USER).getString(keyNoteList, null);

        if (null == json) {
            return new ArrayList<NoteListBean>();
        } else {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<NoteListBean>>() {
            }.getType();
            return gson.fromJson(json, listType);
        }
    }

    /**
     * 按类型写入PREF_USER下的值（仅处理String和Integer）
     *
     * @param key    键值
     * @param value  值
     */
    public void putValue(String key, Object value) {
        // Only String and Integer values are written. Null, Long, Float and any other type are
        // ignored without an error.
        if (value instanceof String) {
            putUserString(key, (String) value);
        } else if (value instanceof Integer) {
            putUserInt(key, (Integer) value);
        }
    }

    /**
     * Replaces the whole list stored under the key. A null list is saved as the JSON text "null",
     * which the loaders then parse back to null, not to an empty list.
     */
    public void putNoteList(String key, List<NoteListBean> noteListBeanList) {
        // 将各种信息转换为josn字符串
        Gson gson = new Gson();

        SharedPreferences.Editor editor = getPrefs(PREF_USER).edit();

        String jsonStr = gson.toJson(noteListBeanList);
        editor.putString(key, jsonStr);
        editor.commit();
    }

    /**
     * 获取用户float值
     *
     * @param fileName  文件名
     * @param key       键值
     * @param defValue  缺省值
     * @return 持久存储的值  or  缺省值
     */
    public float getFloat(String fileName, String key, float defValue) {
        return getPrefs(fileName).getFloat(key, defValue);
    }


    /**
     * 获取用户int值
     *
     * @param fileName  文件名
     * @param key       键值
     * @param defValue  缺省值
     * @return 持久存储的值  or  缺省值
     */
    public int getInt(String fileName, String key, int defValue) {
        return getPrefs(fileName).getInt(key, defValue);
    }

    /**
     * 获取用户long值
     *
     * @param fileName  文件名
     * @param key       键值
     * @param defValue  缺省值
     * @return 持久存储的值  or  缺省值
     */
    public Long getLong(String fileName, String key, long defValue) {
        // The value is boxed to Long on return.
        return getPrefs(fileName).getLong(key, defValue);
    }

    /**
     * 获取用户String值
     *
     * @param fileName  文件名
     * @param key       键值
     * @param defValue  缺省值
     * @return 持久存储的值  or  缺省值
     */
    public String getString(String fileName, String key, String defValue) {
        return getPrefs(fileName).getString(key, defValue);
    }

    /**
     * 设置用户float值
     *
     * @param fileName  文件名
     * @param key       键值
     * @param value     值
     */
    public void putFloat(String fileName, String key, float value) {
        // commit() writes to disk before returning, so calling it on the main thread blocks until
        // the write ends.
        SharedPreferences.Editor editor = getPrefs(fileName).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * 设置用户int值
     *
     * @param fileName  文件名
     * @param key       键值
     * @param value     值
     */
    public void putInt(String fileName, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(fileName).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 设置用户long值
     *
     * @param fileName  文件名
     * @param key       键值
     * @param value     值
     */
    public void putLong(String fileName, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(fileName).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 设置用户String值
     *
     * @param fileName  文件名
     * @param key       键值
     * @param value     值
     */
    public void putString(String fileName, String key, String value) {
        SharedPreferences.Editor edit = getPrefs(fileName).edit();
        edit.putString(key, value);
        edit.commit();
    }


    /**
     * 获取PREF_USER下的持久化存储float值
     *
     * @param key      键值
     * @param defValue 缺省值
     * @return 持久存储的值  or  缺省值
     */
    public float getUserFloat(String key, float defValue) {
        return getFloat(PREF_USER, key, defValue);
    }

    /**
     * 获取PREF_USER下的持久化存储int值
     *
     * @param key      键值
     * @param defValue 缺省值
     * @return 持久存储的值  or  缺省值
     */
    public int getUserInt(String key, int defValue) {
        return getInt(PREF_USER, key, defValue);
    }

    /**
     * 获取持久化存储long值
     *
     * @param key      键值
     * @param defValue 缺省值
     * @return 持久存储的值  or  缺省值
     */
    public Long getUserLong(String key, long defValue) {
        return getLong(PREF_USER, key, defValue);
    }

    /**
     * The argument is the preferences file name. mode is a shared static, Context.MODE_PRIVATE
     * unless changed, and changing it affects every file opened here.
     */
    public final SharedPreferences getPrefs(String fileName) {
        return  BaseApplication.instance.getSharedPreferences(fileName, mode);
    }

    /**
     * 获取持久化存储String值
     *
     * @param key 键值
     * @return 持久存储的值
     */
    public String getUserString(String key) {
        // Returns "" rather than null when the key is missing.
        return getString(PREF_USER, key, "");
    }

    /**
     * 获取持久化存储String值
     *
     * @param key      键值
     * @param defValue 缺省值
     * @return 持久存储的值 or 缺省值
     */
    public String getUserStringOrDefault(String key, String defValue) {
        return getString(PREF_USER, key, defValue);
    }

    /**
     * 设置持久化存储float值
     *
     * @param key   键值
     * @param value 值
     */
    public void putUserFloat(String key, float value) {
        putFloat(PREF_USER, key, value);
    }

    /**
     * 设置持久化存储int值
     *
     * @param key   键值
     * @param value 值
     */
    public void putUserInt(String key, int value) {
        putInt(PREF_USER, key, value);
    }

    /**
     * 设置持久化存储long值
     *
     * @param key   键值
     * @param value 值
     */
    public void putUserLong(String key, long value) {
        putLong(PREF_USER, key, value);
    }

    /**
     * 设置持久化存储String值
     *
     * @param key   键值
     * @param value 值
     */
    public void putUserString(String key, String value) {
        putString(PREF_USER, key, value);
    }

    /**
     * Same behavior as putNoteList, including the synchronous commit.
     */
    public void saveNoteList(String key, List<NoteListBean> noteListBeanList) {
        // 将各种信息转换为josn字符串
        Gson gson = new Gson();

        SharedPreferences.Editor editor = getPrefs(PREF_USER).edit();

        String jsonStr = gson.toJson(noteListBeanList);
        editor.putString(key, jsonStr);
        editor.commit();
    }
}
