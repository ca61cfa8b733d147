/*
 * Defines numeric language IDs from 0 to 51 and builds LanguageBean lists from them, with ID 0
 * meaning no language. getAllLanguages creates a new list on every call, ordered by ID, with the
 * '--' entry from getNoneLanguage last. findLanguageById and both getLanguageList variants build
 * on that list. The filtered getLanguageList reads a string of '0'/'1' characters indexed by
 * language ID, keeps only entries marked '1', and always ends its result with a '--' entry.
 */
package com.norvefen.aedmanage.constant;

import android.text.TextUtils;

import com.norvefen.aedmanage.data.model.local.LanguageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ID values also serve as character positions in the support string read by
 * getLanguageList(String), so changing an ID changes which position of that string turns the
 * language on.
 */
public class LanguageConstant {
    /**
     * 无效语言ID
     */
    public static final int LANGUAGE_NONE = 0;

    /**
     * 语言选项所占字节数
     */
    public static final int LANGUAGE_OPTION_BYTE_LENGTH = 8;
    /**
     * 语言ID下限
     */
    public static final int LANGUAGE_MIN = 0;
    /**
     * 德语-German
     */
    public static final int LANGUAGE_DE = 1;
    /**
     * 英语-English
     */
    public static final int LANGUAGE_EN = 2;
    /**
     * 法语-French
     */
    public static final int LANGUAGE_FR = 3;
    /**
     * 意大利语-Italian
     */
    public static final int LANGUAGE_IT = 4;
    /**
     * 葡萄牙语（欧洲）-Portuguese - European
     */
    public static final int LANGUAGE_PT = 5;
    /**
     * 葡萄牙语（巴西）-Portuguese - Brazil
     */
    public static final int LANGUAGE_PB = 6;
    /**
     * 西班牙语-Spanish
     */
    public static final int LANGUAGE_ES = 7;
    /**
     * 加泰罗尼亚语-Catalan
     */
    public static final int LANGUAGE_CA = 8;
    /**
     * 波兰语-Polish
     */
    public static final int LANGUAGE_PL = 9;
    /**
     * 捷克语-Czech
     */
    public static final int LANGUAGE_CS = 10;
    /**
     * 丹麦语-Danish
     */
    public static final int LANGUAGE_DA = 11;
    /**
     * 瑞典语-Swedish
     */
    public static final int LANGUAGE_SV = 12;
    /**
     * 芬兰语-Finnish
     */
    public static final int LANGUAGE_FI = 13;
    /**
     * 挪威语-Norwegian
     */
    public static final int LANGUAGE_NN = 14;
    /**
     * 中文-Chinese
     */
    public static final int LANGUAGE_ZH = 15;
    /**
     * 俄语-Russian
     */
    public static final int LANGUAGE_RU = 16;
    /**
     * 阿塞拜疆语-Azerbaijani
     */
    public static final int LANGUAGE_AZ = 17;
    /**
     * 希腊语-Greek
     */
    public static final int LANGUAGE_EL = 18;
    /**
     * 土耳其语-Turkish
     */
    public static final int LANGUAGE_TR = 19;
    /**
     * 荷兰语-Dutch
     */
    public static final int LANGUAGE_NL = 20;
    /**
     * 阿拉伯语-Arabic
     */
    public static final int LANGUAGE_AR = 21;
    /**
     * 波斯语-Persian
     */
    public static final int LANGUAGE_FA = 22;
    /**
     * 泰语-Thai
     */
    public static final int LANGUAGE_TH = 23;
    /**
     * 日语-Japanese
     */
    public static final int LANGUAGE_JA = 24;
    /**
     * 立陶宛语-Lithuanian
     */
    public static final int LANGUAGE_LT = 25;
    /**
     * 希伯来语-Hebrew
     */
    public static final int LANGUAGE_HE = 26;
    /**
     * 匈牙利语-Hungarian
     */
    public static final int LANGUAGE_HU = 27;
    /**
     * 冰岛语-Icelandic
     */
    public static final int LANGUAGE_IS = 28;
    /**
     * 罗马尼亚语-Romanian
     */
    public static final int LANGUAGE_RO = 29;
    /**
     * 斯洛伐克语-Slovak
     */
    public static final int LANGUAGE_SK = 30;
    /**
     * 韩语-Korean
     */
    public static final int LANGUAGE_KO = 31;
    /**
     * 马其顿语-Macedonian
     */
    public static final int LANGUAGE_MK = 32;
    /**
     * 保加利亚语-Bulgarian
     */
    public static final int LANGUAGE_BG = 33;
    /**
     * 斯洛文尼亚语-Slovenian
     */
    public static final int LANGUAGE_SL = 34;
    /**
     * 塞尔维亚语-Serbian
     */
    public static final int LANGUAGE_SR = 35;
    /**
     * 克罗地亚语-Croatian
     */
    public static final int LANGUAGE_HR = 36;
    /**
     * 哈萨克语-Kazakh
     */
    public static final int LANGUAGE_KK = 37;
    /**
     * 马来语-Malay
     */
    public static final int LANGUAGE_MS = 38;
    /**
     * 爱尔兰语-Irish
     */
    public static final int LANGUAGE_GA = 39;
    /**
     * 威尔士语-Welsh
     */
    public static final int LANGUAGE_CY = 40;
    /**
     * 蒙古语-Mongolian
     */
    public static final int LANGUAGE_ML = 41;
    /**
     * 粵語-Yue
     */
    public static final int LANGUAGE_YL = 42;
    /**
     * 泰米尔语-Tamil
     */
    public static final int LANGUAGE_TL = 43;
    /**
     * 印地语-Hindi
     */
    public static final int LANGUAGE_HD = 44;
    /**
     * 拉脱维亚语-Latvian
     */
    public static final int LANGUAGE_LV = 45;

