/*
 * One click listener class serves many screens. The kind code picks the action, and target is cast
 * to the type that kind expects. A kind given the wrong target fails with ClassCastException on
 * click. Some actions use the clicked view's context and others use the target's fields and
 * binding.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norvefen.aedmanage.view.BaseFragment;
import com.norvefen.aedmanage.view.adpter.IssueCardAdapter;
import com.norvefen.aedmanage.view.adpter.MediaListAdapter;
import com.norvefen.aedmanage.view.connect.ConnectFlowConstants;
import com.norvefen.aedmanage.view.connect.ConnectHpPrepareActivity;
import com.norvefen.aedmanage.view.connect.ConnectPairActivity;
import com.norvefen.aedmanage.view.connect.ConnectPrepareActivity;
import com.norvefen.aedmanage.view.dialog.SosOtaUpToDateDialog;
import com.norvefen.aedmanage.view.feedback.BarCodeScanActivity;
import com.norvefen.aedmanage.view.feedback.DeviceFeedbackActivity;
import com.norvefen.aedmanage.view.feedback.FeedBackEditActivity;
import com.norvefen.aedmanage.view.home.PersonalActivity;
import com.norvefen.aedmanage.view.setting.OtaSettingActivity;
import com.norvefen.aedmanage.view.setting.VitalSignsSettingActivity;
import com.norvefen.aedmanage.view.setting.WifiSettingActivity;

/**
 * Clicks: 0 BarCodeScanActivity back, 1 BaseFragment back, 5/6 HP and H7/H8 prepare pages next,
 * 7 DeviceFeedbackActivity back, 8 DeviceListActivity personal centre, 11 feedback ticket card,
 * 12 add media tile, 13 OTA switch save, 16 close the SOS up-to-date dialog, 17 vital signs
 * switch save, 19 WifiSettingActivity permission settings.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once at construction; it fixes both the branch taken and the required type of target.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((BarCodeScanActivity) target).finish();
                break;
            case 1:
                ((BaseFragment) target).doBack();
                break;
            case 5: {
                ConnectHpPrepareActivity activity = (ConnectHpPrepareActivity) target;
                // Next is disabled before pairing starts so a second tap cannot open the pairing
                // screen twice; nothing here enables it again.
                activity.getBinding().tvNext.setEnabled(false);
                ConnectPairActivity.start(activity, ConnectFlowConstants.TYPE_HP);
                break;
            }
            case 6: {
                ConnectPrepareActivity activity = (ConnectPrepareActivity) target;
                activity.getBinding().tvNext.setEnabled(false);
                // Unlike kind 5, which always passes the HP type, this passes the device type
                // stored on the prepare screen.
                ConnectPairActivity.start(activity, activity.deviceType);
                break;
            }
            case 7:
                ((DeviceFeedbackActivity) target).finish();
                break;
            case 8:
                PersonalActivity.start(v.getContext());
                break;
            case 11: {
                IssueCardAdapter.IssueCardHolder holder = (IssueCardAdapter.IssueCardHolder) target;
                // A holder with no feedback bound opens nothing.
                if (holder.feedback != null) {
                    Intent intent = new Intent(holder.itemView.getContext(), FeedBackEditActivity.class);
                    // The editor gets the ticket through the "uid" extra.
                    intent.putExtra("uid", holder.feedback.uid);
                    holder.itemView.getContext().startActivity(intent);
                }
                break;
            }
            case 12: {
                MediaListAdapter.MediaAddHolder holder = (MediaListAdapter.MediaAddHolder) target;
                // With no listener set, the tap does nothing.
                if (holder.listener != null) {
                    holder.listener.onAddNew();
                }
                break;
            }
            case 13: {
                OtaSettingActivity activity = (OtaSettingActivity) target;
                // A switch toggles itself before its click listener runs, so isChecked already
                // holds the new state, sent as 1 or 0 under config 31.
                activity.setDeviceConfig(31, activity.getBinding().scOta.isChecked() ? 1 : 0);
                break;
            }
            case 16:
                ((SosOtaUpToDateDialog) target).dismiss();
                break;
            case 17: {
                VitalSignsSettingActivity activity = (VitalSignsSettingActivity) target;
                // Same pattern as kind 13, sending the vital-signs switch state under config 34.
                activity.setDeviceConfig(34, activity.getBinding().scVitalSigns.isChecked() ? 1 : 0);
                break;
            }
            case 19:
                ((WifiSettingActivity) target).toPermissionSetting();
                break;
            // Kinds without a branch, such as 2–4, do nothing.
            default:
                break;
        }
    }
}
