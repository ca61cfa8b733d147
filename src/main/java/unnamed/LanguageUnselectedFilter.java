package unnamed;

import com.norvefen.aedmanage.data.model.local.LanguageBean;

import java.util.function.Predicate;

/** Kind 0: keeps the language slots that hold a language (id other than LANGUAGE_NONE). */
public final class LanguageUnselectedFilter implements Predicate {
    public final int kind;

    public LanguageUnselectedFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            default:
                return o != null && ((LanguageBean) o).language_bluetooth != 0;
        }
    }
}
