/*
 * Reads and writes values in the app's default SharedPreferences, using commit so each write is
 * stored before the call returns. The plain get and set methods use the key as given. The user
 * variants first read the String stored under "user" and use key + "_" + that value. For example,
 * key "token" with user "u1" becomes "token_u1", and with no user stored it becomes "token_".
 */
package com.norvefen.aedmanage.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

/**
 * @Description SharedPreferences工具类
 */
public class SharedPreferencesUtil {
    //获得编辑器
    public static Editor getEditor(Context ctx) {
        // Returns a fresh editor on each call, so each setter commits only its own change.
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit();
    }

    //清除
    public static void clear(Context ctx) {
        Editor editor = getEditor(ctx);
        editor.clear();
        // Wipes every key, "user" included, so later user-scoped calls use an empty suffix.
        editor.commit();
    }

    //获取基本贮存值
    public static Boolean getSharedPreferences(Context ctx, String key, Boolean defVal) {
        SharedPreferences perferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        // defVal is unboxed for getBoolean, so a null default throws NullPointerException. A key
        // stored with a different type throws ClassCastException.
        return perferences.getBoolean(key, defVal);
    }

    public static String getUserSharedPreferences(Context ctx, String key, String defVal) {
        // Reads the current user again on every call, so changing the stored "user" value switches
        // which keys are read.
        String user = SharedPreferencesUtil.getSharedPreferences(ctx, "user", "");
        SharedPreferences perferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return perferences.getString(key + "_" + user, defVal);
    }

    public static int getUserSharedPreferences(Context ctx, String key, int defVal) {
        String user = SharedPreferencesUtil.getSharedPreferences(ctx, "user", "");
        SharedPreferences perferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return perferences.getInt(key + "_" + user, defVal);
    }

    public static Boolean getUserSharedPreferences(Context ctx, String key, Boolean defVal) {
        String user = SharedPreferencesUtil.getSharedPreferences(ctx, "user", "");
        SharedPreferences perferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return perferences.getBoolean(key + "_" + user, defVal);
    }

    public static long getUserSharedPreferences(Context ctx, String key, long defVal) {
        String user = SharedPreferencesUtil.getSharedPreferences(ctx, "user", "");
        SharedPreferences perferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return perferences.getLong(key + "_" + user, defVal);
    }

    public static int getSharedPreferences(Context ctx, String key, int defVal) {
        SharedPreferences perferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return perferences.getInt(key, defVal);
    }

    public static String getSharedPreferences(Context ctx, String key, String defVal) {
        SharedPreferences perferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return perferences.getString(key, defVal);
    }

    public static long getSharedPreferences(Context ctx, String key, long defVal) {
        SharedPreferences perferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return perferences.getLong(key, defVal);
    }

    //添加 基本信息
    public static void setEditor(Context ctx, String key, Boolean value) {
        Editor editor = getEditor(ctx);
        // value is unboxed, so null throws NullPointerException. commit writes synchronously, and
        // its success result is ignored.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setEditor(Context ctx, String key, int value) {
        Editor editor = getEditor(ctx);
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setEditor(Context ctx, String key, String value) {
        Editor editor = getEditor(ctx);
        editor.putString(key, value);
        editor.commit();
    }

    public static void setEditor(Context ctx, String key, long value) {
        Editor editor = getEditor(ctx);
        editor.putLong(key, value);
        editor.commit();
    }

    public static void setUserEditor(Context ctx, String key, int value) {
        //按当前登录用户区分键
        String user = SharedPreferencesUtil.getSharedPreferences(ctx, "user", "");
        Editor editor = getEditor(ctx);
        editor.putInt(key + "_" + user, value);
        editor.commit();
    }

    public static void setUserEditor(Context ctx, String key, long value) {
        //按当前登录用户区分键
        String user = SharedPreferencesUtil.getSharedPreferences(ctx, "user", "");
        Editor editor = getEditor(ctx);
        editor.putLong(key + "_" + user, value);
        editor.commit();
    }

    public static void setUserEditor(Context ctx, String key, Boolean value) {
        //按当前登录用户区分键
        String user = SharedPreferencesUtil.getSharedPreferences(ctx, "user", "");
        Editor editor = getEditor(ctx);
        editor.putBoolean(key + "_" + user, value);
        editor.commit();
    }

    public static void setUserEditor(Context ctx, String key, String value) {
        //按当前登录用户区分键
        String user = SharedPreferencesUtil.getSharedPreferences(ctx, "user", "");
        Editor editor = getEditor(ctx);
        editor.putString(key + "_" + user, value);
        editor.commit();
    }
}
