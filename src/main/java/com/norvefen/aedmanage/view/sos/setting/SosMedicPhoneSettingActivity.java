/*
 * Shows the medic phone setting of an SOS device whose identifier comes from the help_num extra.
 * onBindView wires the phone row click, observes the stored SOS config through the view model,
 * then requests that config and the medic phone list. deviceSn and sosConfig are fields that other
 * code working with this activity can read and fill.
 */
package com.norvefen.aedmanage.view.sos.setting;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.databinding.ActivitySosMedicPhoneBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.ActivityBindingObserver;
import unnamed.DispatchRunnable3;

public class SosMedicPhoneSettingActivity extends BaseActivity<ActivitySosMedicPhoneBinding> {

    public static final String EXTRA_HELP_NUM = "help_num";

    public SettingAedViewModel viewModel;
    public String deviceSn;
    public SosConfig sosConfig;

    public static void start(Context context, String helpNum) {
        context.startActivity(new Intent(context, SosMedicPhoneSettingActivity.class)
                .putExtra(EXTRA_HELP_NUM, helpNum));
    }

    @Override
    public ActivitySosMedicPhoneBinding createViewBinding() {
        return ActivitySosMedicPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onBindView(ActivitySosMedicPhoneBinding binding) {
        deviceSn = getIntent().getStringExtra(EXTRA_HELP_NUM);

        // The click is routed through DispatchRunnable3 with code 3 and this activity.
        DoubleClickHelper.click(binding.rlPhone, new DispatchRunnable3(3, this));

        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getSosConfig().observe(this, new ActivityBindingObserver(this, binding, 2));
        // The config is requested before the medic phone list; both results are handled outside
        // this class.
        viewModel.loadSosConfig(deviceSn);
        viewModel.loadMedicPhoneList();
    }

}
