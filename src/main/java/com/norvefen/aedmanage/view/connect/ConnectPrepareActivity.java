/*
 * Device-preparation step that shows a device image and a tip chosen by device type. Only SOS
 * differs; H8 and HP share the same image and tip. Next goes through an ActionClickListener and is
 * re-enabled on each resume.
 */
package com.norvefen.aedmanage.view.connect;

import android.content.Context;
import android.content.Intent;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityConnectPrepareBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.ActionClickListener;

public class ConnectPrepareActivity extends BaseActivity<ActivityConnectPrepareBinding> {

    public int deviceType = ConnectFlowConstants.TYPE_H8;

    public static void start(Context context) {
        start(context, ConnectFlowConstants.TYPE_H8);
    }

    public static void start(Context context, int deviceType) {
        context.startActivity(new Intent(context, ConnectPrepareActivity.class)
                .putExtra(ConnectFlowConstants.EXTRA_DEVICE_TYPE, deviceType));
    }

    /**
     * Returning false turns off the base class's double-back-to-exit on this screen.
     */
    @Override
    public boolean shouldDoubleBackToExit() {
        return false;
    }

    @Override
    public ActivityConnectPrepareBinding createViewBinding() {
        return ActivityConnectPrepareBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return R.string.connect_pair;
    }

    @Override
    public void onBindView(ActivityConnectPrepareBinding binding) {
        // A missing extra falls back to TYPE_H8, which lands in the non-SOS branch below.
        deviceType = getIntent().getIntExtra(
                ConnectFlowConstants.EXTRA_DEVICE_TYPE, ConnectFlowConstants.TYPE_H8);
        DoubleClickHelper.click(binding.tvNext, new ActionClickListener(6, this));
        if (deviceType == ConnectFlowConstants.TYPE_SOS) {
            binding.ivDevices.setImageResource(R.drawable.img_connect_sos_prepare);
            binding.tip2.setText(R.string.connect_tip_2_sos);
        } else {
            binding.ivDevices.setImageResource(R.drawable.device_china);
            binding.tip2.setText(R.string.connect_tip_2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enabled on each resume, with a Bluetooth reminder toast that does not block Next.
        getBinding().tvNext.setEnabled(true);
        if (!permissiontool.isBleExist() || !permissiontool.isBleEnable()) {
            mToast.showToast(R.string.toast_open_phone_bluetooth);
        }
    }
}
