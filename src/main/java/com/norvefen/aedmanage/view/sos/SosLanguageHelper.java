/*
 * Turns a stored language setting into display text: a numeric id naming a known language with a
 * non-zero Bluetooth code yields its Chinese or English name per the UI language, and other values
 * come back unchanged.
 */
package com.norvefen.aedmanage.view.sos;

import android.content.Context;
import android.text.TextUtils;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.LanguageConstant;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.util.LanguageUtils;

public final class SosLanguageHelper {

    public static String displayLanguage(Context context, String languageConfig) {
        if (TextUtils.isEmpty(languageConfig)) {
            return context.getString(R.string.empty_placeholder);
        }
        // Input that fails to parse or is not positive keeps id 0, so a value such as en is
        // returned as it is.
        int id = 0;
        try {
            id = Integer.parseInt(languageConfig.trim());
        } catch (Exception ignored) {}
        if (id > 0) {
            LanguageBean lang = LanguageConstant.findLanguageById(id);
            if (lang != null && lang.language_bluetooth != 0) {
                return LanguageUtils.isZh() ? lang.chinaTranslation : lang.englishTranslation;
            }
        }
        return languageConfig;
    }
}
