/*
 * Handles the raw HTTP reply of an unbind call on SettingAedViewModel. It decides success from
 * both the HTTP status and the parsed body, then logs the outcome with terminalType. On success it
 * clears the stored current-device preferences. The outcome is posted to unbindResult either way.
 */
package unnamed;

import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Reads the raw unbind reply; on success the stored current-device fields are cleared. */
public final class UnbindResultConsumer implements Consumer<Response<ResponseBody>> {
    public final SettingAedViewModel viewModel;
    public final int terminalType;

    public UnbindResultConsumer(SettingAedViewModel viewModel, int terminalType) {
        this.viewModel = viewModel;
        this.terminalType = terminalType;
    }

    @Override
    public void accept(Response<ResponseBody> response) throws Exception {
        // A non-2xx status or an empty body counts as failure without any parsing.
        ResponseBody body = response.isSuccessful() ? response.body() : null;
        // body.string() consumes the response stream, so the body is read only here; an IO error
        // is thrown out of accept.
        boolean success = body != null && SettingRepository.parseRet(body.string(), false).success;
        Logger.i("SettingAedViewModel", "unbindDevice category=" + terminalType + " success=" + success);
        if (success) PreferenceSource.clearAedPreference();
        // postValue lets this run off the main thread, and false is posted too, so observers hear
        // both outcomes.
        viewModel.unbindResult.postValue(success);
    }
}
