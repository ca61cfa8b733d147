/*
 * Routes values from one Consumer callback to one of nine handlers, picked by the int given at
 * construction: types 0 to 7 each serve a single receiver class, and any other type falls to the
 * Wi-Fi settings handler. Each branch casts both the stored target and the incoming value without
 * checks, so both must match that type. Handlers write the value into fields and views of the
 * receiver. Some branches also pass it on to static dialog callbacks, the SOS device controller or
 * the EventBus.
 */
package unnamed;

import android.location.Location;
import android.net.wifi.ScanResult;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.local.TimeZoneBean;
import com.norvefen.aedmanage.data.model.remote.response.CountryPhoneItem;
import com.norvefen.aedmanage.databinding.ActivitySosMedicPhoneBinding;
import com.norvefen.aedmanage.databinding.ActivitySosSettingLanguageBinding;
import com.norvefen.aedmanage.databinding.ActivityWifiSettingBinding;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.util.PictureSelectorUtil;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.dialog.AddEmergencyContactDialog;
import com.norvefen.aedmanage.view.dialog.SelectAreaCodeDialog;
import com.norvefen.aedmanage.view.dialog.SelectMedicPhoneDialog;
import com.norvefen.aedmanage.view.home.ProblemReportActivity;
import com.norvefen.aedmanage.view.setting.TimeZoneSettingActivity;
import com.norvefen.aedmanage.view.setting.WifiSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosEmergencyContactSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosLanguageSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosMedicPhoneSettingActivity;

import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;

