/*
 * Saves the account of a successful login and the login mode, then passes the response on
 * unchanged so it can sit as a map step in a login stream.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.remote.response.LoginResp;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Function;

/**
 * Stores the user of a successful login: kind 0 logged in by phone, kind 1 by e-mail.
 */
public final class LoginMapper implements Function<Ret<LoginResp>, Ret<LoginResp>> {
    /**
     * Repository that stores the login; it is used only when the response succeeded and carries
     * data.
     */
    public final AccountRepository repository;
    public final String account;
    public final int kind;

    public LoginMapper(AccountRepository repository, String account, int kind) {
        this.repository = repository;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public Ret<LoginResp> apply(Ret<LoginResp> ret) {
        if (ret != null && ret.success && ret.data != null) {
            // The account goes into exactly one of the two middle arguments; kind 1 gives
            // saveLogin(data, null, account, userUid), and any kind other than 0 or 1 passes null
            // for both.
            repository.saveLogin(ret.data, kind == 0 ? account : null, kind == 1 ? account : null, ret.data.userUid);
            // The login mode is stored only after the login has been saved.
            PreferenceSource.setLoginMode(kind);
        }
        return ret;
    }
}
