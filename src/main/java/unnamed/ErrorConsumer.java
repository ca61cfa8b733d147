package unnamed;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.source.local.repository.GlobalError;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.FeedbackEditVM;

import io.reactivex.functions.Consumer;

/**
 * Errors of the ticket requests: 0 categories, 1 device model, 2 edit, 3 add, 4 detail, 5 solve.
 * Each is logged and shown; edit, add and solve also end the progress shown for them. Kind 6 is
 * the stored AED config read for the screen.
 */
public final class ErrorConsumer implements Consumer {
    public final FeedbackEditVM vm;
    public final int kind;

    public ErrorConsumer(FeedbackEditVM vm, int kind) {
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 6:
                vm.deviceConfig = (AedConfig) o;
                return;
            case 2:
            case 3:
            case 5:
                vm.uploading.postValue(false);
            default:
                Logger.e("FeedbackEditVM", "request " + kind, (Throwable) o);
                vm.toastMsg.postValue(GlobalError.getErrorMessage((Throwable) o));
        }
    }
}
