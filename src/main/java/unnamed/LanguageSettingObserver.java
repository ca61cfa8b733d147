/*
 * A LiveData observer for LanguageSettingActivity. Kind 0 rebuilds the six language slots and
 * their labels from an AedConfig and may replace the language option list. Any other kind hands
 * the value to ConfigSaveEmitter.showSaveResult.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.constant.LanguageConstant;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.view.setting.LanguageSettingActivity;

import java.util.ArrayList;


/** LanguageSettingActivity: kind 0 shows the stored config, kind 1 the save result. */
public final class LanguageSettingObserver implements Observer {
    public final LanguageSettingActivity activity;
    public final int kind;

    public LanguageSettingObserver(LanguageSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        LanguageSettingActivity a = activity;
        switch (kind) {
            case 0: {
                // A null config falls back to a new AedConfig, so the slots are still filled,
                // using that object's initial field values.
                AedConfig c = o == null ? new AedConfig() : (AedConfig) o;
                int[] ids = {c.language1, c.language2, c.language3, c.language4, c.language5, c.language6};
                // The list is replaced, not cleared, and filled in slot order. Each bean's pos
                // records its slot index, 0 to 5, which LocalConfigEmitter kind 14 reads to write
                // it back to language1 through language6.
                a.selectedLanguages = new ArrayList<>();
                for (int i = 0; i < ids.length; i++) {
                    LanguageBean bean = LanguageConstant.findLanguageById(ids[i]);
                    bean.pos = i;
                    a.selectedLanguages.add(bean);
                    a.languageTexts[i].setText(LanguageUtils.isZh() ? bean.chinaTranslation : bean.englishTranslation);
                    // A language_count of 0 shows all six rows; otherwise rows from that index on
                    // are hidden. For example, a count of 4 keeps slots 0 to 3 visible.
                    a.languageLayouts[i].setVisibility(c.language_count > 0 && i >= c.language_count ? View.GONE : View.VISIBLE);
                }
                // Without a language_option string, the earlier languageList and languageOptions
                // are kept.
                if (!TextUtils.isEmpty(c.language_option)) {
                    a.languageList = LanguageConstant.getLanguageList(c.language_option);
                    a.languageOptions = a.languageList;
                }
                break;
            }
            default:
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }
}
