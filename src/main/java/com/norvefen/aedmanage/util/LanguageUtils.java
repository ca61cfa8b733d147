/*
 * Keeps the app's chosen language as the label "中文" or "English" in a private SharedPreferences
 * file and turns it into a Locale. setLanguage writes the label and updates the current resources,
 * and attachBaseContext later reads it back to wrap a Context with that locale. Anything other
 * than "English", including no saved choice, means Chinese. Other helpers read the device default
 * locale or fetch a string resource in a given language without touching the stored choice.
 */
package com.norvefen.aedmanage.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtils {
    /**
     * Serves as both the preferences file name and the key inside it.
     */
    public static final String SELECT_LANGUAGE = "select_language";
    public static final String CHINESE = "中文";
    public static final String ENGLISH = "English";

    /**
     * 获取选择的语言
     */
    public static String getSelectLanguage(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(SELECT_LANGUAGE, Context.MODE_PRIVATE);
        // An empty string means no language has been chosen yet.
        return preferences.getString(SELECT_LANGUAGE, "");
    }



    /**
     * 配置语言：中文（默认）、英文
     *
     * @param context 上下文
     * @param isZH    是否中文 true：中文；false：英文
     */
    public static void setLanguage(Context context, boolean isZH) {
        SharedPreferences preferences =
                context.getSharedPreferences(SELECT_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECT_LANGUAGE, isZH ? CHINESE : ENGLISH);
        // apply writes to disk in the background, but later reads from the same preferences see
        // the new value at once.
        editor.apply();

        Configuration config = context.getResources().getConfiguration();
        config.setLocale(isZH ? Locale.CHINESE : Locale.ENGLISH);
        // Only the Resources configuration changes; views already inflated keep their old text
        // until they are recreated.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * 检查应用语言是否中文
     */
    public static Boolean isChinese(Context context) {
        // Returns false when nothing has been saved, even though the other methods fall back to
        // Chinese in that case.
        return CHINESE.equals(context.getSharedPreferences(SELECT_LANGUAGE, Context.MODE_PRIVATE)
                .getString(SELECT_LANGUAGE, ""));
    }

    /**
     * 获取系统语言
     */
    public static String getLocaleLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 得到支持的本地语言（目前仅支持中文和英文），如果不符合条件则返回应用默认的语言
     */
    public static Locale getSupportLanguage(String locale) {
        // Takes the stored labels, not ISO codes: "English" gives ENGLISH, while null, empty, "中文"
        // or any other string gives CHINESE.
        if (TextUtils.isEmpty(locale)) {
            return Locale.CHINESE;
        }

        if (locale.equals(CHINESE)) {
            return Locale.CHINESE;
        } else if (locale.equals(ENGLISH)) {
            return Locale.ENGLISH;
        } else {
            return Locale.CHINESE;
        }
    }

    /**
     * 是否支持的语言，目前只支持中文和英文
     */
    public static boolean isSupportLanguage(String language) {
        // Compares ISO codes ("zh", "en") from Locale.getLanguage(), unlike getSupportLanguage,
        // which takes the stored labels.
        return language.equals(Locale.CHINESE.getLanguage()) ||
                language.equals(Locale.ENGLISH.getLanguage());
    }

    public static Locale getSystemPreferredLanguage() {
        return Locale.getDefault();
    }


    /**
     * 获取指定语言环境中的字符串
     */
    public static String getLanguage(Context context, String language, int resId) {
        // The configuration is a copy, so the caller's context keeps its own locale; only
        // tempContext resolves resId in the requested language.
        Locale currentLocale = new Locale(language);

        Configuration tempConfig = new Configuration(context.getResources().getConfiguration());
        tempConfig.setLocale(currentLocale);
        Context tempContext = context.createConfigurationContext(tempConfig);
        return tempContext.getResources().getString(resId);
    }

    public static boolean isZh() {
        // isZh and isDe look at the device default locale, not the language stored in preferences.
        return LanguageUtils.getLocaleLanguage().equals("zh");
    }

    public static boolean isDe() {
        return LanguageUtils.getLocaleLanguage().equals("de");
    }




    /**
     * 根据选择语言配置语言
     */
    public static Context attachBaseContext(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SELECT_LANGUAGE, Context.MODE_PRIVATE);
        String language = sp.getString(SELECT_LANGUAGE, "");
        Logger.i("LanguageUtils", "attachBaseContext: 语言" + language);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // Only the exact label "English" selects English, matching getSupportLanguage. The locale
        // takes effect only where the returned context is used in place of the one passed in.
        config.setLocale(ENGLISH.equals(language) ? Locale.ENGLISH : Locale.CHINESE);
        return context.createConfigurationContext(config);
    }
}
