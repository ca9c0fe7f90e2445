package app.core;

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
    public static int mode = 0;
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
     * The parameter hides the static KEY_NOTE_LIST field, so the argument is the key used. A
     * missing key gives a new empty list rather than null.
     */
    public List<NoteListBean> getNoteList(String KEY_NOTE_LIST) {
        String str = getPrefs(PREF_USER).getString(KEY_NOTE_LIST, null);

        if (null == str) {
            return new ArrayList<NoteListBean>();
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<NoteListBean>. Without
            // it, Gson would build generic maps instead of NoteListBean objects.
            Type listType = new TypeToken<List<NoteListBean>>() {
            }.getType();
            List<NoteListBean> list = gson.fromJson(str, listType);
            return list;
        }
    }

    /**
     * Behaves the same as getNoteList: it reads the key from the "USER" file and returns an empty
     * list when the key is absent.
     */
    public List<NoteListBean> loadNoteList(String keyNoteList) {
        String str = getPrefs(PREF_USER).getString(keyNoteList, null);

        if (null == str) {
            return new ArrayList<NoteListBean>();
        } else {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<NoteListBean>>() {
            }.getType();
            List<NoteListBean> list = gson.fromJson(str, listType);
            return list;
        }
    }

    /**
     * 按类型写入PREF_USER下的值（仅处理String和Integer）
     *
     * @param key    键值
     * @param object 值
     */
    public void putValue(String key, Object object) {
        // Only String and Integer values are written. Null, Long, Float and any other type are
        // ignored without an error.
        if (object instanceof String) {
            putUserString(key, (String) object);
        } else if (object instanceof Integer) {
            putUserInt(key, (Integer) object);
        }
    }

    /**
     * Replaces the whole list stored under the key. A null list is saved as the JSON text "null",
     * which the loaders then parse back to null, not to an empty list.
     */
    public void putNoteList(String KEY_NOTE_LIST, List<NoteListBean> noteListBeanList) {
        // 将各种信息转换为josn字符串
        Gson gson = new Gson();

        SharedPreferences prefs = getPrefs(PREF_USER);
        SharedPreferences.Editor editor = prefs.edit();

        String jsonStr = gson.toJson(noteListBeanList);
        editor.putString(KEY_NOTE_LIST, jsonStr);
        editor.commit();
    }

    /**
     * 获取用户float值
     *
     * @param PREF_USER 文件名
     * @param key       键值
     * @param defValue  缺省值
     * @return 持久存储的值  or  缺省值
     */
    public float getFloat2(String PREF_USER, String key, float defValue) {
        return getPrefs(PREF_USER).getFloat(key, defValue);
    }


    /**
     * 获取用户int值
     *
     * @param PREF_USER 文件名
     * @param key       键值
     * @param defValue  缺省值
     * @return 持久存储的值  or  缺省值
     */
    public int getInt2(String PREF_USER, String key, int defValue) {
        return getPrefs(PREF_USER).getInt(key, defValue);
    }

    /**
     * 获取用户long值
     *
     * @param PREF_USER 文件名
     * @param key       键值
     * @param defValue  缺省值
     * @return 持久存储的值  or  缺省值
     */
    public Long getLong2(String PREF_USER, String key, long defValue) {
        // The value is boxed to Long on return.
        return getPrefs(PREF_USER).getLong(key, defValue);
    }

    /**
     * 获取用户String值
     *
     * @param PREF_USER 文件名
     * @param key       键值
     * @param defValue  缺省值
     * @return 持久存储的值  or  缺省值
     */
    public String getString2(String PREF_USER, String key, String defValue) {
        return getPrefs(PREF_USER).getString(key, defValue);
    }

    /**
     * 设置用户float值
     *
     * @param PREF_USER 文件名
     * @param key       键值
     * @param value     值
     */
    public void putFloat(String PREF_USER, String key, float value) {
        // commit() writes to disk before returning, so calling it on the main thread blocks until
        // the write ends.
        SharedPreferences.Editor editor = getPrefs(PREF_USER).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * 设置用户int值
     *
     * @param PREF_USER 文件名
     * @param key       键值
     * @param value     值
     */
    public void putInt(String PREF_USER, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(PREF_USER).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 设置用户long值
     *
     * @param PREF_USER 文件名
     * @param key       键值
     * @param value     值
     */
    public void putLong(String PREF_USER, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(PREF_USER).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 设置用户String值
     *
     * @param PREF_USER 文件名
     * @param key       键值
     * @param value     值
     */
    public void putString(String PREF_USER, String key, String value) {
        SharedPreferences.Editor edit = getPrefs(PREF_USER).edit();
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
        return getFloat2(PREF_USER, key, defValue);
    }

    /**
     * 获取PREF_USER下的持久化存储int值
     *
     * @param key      键值
     * @param defValue 缺省值
     * @return 持久存储的值  or  缺省值
     */
    public int getUserInt(String key, int defValue) {
        return getInt2(PREF_USER, key, defValue);
    }

    /**
     * 获取持久化存储long值
     *
     * @param key      键值
     * @param defValue 缺省值
     * @return 持久存储的值  or  缺省值
     */
    public Long getUserLong(String key, long defValue) {
        return getLong2(PREF_USER, key, defValue);
    }

    /**
     * The argument is the preferences file name, not a key. mode is a shared static; 0 is
     * Context.MODE_PRIVATE, and changing it affects every file opened here.
     */
    public final SharedPreferences getPrefs(String key) {
        return  BaseApplication.instance.getSharedPreferences(key, mode);
    }

    /**
     * 获取持久化存储String值
     *
     * @param key 键值
     * @return 持久存储的值
     */
    public String getUserString(String key) {
        // Returns "" rather than null when the key is missing.
        return getString2(PREF_USER, key, "");
    }

    /**
     * 获取持久化存储String值
     *
     * @param key      键值
     * @param defValue 缺省值
     * @return 持久存储的值 or 缺省值
     */
    public String getUserStringOrDefault(String key, String defValue) {
        return getString2(PREF_USER, key, defValue);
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
    public void saveNoteList(String KEY_NOTE_LIST, List<NoteListBean> noteListBeanList) {
        // 将各种信息转换为josn字符串
        Gson gson = new Gson();

        SharedPreferences prefs = getPrefs(PREF_USER);
        SharedPreferences.Editor editor = prefs.edit();

        String jsonStr = gson.toJson(noteListBeanList);
        editor.putString(KEY_NOTE_LIST, jsonStr);
        editor.commit();
    }
}
