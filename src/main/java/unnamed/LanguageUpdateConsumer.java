/*
 * Applies a received LanguageBean to the bean shown at one list position: it copies four fields
 * into the held bean in place, so every holder of that object sees the change, then rewrites the
 * label at the same position in the activity's languageTexts.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.view.setting.LanguageSettingActivity;

import java.util.function.Consumer;

public final class LanguageUpdateConsumer implements Consumer {

    public final LanguageSettingActivity activity;
    public final int position;
    public final LanguageBean bean;

    public LanguageUpdateConsumer(LanguageSettingActivity activity, LanguageBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void accept(Object obj) {
        LanguageBean data = (LanguageBean) obj;
        int defaultPosition = LanguageSettingActivity.DEFAULT_POSITION;
        bean.language_bluetooth = data.language_bluetooth;
        bean.language = data.language;
        bean.chinaTranslation = data.chinaTranslation;
        bean.englishTranslation = data.englishTranslation;
        // A Chinese UI shows chinaTranslation and every other locale shows englishTranslation;
        // position must be a valid index into languageTexts.
        activity.languageTexts[position].setText(LanguageUtils.isZh() ? data.chinaTranslation :  LanguageUtils.isDe() ? data.englishTranslation : data.englishTranslation);
    }
}
