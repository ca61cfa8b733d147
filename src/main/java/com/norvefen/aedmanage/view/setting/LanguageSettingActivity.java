/*
 * Lets the user set six language slots on a connected AED and write them to the device. onBindView
 * wires six row layouts and a save button, loads the default language list, and asks the view
 * model for the locally stored config, which the two observers receive. Tapping a row opens a
 * picker for that slot index, and the picker's consumer gets the slot's current bean and position.
 * Save checks the connection and the selection, then sends one integer parameter per entry of
 * selectedLanguages. The device reply arrives as an EventBus message: a success flag (1006) saves
 * the list locally, and message 1008 replaces the offered language list.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.LanguageConstant;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.databinding.ActivitySettingLanguageBinding;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.SelectLanguageDialog;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LanguageConflictPredicate;
import unnamed.LanguageSettingObserver;
import unnamed.LanguageUnselectedFilter;
import unnamed.LanguageUpdateConsumer;

public class LanguageSettingActivity extends BaseActivity<ActivitySettingLanguageBinding> implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    public SettingAedViewModel settingViewModel;
    /**
     * Starts as the default list from LanguageConstant and is swapped for a device-specific list
     * when message 1008 arrives with a non-empty string.
     */
    public List<LanguageBean> languageList;
    public TextView[] languageTexts;
    public RelativeLayout[] languageLayouts;
    public int[] languagePositions;
    /**
     * List handed to the picker dialog; it is reassigned together with languageList, in onBindView
     * and in the 1008 branch.
     */
    public List<LanguageBean> languageOptions;
    /**
     * Current language per slot, indexed by row position 0 to 5; showLanguageDialog reads it by
     * position, save sends every entry, and a null entry is shown to the picker as an empty
     * selection.
     */
    public ArrayList<LanguageBean> selectedLanguages;

    public static void start(Context context) {
        Intent starter = new Intent(context, LanguageSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public ActivitySettingLanguageBinding createViewBinding() {
        return ActivitySettingLanguageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindView(ActivitySettingLanguageBinding binding) {
        //点击监听
        DoubleClickHelper.click(binding.rlLanguage1, this);
        DoubleClickHelper.click(binding.rlLanguage2, this);
        DoubleClickHelper.click(binding.rlLanguage3, this);
        DoubleClickHelper.click(binding.rlLanguage4, this);
        DoubleClickHelper.click(binding.rlLanguage5, this);
        DoubleClickHelper.click(binding.rlLanguage6, this);
        DoubleClickHelper.click(binding.tvSave, this);

        //控件初始化

        languageLayouts = new RelativeLayout[]{binding.rlLanguage1,binding.rlLanguage2,binding.rlLanguage3,binding.rlLanguage4,binding.rlLanguage5,binding.rlLanguage6};
        // Same order as languageLayouts, so index i in either array refers to the same slot.
        languageTexts = new TextView[]{binding.tvLanguage1, binding.tvLanguage2, binding.tvLanguage3, binding.tvLanguage4, binding.tvLanguage5, binding.tvLanguage6};
        // Default list; a 1008 message may later replace it while the device is connected.
        languageList = LanguageConstant.getLanguageList();
        languageOptions = languageList;

        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        //语言
        settingViewModel
                .getAedConfig()
                .observe(this, new LanguageSettingObserver(this, 0));
        settingViewModel
                .getSaveResult()
                .observe(this, new LanguageSettingObserver(this, 1));
        // Starts the local config load whose result reaches the getAedConfig observer registered
        // above.
        settingViewModel.getLocalAedConfig();
    }

    @Override
    public void onClick(View v) {
        // Rows map to slot indexes 0 to 5 in layout order; the index selects the entry in
        // selectedLanguages and is passed to the picker callback.
        if (v.getId() == R.id.rl_language_1) {
            showLanguageDialog(0);
        } else if (v.getId() == R.id.rl_language_2) {
            showLanguageDialog(1);
        } else if (v.getId() == R.id.rl_language_3) {
            showLanguageDialog(2);
        } else if (v.getId() == R.id.rl_language_4) {
            showLanguageDialog(3);
        } else if (v.getId() == R.id.rl_language_5) {
            showLanguageDialog(4);
        } else if (v.getId() == R.id.rl_language_6) {
            showLanguageDialog(5);
        } else if (v.getId() == R.id.tv_save) {//保存按钮
            // 若此时AED未处于连接状态
            if (AEDController.getInstance().getAedManager() == null ||
                    !AEDController.getInstance().getAedManager().isConnected()) {
                // Nothing is checked or sent while there is no manager or it reports disconnected.
                mToast.showToast(getString(R.string.toast_aed_disconnect));
                return;
            }
            //判断有没选择语言
            boolean conflict = selectedLanguages.stream()
                    .filter(new LanguageUnselectedFilter(0))
                    .anyMatch(new LanguageConflictPredicate(1, this));
            // If any entry that passes the filter also matches the predicate, save stops with an
            // error toast and no parameter is sent.
            if (conflict) {
                mToast.showToast(getString(R.string.select_language_error_tip));
                return;
            }
            //保存语言设置
            ArrayList<AedParamData> aedParamDataArrayList = new ArrayList<>();
            // One parameter per slot, in list order.
            for (LanguageBean language : selectedLanguages) {
                // The bean's pos picks the device parameter id: slots 0 to 3 map to 11 to 14, and
                // slots 4 and 5 map to 25 and 26, so a bean with pos 4 is sent as id 25; any other
                // pos leaves the id at 0.
                int configId = 0;
                switch (language.pos) {
                    case 0:
                        configId = 11;
                        break;
                    case 1:
                        configId = 12;
                        break;
                    case 2:
                        configId = 13;
                        break;
                    case 3:
                        configId = 14;
                        break;
                    case 4:
                        configId = 25;
                        break;
                    case 5:
                        configId = 26;
                        break;
                }
                // The second argument is fixed at 2, and the value is the language's
                // language_bluetooth code.
                aedParamDataArrayList.add(new AedParamData(
                        configId,
                        2,
                        language.language_bluetooth));
            }
            // This only sends; the local save waits for the device's 1006 reply handled in
            // onMessageEvent.
            AEDController.getInstance().getAedManager().sendIntegerAedParams(aedParamDataArrayList);
        }
    }

    /**
     * Opens the picker for one slot. The connection check comes first, so no picker opens while
     * the device is disconnected.
     */
    public final void showLanguageDialog(int position) {
        // 若此时AED未处于连接状态
        if (AEDController.getInstance().getAedManager() == null ||
                !AEDController.getInstance().getAedManager().isConnected()) {
            mToast.showToast(getString(R.string.toast_aed_disconnect));
            return;
        }

        // get(position) needs selectedLanguages to hold at least position + 1 entries; for
        // example, the sixth row (position 5) needs six.
        LanguageBean selectedLanguage = selectedLanguages.get(position);
        String selectedValue = selectedLanguage != null ? selectedLanguage.language : "";
        // The consumer is given the old bean and the slot index so that the chosen language can be
        // applied to that slot.
        SelectLanguageDialog.show(getSupportFragmentManager(), selectedValue, languageOptions, new LanguageUpdateConsumer(this, selectedLanguage, position));//选择语言
    }

    @Override
    public boolean registerEventBus() {
        // onMessageEvent only receives messages once this activity is registered with EventBus,
        // which this return value requests from BaseActivity.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            // Reply to the parameter send: obj must be a Boolean, and the slot list is saved
            // locally only on success, so the stored config follows what the device accepted.
            case 1006:
                boolean isSuccess = (boolean) message.obj;
                if (isSuccess) {
                    settingViewModel.saveLanguageConfig(selectedLanguages);
                } else {
                    showMessage(R.string.setting_fail);
                }
                break;
            // obj is cast to String. The device list is used only while the device is connected
            // and the string is non-empty; otherwise the default list is restored.
            case 1008:
                String languages = (String) message.obj;
                if (AEDController.getInstance().getAedManager() != null &&
                        AEDController.getInstance().getAedManager().isConnected()
                        && !TextUtils.isEmpty(languages)) {
                    languageList = LanguageConstant.getLanguageList(languages);
                } else {
                    languageList = LanguageConstant.getLanguageList();
                }
                languageOptions = languageList;
                break;
        }
    }

}