    /**
     * 印尼语-Indonesian
     */
    public static final int LANGUAGE_ID = 46;
    /**
     * 乌克兰语-Ukrainian
     */
    public static final int LANGUAGE_UK = 47;
    /**
     * 马耳他语-Maltese
     */
    public static final int LANGUAGE_MT = 48;
    /**
     * 爱沙尼亚语-Estonian
     */
    public static final int LANGUAGE_ET = 49;
    /**
     * 菲律宾语-Filipino
     */
    public static final int LANGUAGE_TL2 = 50;
    /**
     * 巴斯克语-Euskara
     */
    public static final int LANGUAGE_EU = 51;

    /**
     * Allocates new beans on every call, so a caller can change the returned list or its beans
     * without affecting later calls. The raw ArrayList return type is converted unchecked to
     * List<LanguageBean> by getFullLanguageList and getLanguageList(String).
     */
    public static ArrayList getAllLanguages() {
        ArrayList<LanguageBean> result = new ArrayList<>();
        // Entries are added in ascending ID order from 1 to 51. Each one gets its name in its own
        // language, its Chinese name, its English name, its ID and false.
        result.add(new LanguageBean("Deutsch", "德语", "German", LANGUAGE_DE, false));
        result.add(new LanguageBean("English", "英语", "English", LANGUAGE_EN, false));
        result.add(new LanguageBean("Français", "法语", "French", LANGUAGE_FR, false));
        result.add(new LanguageBean("Italiano", "意大利语", "Italian", LANGUAGE_IT, false));
        result.add(new LanguageBean("Português - Europeu", "葡萄牙语（欧洲）", "Portuguese - European", LANGUAGE_PT, false));
        result.add(new LanguageBean("Português - Brasil", "葡萄牙语（巴西）", "Portuguese - Brazil", LANGUAGE_PB, false));
        result.add(new LanguageBean("Español", "西班牙语", "Spanish", LANGUAGE_ES, false));
        result.add(new LanguageBean("Català", "加泰罗尼亚语", "Catalan", LANGUAGE_CA, false));
        result.add(new LanguageBean("Polski", "波兰语", "Polish", LANGUAGE_PL, false));
        result.add(new LanguageBean("Čeština", "捷克语", "Czech", LANGUAGE_CS, false));
        result.add(new LanguageBean("Dansk", "丹麦语", "Danish", LANGUAGE_DA, false));
        result.add(new LanguageBean("Svenska", "瑞典语", "Swedish", LANGUAGE_SV, false));
        result.add(new LanguageBean("Suomi", "芬兰语", "Finnish", LANGUAGE_FI, false));
        result.add(new LanguageBean("Norsk", "挪威语", "Norwegian", LANGUAGE_NN, false));
        result.add(new LanguageBean("中文", "中文", "Chinese", LANGUAGE_ZH, false));
        result.add(new LanguageBean("Русский", "俄语", "Russian", LANGUAGE_RU, false));
        result.add(new LanguageBean("Azərbaycan", "阿塞拜疆语", "Azerbaijani", LANGUAGE_AZ, false));
        result.add(new LanguageBean("Ελληνικά", "希腊语", "Greek", LANGUAGE_EL, false));
        result.add(new LanguageBean("Türkçe", "土耳其语", "Turkish", LANGUAGE_TR, false));
        result.add(new LanguageBean("Nederlands", "荷兰语", "Dutch", LANGUAGE_NL, false));
        result.add(new LanguageBean("العربية", "阿拉伯语", "Arabic", LANGUAGE_AR, false));
        result.add(new LanguageBean("فارسی", "波斯语", "Persian", LANGUAGE_FA, false));
        result.add(new LanguageBean("ไทย", "泰语", "Thai", LANGUAGE_TH, false));
        result.add(new LanguageBean("日本語", "日语", "Japanese", LANGUAGE_JA, false));
        result.add(new LanguageBean("Lietuvių", "立陶宛语", "Lithuanian", LANGUAGE_LT, false));
        result.add(new LanguageBean("עברית", "希伯来语", "Hebrew", LANGUAGE_HE, false));
        result.add(new LanguageBean("Magyar", "匈牙利语", "Hungarian", LANGUAGE_HU, false));
        result.add(new LanguageBean("Íslenska", "冰岛语", "Icelandic", LANGUAGE_IS, false));
        result.add(new LanguageBean("Română", "罗马尼亚语", "Romanian", LANGUAGE_RO, false));
        result.add(new LanguageBean("Slovenčina", "斯洛伐克语", "Slovak", LANGUAGE_SK, false));
        result.add(new LanguageBean("한국어", "韩语", "Korean", LANGUAGE_KO, false));
        result.add(new LanguageBean("Македонски", "马其顿语", "Macedonian", LANGUAGE_MK, false));
        result.add(new LanguageBean("български", "保加利亚语", "Bulgarian", LANGUAGE_BG, false));
        result.add(new LanguageBean("Slovenščina", "斯洛文尼亚语", "Slovenian", LANGUAGE_SL, false));
        result.add(new LanguageBean("Српски", "塞尔维亚语", "Serbian", LANGUAGE_SR, false));
        result.add(new LanguageBean("Hrvatski", "克罗地亚语", "Croatian", LANGUAGE_HR, false));
        result.add(new LanguageBean("Қазақша", "哈萨克语", "Kazakh", LANGUAGE_KK, false));
        result.add(new LanguageBean("Bahasa Melayu", "马来语", "Malay", LANGUAGE_MS, false));
        result.add(new LanguageBean("Gaeilge", "爱尔兰语", "Irish", LANGUAGE_GA, false));
        result.add(new LanguageBean("Cymraeg", "威尔士语", "Welsh", LANGUAGE_CY, false));
        result.add(new LanguageBean("Монгол", "蒙古语", "Mongolian", LANGUAGE_ML, false));
        result.add(new LanguageBean("粵語", "粤语", "Yue", LANGUAGE_YL, false));
        result.add(new LanguageBean("தமிழ்", "泰米尔语", "Tamil", LANGUAGE_TL, false));
        result.add(new LanguageBean("हिन्दी", "印地语", "Hindi", LANGUAGE_HD, false));
        result.add(new LanguageBean("Latvijas", "拉脱维亚语", "Latvian", LANGUAGE_LV, false));
        result.add(new LanguageBean("Indonesia", "印尼语", "Indonesian", LANGUAGE_ID, false));
        result.add(new LanguageBean("Українська", "乌克兰语", "Ukrainian", LANGUAGE_UK, false));
        result.add(new LanguageBean("Malti", "马耳他语", "Maltese", LANGUAGE_MT, false));
        result.add(new LanguageBean("Eesti", "爱沙尼亚语", "Estonian", LANGUAGE_ET, false));
        result.add(new LanguageBean("Filipino", "菲律宾语", "Filipino", LANGUAGE_TL2, false));
        result.add(new LanguageBean("Euskara", "巴斯克语", "Euskara", LANGUAGE_EU, false));

        // The '--' entry must stay last, because getLanguageList(String) skips the final element
        // by index and then appends its own '--'. Moving it would leave out a real language and
        // test '--' against the string like any other entry.
        result.add(getNoneLanguage());
        return result;
    }