/** {@link Consumer} that hands each value to one of several screens or dialogs, chosen by its type. */
public final class DispatchingConsumer implements Consumer {
    /**
     * Selects the branch in accept; it must agree with the runtime type of target, or the cast in
     * that branch throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public DispatchingConsumer(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        Object receiver = this.target;
        switch (i) {
            // Type 0 only forwards the value, as a Location, to an androidx Consumer.
            case 0:
                ((androidx.core.util.Consumer) receiver).accept((Location) obj);
                return;
            case 1:
                ProblemReportActivity problemReportActivity = (ProblemReportActivity) receiver;
                // The state is stored on the activity before branching, so it stays recorded even
                // for values other than 0 and 1, which do nothing else.
                problemReportActivity.cameraState = ((Integer) obj).intValue();
                int state = problemReportActivity.cameraState;
                if (state == 0) {
                    // For state 0, onPermissionRequestSuccess runs at once when the permission is
                    // already held; otherwise the permission is asked for with
                    // requestPermission(true).
                    if (problemReportActivity.hasPermission(problemReportActivity.getPermission())) {
                        problemReportActivity.onPermissionRequestSuccess();
                        return;
                    } else {
                        problemReportActivity.requestPermission(true);
                        return;
                    }
                } else if (state == 1) {
                    PictureSelectorUtil.pickFromGallery(problemReportActivity);
                    return;
                } else {
                    return;
                }
            case 2:
                DialogFragment selectAreaCodeDialog = (SelectAreaCodeDialog) receiver;
                CountryPhoneItem countryPhoneItem = (CountryPhoneItem) obj;
                // The callback is a static field on SelectAreaCodeDialog, shared by all its
                // instances; when it is null the choice is dropped, but the dialog still closes.
                Consumer areaCodeCallback = SelectAreaCodeDialog.callback;
                if (areaCodeCallback != null) {
                    areaCodeCallback.accept(countryPhoneItem);
                }
                selectAreaCodeDialog.dismiss();
                return;
            case 3:
                DialogFragment selectMedicPhoneDialog = (SelectMedicPhoneDialog) receiver;
                String medicPhone = (String) obj;
                Consumer medicPhoneCallback = SelectMedicPhoneDialog.phoneCallback;
                if (medicPhoneCallback != null) {
                    medicPhoneCallback.accept(medicPhone);
                }
                // As in type 2, dismissal follows the static phoneCallback, whether or not one is
                // set.
                selectMedicPhoneDialog.dismiss();
                return;
            case 4:
                SosEmergencyContactSettingActivity sosEmergencyContactSettingActivity = (SosEmergencyContactSettingActivity) receiver;
                CountryPhoneItem areaCodeItem = (CountryPhoneItem) obj;
                String contactExtraKey = SosEmergencyContactSettingActivity.EXTRA_HELP_NUM;
                // The chosen phone code becomes the default for later contacts and is also pushed
                // into the add-contact dialog if the activity currently holds one.
                sosEmergencyContactSettingActivity.defaultCountryCode = areaCodeItem.phoneCode;
                AddEmergencyContactDialog addEmergencyContactDialog = sosEmergencyContactSettingActivity.addContactDialog;
                if (addEmergencyContactDialog != null) {
                    addEmergencyContactDialog.setAreaCode(areaCodeItem.phoneCode);
                    return;
                }
                return;
            case 5:
                SosLanguageSettingActivity sosLanguageSettingActivity = (SosLanguageSettingActivity) receiver;
                LanguageBean languageBean = (LanguageBean) obj;
                String languageExtraKey = SosLanguageSettingActivity.EXTRA_HELP_NUM;
                sosLanguageSettingActivity.selectedLanguage = languageBean;
                // The label shows chinaTranslation when LanguageUtils.isZh() is true, otherwise
                // englishTranslation.
                sosLanguageSettingActivity.getBinding().tvLanguage.setText(LanguageUtils.isZh() ? languageBean.chinaTranslation : languageBean.englishTranslation);
                return;
            case 6:
                SosMedicPhoneSettingActivity sosMedicPhoneSettingActivity = (SosMedicPhoneSettingActivity) receiver;
                String firstAidPhone = (String) obj;
                String medicExtraKey = SosMedicPhoneSettingActivity.EXTRA_HELP_NUM;
                // A null or empty number is ignored. With the SOS controller disconnected, only a
                // toast is shown, and neither the config nor the label changes.
                if (!TextUtils.isEmpty(firstAidPhone)) {
                    if (!SosController.getInstance().isConnected()) {
                        sosMedicPhoneSettingActivity.mToast.showToast(R.string.toast_sos_disconnect);
                        return;
                    }
                    SosConfig sosConfig = sosMedicPhoneSettingActivity.sosConfig;
                    // A missing config is created on first use and tagged with the activity's
                    // deviceSn before the number is stored in it.
                    if (sosConfig == null) {
                        sosConfig = new SosConfig();
                        sosMedicPhoneSettingActivity.sosConfig = sosConfig;
                        sosConfig.deviceSn = sosMedicPhoneSettingActivity.deviceSn;
                    }
                    sosConfig.firstAid = firstAidPhone;
                    sosMedicPhoneSettingActivity.getBinding().tvPhone.setText(firstAidPhone);
                    // Order: the local config and label are updated first. Then the number is
                    // written through SosController, the config is saved via the view model, a
                    // Message with what 1001 is posted on the default EventBus, and a success
                    // toast is shown.
                    SosController.getInstance().writeFirstAid(firstAidPhone);
                    sosMedicPhoneSettingActivity.viewModel.saveSosConfig(sosMedicPhoneSettingActivity.deviceSn, sosMedicPhoneSettingActivity.sosConfig);
                    EventBus.getDefault().post(Message.obtain(null, 1001));
                    sosMedicPhoneSettingActivity.mToast.showSuccessToast();
                    return;
                }
                return;
            case 7:
                TimeZoneSettingActivity timeZoneSettingActivity = (TimeZoneSettingActivity) receiver;
                TimeZoneBean timeZoneBean = (TimeZoneBean) obj;
                int noValue = TimeZoneSettingActivity.NO_VALUE;
                String tzDetail = timeZoneBean.tzDetail;
                // Invert the sign of the offset
                if (tzDetail.contains("+")) {
                    // replace swaps every occurrence, so "+08:00" becomes "-08:00". A string
                    // containing a plus has only its plus signs flipped, even if it also holds a
                    // minus, and one with neither sign is kept as is.
                    tzDetail = tzDetail.replace('+', '-');
                } else if (tzDetail.contains("-")) {
                    tzDetail = tzDetail.replace('-', '+');
                }
                // The flipped tzDetail goes into timeZoneName and tzName into timeZoneOffset, and
                // selectTimeZone receives them offset first.
                timeZoneSettingActivity.timeZoneName = tzDetail;
                timeZoneSettingActivity.timeZoneOffset = timeZoneBean.tzName;
                timeZoneSettingActivity.selectTimeZone(timeZoneSettingActivity.timeZoneOffset, timeZoneSettingActivity.timeZoneName);
                return;
            default:
                // Any type outside 0 to 7 lands here, so the target must be a WifiSettingActivity
                // and the value a ScanResult.
                WifiSettingActivity wifiSettingActivity = (WifiSettingActivity) receiver;
                ScanResult scanResult = (ScanResult) obj;
                int defaultSetFrom = WifiSettingActivity.DEFAULT_SET_FROM;
                wifiSettingActivity.selectedScanResult = scanResult;
                wifiSettingActivity.getBinding().tvWifiName.setText(wifiSettingActivity.selectedScanResult.SSID);
                // Networks whose SSID starts with "MTX" leave the toggle's visibility unchanged.
                // All others make it visible.
                if (!wifiSettingActivity.selectedScanResult.SSID.startsWith("MTX")) {
                    wifiSettingActivity.getBinding().imvPwdShow.setVisibility(View.VISIBLE);
                }
                // The password field is filled with savedWifiPassword only when the SSID equals
                // savedWifiName (TextUtils.equals tolerates null); otherwise it is cleared.
                wifiSettingActivity.getBinding().etWifiPassword.setText(TextUtils.equals(wifiSettingActivity.selectedScanResult.SSID, wifiSettingActivity.savedWifiName) ? wifiSettingActivity.savedWifiPassword : "");
                return;
        }
    }
}
