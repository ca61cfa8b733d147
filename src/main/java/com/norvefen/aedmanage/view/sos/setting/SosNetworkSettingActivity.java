/*
 * Edits the APN of an SOS device whose identifier comes from the help_num extra. onBindView
 * observes and loads the stored SOS config through the view model. Tapping Save while connected
 * takes the trimmed APN text and writes it to the device through SosController. It then stores it
 * in sosConfig, persists the config, posts message 1001 on the default EventBus and closes the
 * screen.
 */
package com.norvefen.aedmanage.view.sos.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.databinding.ActivitySosNetworkBinding;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityBindingObserver;

public class SosNetworkSettingActivity extends BaseActivity<ActivitySosNetworkBinding> implements View.OnClickListener {

    public static final String EXTRA_HELP_NUM = "help_num";

    public SettingAedViewModel viewModel;
    public String deviceSn;
    /**
     * May still be null when Save is tapped; onClick then creates one bound to deviceSn.
     */
    public SosConfig sosConfig;

    public static void start(Context context, String helpNum) {
        context.startActivity(new Intent(context, SosNetworkSettingActivity.class)
                .putExtra(EXTRA_HELP_NUM, helpNum));
    }

    @Override
    public ActivitySosNetworkBinding createViewBinding() {
        return ActivitySosNetworkBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onBindView(ActivitySosNetworkBinding binding) {
        deviceSn = getIntent().getStringExtra(EXTRA_HELP_NUM);

        DoubleClickHelper.click(binding.tvSave, this);

        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getSosConfig().observe(this, new ActivityBindingObserver(this, binding, 3));
        viewModel.loadSosConfig(deviceSn);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // When disconnected, the method stops after a toast, and nothing is written or saved.
            if (!SosController.getInstance().isConnected()) {
                mToast.showToast(R.string.toast_sos_disconnect);
                return;
            }
            // Trimming means input of only spaces becomes "", and that empty APN is still written
            // and saved.
            String apn = getBinding().etApn.getText().toString().trim();
            SosConfig config = sosConfig;
            if (config == null) {
                config = new SosConfig();
                sosConfig = config;
                config.deviceSn = deviceSn;
            }
            config.apn = apn;
            // The device write comes before the local save, and neither result is checked before
            // the success toast and finish.
            SosController.getInstance().writeApn(apn);
            viewModel.saveSosConfig(deviceSn, sosConfig);
            // Posts a Message with what 1001 and no target on the default EventBus.
            Message msg = Message.obtain(null, 1001);
            EventBus.getDefault().post(msg);
            mToast.showSuccessToast();
            finish();
        }
    }
}
