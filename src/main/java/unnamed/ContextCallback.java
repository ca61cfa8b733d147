/*
 * Consumes the results of LoginViewModel's account requests. kind decides how o is read: a Ret for
 * 0, any value for 1, a Throwable for 2.
 */
package unnamed;

import android.content.Context;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.LoginViewModel;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/**
 * Account ending requests: 0 account deletion result, 1 logout result, 2 logout error. A deleted
 * account and any logout end the local session too.
 */
public final class ContextCallback implements Consumer {
    public final LoginViewModel viewModel;
    public final Context context;
    public final int kind;

    public ContextCallback(LoginViewModel viewModel, Context context, int kind) {
        this.viewModel = viewModel;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
                Ret ret = (Ret) o;
                viewModel.cancelAccount.postValue(ret.msg);
                // The server message is posted whether or not the request succeeded, but the local
                // logout runs only on success, with true where the logout cases pass false.
                if (ret.success) {
                    viewModel.accountRepository.forceLogout(context, true);
                }
                break;
            case 1:
                // The result value is ignored, so logout counts as done whatever the server
                // returned.
                viewModel.logoutResult.postValue(true);
                viewModel.accountRepository.forceLogout(context, false);
                break;
            default:
                // Even after the error, the local session still ends, so a failed request does not
                // leave the user signed in.
                Logger.e("LoginViewModel", "logout", (Throwable) o);
                viewModel.accountRepository.forceLogout(context, false);
                break;
        }
    }
}
