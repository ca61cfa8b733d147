/*
 * Lets the user turn the AED's expropriation (share) option on or off and save it. onBindView
 * wires four clickable views and observes the view model's share, save-result and config data
 * through ShareAedObserver before loading the local config. Saving asks the view model to share
 * the AED with the stored device number. A later EventBus Message with what 1006 then decides
 * whether the setting is stored with setShareAEDConfig or a failure message is shown.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivitySettingAedShareBinding;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.ExpropriateKnowDialog;
import com.norvefen.aedmanage.view.web.WebViewActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ShareAedObserver;

public class ShareAEDSettingActivity extends BaseActivity<ActivitySettingAedShareBinding> implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShareAEDSettingActivity.class));
    }

    public SettingAedViewModel settingViewModel;

    public static final int DEFAULT_VALUE = 0;

    // 征用开关是否开启
    public boolean expropriateChecked = false;

    @Override
    public ActivitySettingAedShareBinding createViewBinding() {
        return ActivitySettingAedShareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindView(ActivitySettingAedShareBinding binding) {
        DoubleClickHelper.click(binding.tvExpropriateKnow, this);
        DoubleClickHelper.click(binding.tvDisclaimer, this);
        DoubleClickHelper.click(binding.rlExpropriate, this);
        DoubleClickHelper.click(binding.tvSave, this);

        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        settingViewModel.getShareAed().observe(this, new ShareAedObserver(this, 0));
        settingViewModel.getSaveResult().observe(this, new ShareAedObserver(this, 1));
        settingViewModel.getAedConfig().observe(this, new ShareAedObserver(this, 2));
        settingViewModel.getLocalAedConfig();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_expropriate_know) {
            ExpropriateKnowDialog.show(getSupportFragmentManager());
        } else if (view.getId() == R.id.tv_disclaimer) {
            WebViewActivity.start(this, "https://disclaimer.example/cmsfront/?from=groupmessage#/article?UID=6adf0bb359b244a1abd1e1a8f6f8cde7", getResources().getString(R.string.disclaimer_title));
        } else if (view.getId() == R.id.rl_expropriate) {
            expropriateChecked = !expropriateChecked;
            getBinding().scExpropriate.setChecked(expropriateChecked);
            getBinding().llAgree.setVisibility(expropriateChecked ? View.VISIBLE : View.GONE);
        } else if (view.getId() == R.id.tv_save) {
            // The disclaimer checkbox is required only when expropriation is on. This check runs
            // before the connection check, so an unticked box is reported even when the AED is
            // disconnected.
            if (expropriateChecked && !getBinding().cbAgree.isChecked()) {
                mToast.showToast(getString(R.string.agree_disclaimer));
                return;
            }
            if (AEDController.getInstance().getAedManager() == null || !AEDController.getInstance().getAedManager().isConnected()) {
                mToast.showToast(getString(R.string.toast_aed_disconnect));
                return;
            }
            // The progress dialog is shown before the request and is not dismissed in this class.
            showProgressDialog();
            settingViewModel.shareAed(PreferenceSource.getAEDDeviceNo(), expropriateChecked, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 1006:
                // message.obj must be a Boolean. On true, the value stored is the current
                // expropriateChecked as 1 or 0, read when the message arrives, not when save was
                // tapped.
                boolean result = (boolean) message.obj;
                if (result) {
                    int is_ota_enable = expropriateChecked ? 1 : 0;
                    settingViewModel.setShareAEDConfig(is_ota_enable, "");
                } else {
                    showMessage(R.string.setting_fail);
                }
                break;
        }
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

}