    /**
     * Returns a new bean each time, with '--' for all three names and ID 0, and serves as the
     * fallback for unset or unknown IDs.
     */
    public static LanguageBean getNoneLanguage() {
        return new LanguageBean("--", "--", "--", LANGUAGE_NONE, false);
    }

    /**
     * Linear search over a freshly built list, so each lookup allocates all 52 beans. For example,
     * 15 returns the 中文 entry, while 0, 52 or -1 each return a new '--' entry.
     */
    public static LanguageBean findLanguageById(int languageId) {
        // Answers the no-language ID before building the list.
        if (languageId == LANGUAGE_NONE) {
            return getNoneLanguage();
        }
        for (LanguageBean languageBean : getFullLanguageList()) {
            if (languageBean.language_bluetooth == languageId) {
                return languageBean;
            }
        }
        // Any ID with no matching entry falls back to '--' instead of null, so callers need no
        // null check.
        return getNoneLanguage();
    }

    public static List<LanguageBean> getFullLanguageList() {
        return getAllLanguages();
    }

    /**
     * Delegates without filtering and returns every language plus '--'.
     */
    public static List<LanguageBean> getLanguageList() {
        return getFullLanguageList();
    }

    /**
     * Position n of languageOptionSupported turns on language ID n only when it is '1'. Any other
     * character, or a position past the end of the string, leaves the language out. For example,
     * "0110" yields German (1), English (2) and '--': French (3) is off, and every ID from 4 up
     * lies beyond the string.
     */
    public static List<LanguageBean> getLanguageList(String languageOptionSupported) {
        ArrayList<LanguageBean> result = getAllLanguages();
        // A null or empty string means no restriction, so the method returns every language plus
        // '--' as a new list.
        if(TextUtils.isEmpty(languageOptionSupported)) {
            return new ArrayList<>(result);
        }
        ArrayList<LanguageBean> ret = new ArrayList<>();
        // Stops one short of the end to skip the '--' built by getAllLanguages, because a fresh
        // '--' is appended after filtering. Since every real ID is at least 1, character 0 of the
        // string is never read.
        for(int i = 0; i < result.size() - 1; i++) {//移除NONE，等待添加到末尾
            LanguageBean languageBean = result.get(i);
            // The bounds check keeps charAt from throwing when an ID lies beyond a short string.
            if(languageBean.language_bluetooth >= LANGUAGE_MIN && languageBean.language_bluetooth < languageOptionSupported.length()
                    && languageOptionSupported.charAt(languageBean.language_bluetooth) == '1') {//添加支持的语言
                ret.add(languageBean);
            }
        }
        // '--' is appended even when nothing matched, so the result always has at least one entry.
        ret.add(getNoneLanguage());
        return ret;
    }
}
