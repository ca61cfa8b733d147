/*
 * Screen where the user types the device number and moves on to ConnectDeviceActivity. The type
 * extra picks the title, tip and guide image. The navigating flag and the soft-input modes control
 * when the keyboard appears. Next accepts only input of at least six characters and passes it on
 * with the device type.
 */
package com.norvefen.aedmanage.view.connect;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityConnectPairBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.LocalConfigEmitter;

public class ConnectPairActivity extends BaseActivity<ActivityConnectPairBinding> implements View.OnClickListener {

    public int deviceType = ConnectFlowConstants.TYPE_H8;
    /**
     * Set when leaving for the connect screen, so the next onResume keeps the keyboard hidden;
     * that onResume then clears the flag.
     */
    public boolean navigating;

    public static void start(Context context) {
        start(context, ConnectFlowConstants.TYPE_H8);
    }

    public static void start(Context context, int deviceType) {
        context.startActivity(new Intent(context, ConnectPairActivity.class)
                .putExtra(ConnectFlowConstants.EXTRA_DEVICE_TYPE, deviceType));
    }

    @Override
    public ActivityConnectPairBinding createViewBinding() {
        return ActivityConnectPairBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return R.string.connect_prepare;
    }

    @Override
    public void onBindView(ActivityConnectPairBinding binding) {
        // A missing extra falls back to TYPE_H8, which keeps the layout's default title, tip and
        // guide image.
        deviceType = getIntent().getIntExtra(
                ConnectFlowConstants.EXTRA_DEVICE_TYPE, ConnectFlowConstants.TYPE_H8);
        DoubleClickHelper.click(binding.tvNext, this);

        // SOS hides the serial-number guide, HP swaps in its own guide image, and H8 changes
        // nothing.
        if (deviceType == ConnectFlowConstants.TYPE_SOS) {
            binding.tvPairTitle.setText(R.string.connect_pair_device_no_sos);
            binding.tvPairTip.setText(R.string.connect_pair_device_no_tip_sos);
            binding.ivSnGuide.setVisibility(View.GONE);
        } else if (deviceType == ConnectFlowConstants.TYPE_HP) {
            binding.ivSnGuide.setImageResource(R.drawable.img_connect_hp_pair_note);
            binding.ivSnGuide.setVisibility(View.VISIBLE);
        }

        binding.authCode.setOnInputFinishListener(new LocalConfigEmitter(
                3, this, binding));
        // The keyboard is forced visible with a resizing layout, and focus goes to the first code
        // box so typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.authCode.requestFocusFirst();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            String input = getBinding().etInput.getText().toString();
            // The input must be at least six characters: "12345" shows the toast, while "123456"
            // goes on to connect.
            if (TextUtils.isEmpty(input) || input.length() < 6) {
                mToast.showToast(getString(R.string.toast_input_correct_device));
                return;
            }
            navigateToConnect(input);
        }
    }


    public final void navigateToConnect(String deviceNo) {
        navigating = true;
        // Next is disabled to block repeat taps; onResume enables it again.
        getBinding().tvNext.setEnabled(false);
        getBinding().authCode.hideKeyboard();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The typed text becomes the connect screen's device_end_no extra, passed along with the
        // device type.
        ConnectDeviceActivity.start(this, deviceNo, deviceType);
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause, so it does not stay up over the next
        // screen.
        getBinding().authCode.hideKeyboard();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().tvNext.setEnabled(true);
        // On a normal return the keyboard is shown again. After navigateToConnect, this resume
        // keeps it hidden and resets navigating, so the following resume shows it again.
        if (!navigating && !isFinishing()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else {
            navigating = false;
        }
    }
}
