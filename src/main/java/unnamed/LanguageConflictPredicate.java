/*
 * Checks one LanguageBean against LanguageSettingActivity's selectedLanguages list to find the
 * same language chosen in two slots.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.view.setting.LanguageSettingActivity;

import java.util.function.Predicate;

/** Kind 1: true when another slot of LanguageSettingActivity holds the same language. */
public final class LanguageConflictPredicate implements Predicate {
    public final int kind;
    public final LanguageSettingActivity activity;

    public LanguageConflictPredicate(int kind, LanguageSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            default:
                LanguageBean bean = (LanguageBean) o;
                for (LanguageBean other : activity.selectedLanguages) {
                    // The tested bean is skipped by reference, not by value, and null slots are
                    // ignored. Two slots match when their language_bluetooth ids are equal; for
                    // example, slots both holding id 5 make the test true for either one.
                    if (other != null && other != bean && other.language_bluetooth == bean.language_bluetooth) {
                        return true;
                    }
                }
                return false;
        }
    }
}
