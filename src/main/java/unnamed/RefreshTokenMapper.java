/*
 * Rx mapper applied to a token refresh response: a successful LoginResp is copied into the user,
 * saved through the repository and cached in memory, and then the kind decides whether the Ret or
 * the stored Authorization is returned.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.data.model.remote.response.LoginResp;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.aedmanage.util.TokenRefreshHelper;
import com.norvefen.base.exception.ServerRetException;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Function;

/**
 * Stores the tokens of a successful refresh. Kind 0 passes the Ret on; kind 1 gives the new
 * Authorization header value and fails when the refresh did.
 */
public final class RefreshTokenMapper implements Function {
    public final AccountRepository repository;
    public final User user;
    public final int kind;

    public RefreshTokenMapper(AccountRepository repository, User user, int kind) {
        this.repository = repository;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Ret<LoginResp> ret = (Ret<LoginResp>) o;
        // A null Ret, a failed one or one without data all count as failure and leave the stored
        // user untouched.
        boolean ok = ret != null && ret.success && ret.data != null;
        if (ok) {
            TokenRefreshHelper.copyLoginTokens(user, ret.data);
            repository.updateUser(user);
            repository.memorySource.put("user", user);
        }
        if (kind == 0) {
            return ret;
        }
        if (!ok) {
            // A null Ret fails with a null code and a fixed message; otherwise the server's code
            // and message are used.
            throw new ServerRetException(ret == null ? null : ret.code, ret == null ? "refresh token failed" : ret.msg);
        }
        return PreferenceSource.getAuthorization();
    }
}
