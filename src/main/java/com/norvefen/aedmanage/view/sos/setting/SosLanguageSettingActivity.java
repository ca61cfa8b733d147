/*
 * Lets the user choose the language of an SOS device and save it. The activity is registered with
 * the default EventBus from createViewBinding until onDestroy, and in that window onMessageEvent
 * receives messages with what 1008 that carry a language config string, which rebuilds
 * languageList. onBindView starts from the built-in language list, loads the stored config and
 * asks SosController for the device's language options. The row click opens a selection dialog,
 * and Save writes selectedLanguage's Bluetooth value to the device and config, posts message 1001
 * and closes the screen.
 */
package com.norvefen.aedmanage.view.sos.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.LanguageConstant;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.databinding.ActivitySosSettingLanguageBinding;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.SelectLanguageDialog;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityBindingObserver;
import unnamed.DispatchingConsumer;

public class SosLanguageSettingActivity extends BaseActivity<ActivitySosSettingLanguageBinding> implements View.OnClickListener {

    public static final String EXTRA_HELP_NUM = "help_num";

    public SettingAedViewModel viewModel;
    public String deviceSn;
    public SosConfig sosConfig;
    /**
     * Starts as the built-in list and is replaced by the device-specific list when onMessageEvent
     * gets a non-empty config string while connected.
     */
    public List<LanguageBean> languageList;
    /**
     * Save refuses to proceed while this is null or its language_bluetooth is 0.
     */
    public LanguageBean selectedLanguage;

    public static void start(Context context, String helpNum) {
        context.startActivity(new Intent(context, SosLanguageSettingActivity.class)
                .putExtra(EXTRA_HELP_NUM, helpNum));
    }

    @Override
    public ActivitySosSettingLanguageBinding createViewBinding() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return ActivitySosSettingLanguageBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onBindView(ActivitySosSettingLanguageBinding binding) {
        deviceSn = getIntent().getStringExtra(EXTRA_HELP_NUM);
        languageList = LanguageConstant.getLanguageList();

        DoubleClickHelper.click(binding.rlLanguage, this);
        DoubleClickHelper.click(binding.tvSave, this);

        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getSosConfig().observe(this, new ActivityBindingObserver(this, binding, 1));
        viewModel.loadSosConfig(deviceSn);
        SosController.getInstance().queryLanguageOptions();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_language) {
            if (!SosController.getInstance().isConnected()) {
                mToast.showToast(R.string.toast_sos_disconnect);
                return;
            }
            // With nothing selected yet, the dialog receives an empty current language.
            String currentLanguage = selectedLanguage != null ? selectedLanguage.language : "";
            SelectLanguageDialog.show(getSupportFragmentManager(), currentLanguage, languageList, new DispatchingConsumer(5, this));
        }
        else if (v.getId() == R.id.tv_save) {
            // A language_bluetooth of 0 is treated the same as having no selection.
            if (selectedLanguage == null || selectedLanguage.language_bluetooth == 0) {
                mToast.showToast(R.string.select_language);
                return;
            }
            if (!SosController.getInstance().isConnected()) {
                mToast.showToast(R.string.toast_sos_disconnect);
                return;
            }
            // A missing config is created bound to deviceSn so the language can still be stored
            // and saved.
            SosConfig config = sosConfig;
            if (config == null) {
                config = new SosConfig();
                sosConfig = config;
                config.deviceSn = deviceSn;
            }
            // Stored as its decimal string, so a value of 3 becomes "3".
            config.language = String.valueOf(selectedLanguage.language_bluetooth);
            SosController.getInstance().writeLanguage(selectedLanguage.language_bluetooth);
            viewModel.saveSosConfig(deviceSn, sosConfig);

            Message msg = Message.obtain(null, 1001);
            EventBus.getDefault().post(msg);

            mToast.showSuccessToast();
            // The screen closes right after the write, save and broadcast, with no wait for a
            // device reply.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so languageList and sosConfig are only changed from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        // Messages with any other what value, or whose obj is not a String, are ignored.
        if (msg.what == 1008) {
            if (msg.obj instanceof String) {
                String languageConfigStr = (String) msg.obj;
                SosConfig config = sosConfig;
                // Before the stored config has loaded, saving would replace it with this empty one.
                boolean loaded = config != null;
                if (config == null) {
                    config = new SosConfig();
                    sosConfig = config;
                    config.deviceSn = deviceSn;
                }
                config.languageConfigStr = languageConfigStr;
                // The device-provided string is used only while connected and when it is
                // non-empty; otherwise the built-in list is restored.
                if (SosController.getInstance().isConnected() && !TextUtils.isEmpty(languageConfigStr)) {
                    languageList = LanguageConstant.getLanguageList(languageConfigStr);
                }
                else {
                    languageList = LanguageConstant.getLanguageList();
                }
                if (loaded) viewModel.saveSosConfig(deviceSn, sosConfig);
            }
        }
    }
}
