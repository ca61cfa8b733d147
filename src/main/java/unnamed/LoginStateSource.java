package unnamed;

import android.text.TextUtils;

import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.vm.LoginViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Reads the stored user. Kind 0 emits the login status: 0 not logged in (or the refresh token
 * expired), 1 logged in, 2 the access token needs a refresh. Kind 1 emits the user itself.
 */
public final class LoginStateSource implements ObservableOnSubscribe<Object> {
    public final LoginViewModel viewModel;
    public final int kind;

    public LoginStateSource(LoginViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        User user = viewModel.accountRepository.getLoginUser();
        if (kind == 0) {
            int status;
            if (user == null || TextUtils.isEmpty(user.refreshToken) || user.isRefreshTokenExpired()) {
                status = 0;
            } else if (TextUtils.isEmpty(user.accessToken) || user.isAccessTokenExpired()) {
                status = 2;
            } else {
                status = 1;
            }
            emitter.onNext(status);
        } else if (user != null) {
            emitter.onNext(user);
        }
        emitter.onComplete();
    }
}
