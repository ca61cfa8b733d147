/*
 * Routes RxJava results and errors for the AED settings screen into the LiveData fields of a
 * SettingAedViewModel. The action code fixed at construction picks the branch, which casts the
 * incoming object to the type that branch expects (Ret, Boolean, Throwable or AedConfig) and posts
 * with postValue, so it may run off the main thread. Branches that receive a Throwable post a
 * substitute value, such as null, false, an empty list, a failed Ret or a fallback flag, instead
 * of leaving the field unchanged.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.remote.response.SosOtaUpdateInfo;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.GlobalError;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class SettingAedConsumer implements Consumer {

    /**
     * Codes 0 to 28 have their own branches; every other value, negative ones included, treats the
     * input as an AedConfig.
     */
    public final int action;
    public final SettingAedViewModel viewModel;

    public SettingAedConsumer(SettingAedViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (action) {
            case 0:
                MutableLiveData sosInfo = viewModel.sosOtaUpdateInfo;
                Ret ret = (Ret) o;
                // A missing Ret, a failed call or absent data each post null, so observers see a
                // single empty state.
                if (ret != null && ret.success && ret.data != null) {
                    sosInfo.postValue((SosOtaUpdateInfo) ret.data);
                } else {
                    sosInfo.postValue(null);
                }
                break;
            case 1:
                Logger.e("SettingAedViewModel", "loadSosOtaUpdateInfo", (Throwable) o);
                viewModel.sosOtaUpdateInfo.postValue(null);
                break;
            case 2:
                // Several operations share saveResult: actions 2, 9, 14, 16, 19 and 21 post the
                // Boolean they receive, and 3, 10, 15, 17, 20 and 22 post false.
                viewModel.saveResult.postValue((Boolean) o);
                break;
            case 3:
                viewModel.saveResult.postValue(false);
                break;
            case 4:
                Logger.e("SettingAedViewModel", "unbindDevice", (Throwable) o);
                // unbindResult is written only in this branch, always with false.
                viewModel.unbindResult.postValue(false);
                break;
            case 5:
                MutableLiveData medicPhone = viewModel.medicPhoneList;
                Ret retPhones = (Ret) o;
                if (retPhones != null && retPhones.success && retPhones.data != null) {
                    medicPhone.postValue((List) retPhones.data);
                } else {
                    // The phone list always receives a list, empty on failure and never null.
                    medicPhone.postValue(new ArrayList<>());
                }
                break;
            case 6:
                Logger.e("SettingAedViewModel", "loadMedicPhoneList", (Throwable) o);
                viewModel.medicPhoneList.postValue(new ArrayList<>());
                break;
            case 7:
                viewModel.shareAedInfo.postValue((Ret) o);
                break;
            case 8:
                // A failed Ret carrying the error's message is posted in place of a server
                // response, so shareAedInfo always receives a Ret.
                Ret shareAd = Ret.newRet(false);
                shareAd.msg = GlobalError.getErrorMessage((Throwable) o);
                viewModel.shareAedInfo.postValue(shareAd);
                break;
            case 9:
                viewModel.saveResult.postValue((Boolean) o);
                break;
            case 10:
                viewModel.saveResult.postValue(false);
                break;
            case 11:
                Ret otaResult = (Ret) o;
                viewModel.otaResult.postValue(otaResult);
                break;
            case 12:
                MutableLiveData emergencyContactList = viewModel.emergencyContactList;
                Ret retContacts = (Ret) o;
                // Non-empty data is posted whatever success says; empty data is posted only when
                // success is true; anything else becomes a new empty list. For example, success
                // false with two contacts posts both, and success false with an empty list posts a
                // new empty list.
                if (retContacts != null && retContacts.data != null && !((List) retContacts.data).isEmpty()) {
                    emergencyContactList.postValue((List) retContacts.data);
                } else if (retContacts != null && retContacts.success && retContacts.data != null) {
                    emergencyContactList.postValue((List) retContacts.data);
                } else {
                    emergencyContactList.postValue(new ArrayList<>());
                }
                break;
            case 13:
                Logger.e("SettingAedViewModel", "loadEmergencyContactList", (Throwable) o);
                viewModel.emergencyContactList.postValue(new ArrayList<>());
                break;
            case 14:
                viewModel.saveResult.postValue((Boolean) o);
                break;
            case 15:
                viewModel.saveResult.postValue(false);
                break;
            case 16:
                viewModel.saveResult.postValue((Boolean) o);
                break;
            case 17:
                viewModel.saveResult.postValue(false);
                break;

            case 18:
                // The OTA error becomes a failed Ret with the error message, the same type case 11
                // posts.
                Ret otaFailure = Ret.newRet(false);
                otaFailure.msg = GlobalError.getErrorMessage((Throwable) o);
                viewModel.otaResult.postValue(otaFailure);
                break;
            case 19:
                viewModel.saveResult.postValue((Boolean) o);
                break;
            case 20:
                viewModel.saveResult.postValue(false);
                break;
            case 21:
                viewModel.saveResult.postValue((Boolean) o);
                break;
            case 22:
                viewModel.saveResult.postValue(false);
                break;
            case 23:
                viewModel.bindResult.postValue((Ret) o);
                break;
            case 24:
                Ret bind = Ret.newRet(false);
                bind.msg = GlobalError.getErrorMessage((Throwable) o);
                viewModel.bindResult.postValue(bind);
                Logger.e("SettingAedViewModel", "bindAed", (Throwable) o);
                break;
            case 25:
                // hasConfig is false only when the Boolean is false and no device number is
                // stored; false with a stored number still posts true.
                boolean hasConfig = (!(Boolean) o && TextUtils.isEmpty(PreferenceSource.getAEDDeviceNo())) ? false : true;
                viewModel.hasConfig.postValue(hasConfig);
                break;
            case 26:
                Logger.e("SettingAedViewModel", "getNetAedConfig", (Throwable) o);
                // On error the result depends only on whether a device number is stored.
                viewModel.hasConfig.postValue(!TextUtils.isEmpty(PreferenceSource.getAEDDeviceNo()));
                break;
            case 27:
                viewModel.shareAedResult.postValue((Ret) o);
                break;
            case 28:
                Throwable e = (Throwable) o;
                Logger.e("SettingAedViewModel", "shareAed", e);
                Ret r = Ret.newRet(false);
                r.msg = GlobalError.getErrorMessage(e);
                viewModel.shareAedResult.postValue(r);
                break;
            default:
                viewModel.aedConfig.postValue((AedConfig) o);
        }
    }
}
