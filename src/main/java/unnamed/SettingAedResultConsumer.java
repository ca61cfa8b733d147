/*
 * RxJava callback shared by SettingAedViewModel's requests: one instance per kind turns a result
 * or an error into a value posted to the view model's LiveData. Error kinds cast the argument to
 * Throwable, so they must be wired as onError handlers and result kinds as onNext handlers.
 * postValue is used throughout, so this may run on any thread.
 */
package unnamed;

import com.norvefen.aedmanage.data.source.local.repository.GlobalError;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/**
 * Results of SettingAedViewModel requests. Local saves (1/2 Wi-Fi, 5/9 vital signs, 6/7 sharing,
 * 10/11 time zone, 12/13 network, 14/15 OTA, 16/18 whole config) post saveResult; 0 local read
 * error, 3/4 contact sync, 8 AED model error, 17 agreement versions, 19/20 SOS binding.
 */
public final class SettingAedResultConsumer implements Consumer {
    public final SettingAedViewModel viewModel;
    public final int kind;

    public SettingAedResultConsumer(SettingAedViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
                // Only logged; no LiveData changes for a failed local read.
                Logger.e("SettingAedViewModel", "getLocalAedConfig", (Throwable) o);
                break;
            case 1:
            case 5:
            case 6:
            case 10:
            case 12:
            case 14:
            case 16:
                viewModel.saveResult.postValue((Boolean) o);
                break;
            case 2:
            case 7:
            case 9:
            case 11:
            case 13:
            case 15:
            case 18:
                Logger.e("SettingAedViewModel", "save config " + kind, (Throwable) o);
                // Every failed save posts false, so the screen sees the same saveResult it would
                // get for a rejected save.
                viewModel.saveResult.postValue(false);
                break;
            case 3:
                // A null reply and a reply with success false both count as failed.
                viewModel.emergencyContactSyncResult.postValue(o != null && ((Ret) o).success);
                break;
            case 4:
                Logger.e("SettingAedViewModel", "syncEmergencyContactList", (Throwable) o);
                viewModel.emergencyContactSyncResult.postValue(false);
                break;
            case 8:
                // The error becomes a failed Ret carrying a readable message, the same Ret type
                // the success path posts.
                viewModel.aedModel.postValue(failure((Throwable) o));
                break;
            case 17:
                viewModel.privacyContent.postValue((Ret) o);
                break;
            case 19:
                viewModel.bindResult.postValue((Ret) o);
                break;
            default:
                Logger.e("SettingAedViewModel", "bindSos", (Throwable) o);
                viewModel.bindResult.postValue(failure((Throwable) o));
                break;
        }
    }

    /**
     * Builds a Ret with success false whose msg comes from GlobalError.getErrorMessage, so screens
     * can show it like a server error.
     */
    public static Ret failure(Throwable e) {
        Ret ret = Ret.newRet(false);
        ret.msg = GlobalError.getErrorMessage(e);
        return ret;
    }
}
