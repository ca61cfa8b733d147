/*
 * One LiveData observer for four SOS setting screens; type picks the screen and the casts. Type 0
 * receives a device list and adds its AED numbers to the linked-AED list. The other types receive
 * the SOS config, store it on the activity and fill the screen's views. A mismatched activity,
 * binding or value type fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.norvefen.aedmanage.constant.LanguageConstant;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.databinding.ActivitySosConnectAedBinding;
import com.norvefen.aedmanage.databinding.ActivitySosMedicPhoneBinding;
import com.norvefen.aedmanage.databinding.ActivitySosNetworkBinding;
import com.norvefen.aedmanage.databinding.ActivitySosSettingLanguageBinding;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.view.sos.setting.SosConnectAedActivity;
import com.norvefen.aedmanage.view.sos.setting.SosLanguageSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosMedicPhoneSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosNetworkSettingActivity;

import java.util.List;

/** SOS setting screens: 0 linked-AED list, 1 language, 2 first-aid number, 3 APN. */
public final class ActivityBindingObserver implements Observer {
    public final Activity activity;
    public final ViewBinding binding;
    public final int type;

    public ActivityBindingObserver(Activity activity, ViewBinding binding, int type) {
        this.activity = activity;
        this.binding = binding;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        if (type == 0) {
            SosConnectAedActivity aedActivity = (SosConnectAedActivity) activity;
            // A null list adds nothing, but the list view is still refreshed.
            if (o != null) {
                for (Object d : (List) o) {
                    DeviceListItem device = (DeviceListItem) d;
                    // SOS devices and numbers already listed are skipped, so a repeated emission
                    // of the same devices adds no duplicate rows. For example, emitting A, B and
                    // then A, B, C adds only C the second time.
                    if (device.deviceCategory == DeviceListItem.CATEGORY_SOS || contains(aedActivity, device.deviceNum)) continue;
                    // New rows start with connected false, so they show as unconnected.
                    AedListItem item = new AedListItem();
                    item.aedNum = device.deviceNum;
                    aedActivity.aedList.add(item);
                }
            }
            aedActivity.refreshAedList((ActivitySosConnectAedBinding) binding);
            return;
        }
        SosConfig c = (SosConfig) o;
        // A null config is ignored, and the screen keeps its earlier values.
        if (c == null) return;
        switch (type) {
            case 1:
                SosLanguageSettingActivity languageActivity = (SosLanguageSettingActivity) activity;
                languageActivity.sosConfig = c;
                LanguageBean language = LanguageConstant.findLanguageById(c.languageBluetoothId());
                // Stored on the activity so the current choice is known when the user changes it.
                languageActivity.selectedLanguage = language;
                ((ActivitySosSettingLanguageBinding) binding).tvLanguage.setText(
                        LanguageUtils.isZh() ? language.chinaTranslation : language.englishTranslation);
                break;
            case 2:
                ((SosMedicPhoneSettingActivity) activity).sosConfig = c;
                ((ActivitySosMedicPhoneBinding) binding).tvPhone.setText(c.firstAid);
                break;
            // Type 3 and any other value go here, treated as the APN screen.
            default:
                ((SosNetworkSettingActivity) activity).sosConfig = c;
                ((ActivitySosNetworkBinding) binding).etApn.setText(c.apn);
        }
    }

    /**
     * Does a linear search with TextUtils.equals, so two null numbers count as equal.
     */
    public static boolean contains(SosConnectAedActivity activity, String aedNum) {
        for (AedListItem item : activity.aedList) {
            if (TextUtils.equals(item.aedNum, aedNum)) return true;
        }
        return false;
    }
}
