/*
 * Serves HomeActivity as both its card adapter's click listener and a data callback. A card click
 * maps the card type to the matching settings or problem-report screen, and the network card picks
 * one of two network screens based on the loaded AED config. Data callbacks update the product
 * picture: kind 1 reloads the stored picture URL when told the fetch succeeded, and any other kind
 * saves and loads the URL it receives.
 */
package unnamed;

import android.text.TextUtils;

import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.GlideUtil;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.home.HomeAdapter;
import com.norvefen.aedmanage.view.home.ProblemReportActivity;
import com.norvefen.aedmanage.view.setting.LanguageSettingActivity;
import com.norvefen.aedmanage.view.setting.LightSettingActivity;
import com.norvefen.aedmanage.view.setting.NetSettingActivity;
import com.norvefen.aedmanage.view.setting.NetSettingActivityNew;
import com.norvefen.aedmanage.view.setting.OtaSettingActivity;
import com.norvefen.aedmanage.view.setting.ShareAEDSettingActivity;
import com.norvefen.aedmanage.view.setting.ShelfCheckSettingActivity;
import com.norvefen.aedmanage.view.setting.SoundSettingActivity;
import com.norvefen.aedmanage.view.setting.TimeZoneSettingActivity;
import com.norvefen.aedmanage.view.setting.VideoRecordSettingActivity;
import com.norvefen.aedmanage.view.setting.VitalSignsSettingActivity;

/** 0: a home card opens its setting screen; 1: the device picture was fetched; 2: its URL after a model sync. */
public final class HomeCallback implements HomeAdapter.HomeAdapterListener, DataListener {
    public final HomeActivity activity;
    public final int kind;

    public HomeCallback(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Card clicks do not read kind, so an instance of any kind works as the adapter listener.
     */
    @Override
    public void onHomeCardClick(int cardType) {
        HomeActivity a = activity;
        switch (cardType) {
            case HomeCard.MENU_TYPE_NET:
                // A loaded config with a non-empty ac_version opens NetSettingActivityNew; no
                // config, or an empty version, falls back to NetSettingActivity.
                if (a.aedConfig != null && !TextUtils.isEmpty(a.aedConfig.ac_version)) {
                    NetSettingActivityNew.start(a);
                } else {
                    NetSettingActivity.start(a);
                }
                break;
            case HomeCard.MENU_TYPE_LANGUAGE:
                LanguageSettingActivity.start(a);
                break;
            case HomeCard.MENU_TYPE_SOUND:
                SoundSettingActivity.start(a);
                break;
            case HomeCard.MENU_TYPE_RECORD:
                VideoRecordSettingActivity.start(a);
                break;
            case HomeCard.MENU_TYPE_LIGHT:
                LightSettingActivity.start(a);
                break;
            case HomeCard.MENU_TYP_SHARE_AED:
                ShareAEDSettingActivity.start(a);
                break;
            case HomeCard.MENU_TYPE_TIMEZONE:
                TimeZoneSettingActivity.start(a);
                break;
            case HomeCard.MENU_TYPE_SELF_CHECK:
                ShelfCheckSettingActivity.start(a);
                break;
            case HomeCard.MENU_TYPE_QA:
                ProblemReportActivity.start(a);
                break;
            case HomeCard.MENU_TYPE_OTA:
                OtaSettingActivity.start(a);
                break;
            case HomeCard.MENU_TYPE_VITAL_SIGNS:
                VitalSignsSettingActivity.start(a);
                break;
            // Unknown card types do nothing.
            default:
                break;
        }
    }

    @Override
    public void callback(Object data) {
        HomeActivity a = activity;
        // A result that arrives after the activity has started finishing is dropped, so no view or
        // image load is touched on a closing screen.
        if (a.isFinishing()) {
            return;
        }
        switch (kind) {
            case 1:
                // Only an explicit Boolean.TRUE plus a stored picture triggers a load; false, null
                // or any other value leaves the image as it is.
                if (Boolean.TRUE.equals(data) && !TextUtils.isEmpty(PreferenceSource.getAEDPicture())) {
                    GlideUtil.loadPic(a, a.getBinding().ivProduct, PreferenceSource.getAEDPicture());
                }
                break;
            default:
                String url = (String) data;
                // An empty URL neither overwrites the stored picture nor loads anything.
                if (!TextUtils.isEmpty(url)) {
                    // Storing the URL first lets kind 1 read it back later from preferences.
                    PreferenceSource.setAEDPicture(url);
                    GlideUtil.loadPic(a, a.getBinding().ivProduct, url);
                }
                break;
        }
    }
}
