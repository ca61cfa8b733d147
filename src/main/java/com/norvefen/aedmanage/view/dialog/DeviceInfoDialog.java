/*
 * Bottom sheet showing a device number, model and battery level. The number is read from
 * PreferenceSource when the view is built, while model and level come from the constructor;
 * showDialog creates the sheet and shows it. Battery drawing sits in the static showBatteryLevel,
 * which both initView and updateBatteryLevel call, so a reading that arrives later can refresh a
 * sheet that is already open.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.DialogDeviceInfoBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

/**
 * AED设备信息
 */
public class DeviceInfoDialog extends BaseBottomDialogFragment<DialogDeviceInfoBinding> {

    public static final int BATTERY_LEVEL_UNKNOWN = -1; // 表示没有数据，无法显示电量控件的数值，显示--
    public static final int BATTERY_LEVEL_READING = -2; // 读取中
    public final String deviceModel;
    public final int batteryLevel;

    /**
     * Used on re-creation by the framework: such a sheet shows no model and "--" for the battery.
     */
    public DeviceInfoDialog() {
        this(null, BATTERY_LEVEL_UNKNOWN);
    }

    public DeviceInfoDialog(String deviceModel, int batteryLevel) {
        this.deviceModel = deviceModel;
        this.batteryLevel = batteryLevel;
    }

    /**
     * Negative levels show a text label instead of the bar: -2 shows the battery_reading string,
     * and any other negative shows "--". From 0 up, the bar and percentage appear. Each branch
     * sets the visibility of both the text label and the bar group, so switching between states
     * works in either direction. Example: 15 sets progress 15 and text "15%", and takes the yellow
     * branch below.
     */
    public static void showBatteryLevel(DialogDeviceInfoBinding mBinding, int batteryLevel) {
        if (batteryLevel == BATTERY_LEVEL_READING) {
            mBinding.llBattery.setVisibility(View.GONE);
            mBinding.tvDeviceBatteryLevel.setVisibility(View.VISIBLE);
            mBinding.tvDeviceBatteryLevel.setText(R.string.battery_reading);
        } else if (batteryLevel < 0) {
            mBinding.llBattery.setVisibility(View.GONE);
            mBinding.tvDeviceBatteryLevel.setVisibility(View.VISIBLE);
            mBinding.tvDeviceBatteryLevel.setText("--");
        } else {
            mBinding.tvDeviceBatteryLevel.setVisibility(View.GONE);
            mBinding.llBattery.setVisibility(View.VISIBLE);
            mBinding.batteryProgress.setProgress(batteryLevel);
            mBinding.tvBatteryProgress.setText(String.format("%d%%", batteryLevel));
            // 20 and up is tested first, so the below-10 test only sees 0 to 19 (red, change
            // immediately), and the else covers 10 to 19 (yellow, change possible).
            if (batteryLevel >= 20) {
                mBinding.batteryProgress.setProgressDrawable(mBinding.getRoot().getContext().getDrawable(R.drawable.green_progress_bar));
                mBinding.tvBatteryProgress.setTextColor(mBinding.getRoot().getContext().getColor(R.color.battery_green));
                mBinding.ivBatteryWarn.setVisibility(View.GONE);
                mBinding.tvChargeTip.setVisibility(View.GONE);
            } else if (batteryLevel < 10) {
                mBinding.batteryProgress.setProgressDrawable(mBinding.getRoot().getContext().getDrawable(R.drawable.red_progress_bar));
                mBinding.tvBatteryProgress.setTextColor(mBinding.getRoot().getContext().getColor(R.color.battery_red));
                mBinding.ivBatteryWarn.setVisibility(View.VISIBLE);
                mBinding.ivBatteryWarn.setImageResource(R.drawable.warning_red);
                mBinding.tvChargeTip.setVisibility(View.VISIBLE);
                mBinding.tvChargeTip.setTextColor(mBinding.getRoot().getContext().getColor(R.color.battery_red));
                mBinding.tvChargeTip.setText(R.string.change_battery_immediately);
            } else {
                mBinding.batteryProgress.setProgressDrawable(mBinding.getRoot().getContext().getDrawable(R.drawable.yellow_progress_bar));
                mBinding.tvBatteryProgress.setTextColor(mBinding.getRoot().getContext().getColor(R.color.battery_yellow));
                mBinding.ivBatteryWarn.setVisibility(View.VISIBLE);
                mBinding.ivBatteryWarn.setImageResource(R.drawable.warning);
                mBinding.tvChargeTip.setVisibility(View.VISIBLE);
                mBinding.tvChargeTip.setTextColor(mBinding.getRoot().getContext().getColor(R.color.battery_yellow));
                mBinding.tvChargeTip.setText(R.string.change_battery_possible);
            }
        }
    }

    public static void showDialog(FragmentManager manager, String deviceModel, int batteryLevel) {
        DeviceInfoDialog deviceInfoDialog = new DeviceInfoDialog(deviceModel, batteryLevel);
        deviceInfoDialog.show(manager, "DeviceInfoDialog");
    }

    @Override
    public DialogDeviceInfoBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogDeviceInfoBinding.inflate(inflater, container, false);
    }


    @Override
    public void initView(DialogDeviceInfoBinding mBinding) {
        // Read each time the view is built, so it shows the stored value at that moment.
        mBinding.tvDeviceNo.setText(PreferenceSource.getAEDDeviceNo());
        mBinding.tvDeviceModel.setText(deviceModel);
        DoubleClickHelper.click(mBinding.ivClose, v -> dismiss());
        showBatteryLevel(mBinding, batteryLevel);
    }

    /**
     * Can be called before the view exists or after it is gone; a null binding makes it do
     * nothing. The final batteryLevel field is not changed, so a view built again later shows the
     * constructor's level.
     */
    public void updateBatteryLevel(int batteryLevel) {
        DialogDeviceInfoBinding mBinding = getViewBinding();
        if (mBinding != null) {
            showBatteryLevel(mBinding, batteryLevel);
        }
    }
}
