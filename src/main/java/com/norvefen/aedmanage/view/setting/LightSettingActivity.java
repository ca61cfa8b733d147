/*
 * Manages the AED screen-brightness setting: three modes (indoor 1, outdoor 2, standard 3) and, on
 * non-HP devices, an auto-adjust mode stored as 0. Config loaded through the view model reaches
 * the observers. Mode taps set lightMode and selectedLightMode and repaint the three buttons, and
 * save sends lightMode as parameter 18. The device reply returns over EventBus, and only a success
 * flag saves the mode locally. hpDevice decides which controls show and is rechecked on every
 * resume; HP devices have no auto control, so a 0 there is turned into 3.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySettingLightBinding;
import com.norvefen.aedmanage.util.AedUtils;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LightCheckChangeListener;
import unnamed.LightSettingObserver;

public class LightSettingActivity extends BaseActivity<ActivitySettingLightBinding> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public SettingAedViewModel settingViewModel;
    /**
     * Raised only around the programmatic setChecked calls in refreshAdjustMode, so check changes
     * made by code can be told apart from user taps.
     */
    public boolean updatingChecks;
    /**
     * Value sent to the device and saved: 0 for auto adjust, 1 for indoor, 2 for outdoor, 3 for
     * standard; it starts at 3.
     */
    public int lightMode = 3;
    /**
     * Drives which mode button is highlighted; it can differ from lightMode, because the non-HP
     * path of refreshAdjustMode does not copy lightMode into it.
     */
    public int selectedLightMode = 3;
    public boolean hpDevice;

    public static void start(Context context) {
        Intent starter = new Intent(context, LightSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public ActivitySettingLightBinding createViewBinding() {
        // Registers with EventBus before the layout is inflated; onDestroy is where it
        // unregisters.
        EventBus.getDefault().register(this);
        return ActivitySettingLightBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindView(ActivitySettingLightBinding binding) {
        // The device type is read before the controls are wired, so the first layout already
        // matches HP or non-HP.
        hpDevice = AedUtils.isHpDevice();
        updateAdjustVisibility();

        DoubleClickHelper.click(binding.llIndoor, this);
        DoubleClickHelper.click(binding.llOutdoor, this);
        DoubleClickHelper.click(binding.llStandard, this);
        DoubleClickHelper.click(binding.tvSave, this);
        // The same listener class serves both switches; the int argument distinguishes the auto
        // switch (0) from the manual switch (1).
        binding.scAutoAdjust.setOnCheckedChangeListener(new LightCheckChangeListener(this, 0));
        binding.scHandAdjust.setOnCheckedChangeListener(new LightCheckChangeListener(this, 1));

        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        //屏幕亮度
        settingViewModel
                .getAedConfig()
                .observe(this, new LightSettingObserver(this, 0));
        settingViewModel
                .getSaveResult()
                .observe(this, new LightSettingObserver(this, 1));
        settingViewModel.getLocalAedConfig();
    }

    @Override
    public void onClick(View v) {
        // Each mode tap sets both fields to the same value, so tapping a mode also replaces an
        // auto value of 0.
        if (v.getId() == R.id.ll_indoor) {
            selectedLightMode = 1;
            lightMode = 1;
            updateModeButtons();
        } else if (v.getId() == R.id.ll_outdoor) {
            selectedLightMode = 2;
            lightMode = 2;
            updateModeButtons();
        } else if (v.getId() == R.id.ll_standard) {
            selectedLightMode = 3;
            lightMode = 3;
            updateModeButtons();
        } else if (v.getId() == R.id.tv_save) {//保存
            // 若此时AED未处于连接状态
            if (AEDController.getInstance().getAedManager() == null ||
                    !AEDController.getInstance().getAedManager().isConnected()) {
                mToast.showToast(getString(R.string.toast_aed_disconnect));
                return;
            }
            //屏幕亮度设置
            if (hpDevice && lightMode == 0) {
                lightMode = 3;
            }
            ArrayList<AedParamData> aedParamDataArrayList = new ArrayList<>();
            // Parameter id 18, with the second argument fixed at 2 and the mode as value; the
            // local save waits for reply 1006.
            aedParamDataArrayList.add(new AedParamData(
                    18,
                    2,
                    lightMode));
            AEDController.getInstance().getAedManager().sendIntegerAedParams(aedParamDataArrayList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            // Saves lightMode as it is when the reply arrives, so a mode tap made between the send
            // and the reply changes what is stored.
            case 1006:
                boolean isSuccess = (boolean) message.obj;
                if (isSuccess) {
                    settingViewModel.saveScreenLightConfig(lightMode);
                } else {
                    showMessage(R.string.setting_fail);
                }
                break;
        }
    }

    /**
     * Rechecks the device type on every resume. Only when it changed are visibility redone, a 0
     * coerced to 3 for HP, and the mode controls refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean currentHpDevice = AedUtils.isHpDevice();
        if (currentHpDevice != hpDevice) {
            hpDevice = currentHpDevice;
            updateAdjustVisibility();
            if (hpDevice && lightMode == 0) {
                lightMode = 3;
            }
            refreshAdjustMode();
        }
    }

    /**
     * The HP layout hides the auto row, its tip and the manual switch but shows the mode-button
     * block. The non-HP layout shows both rows and the manual switch, and leaves the tip and
     * mode-button visibility to refreshAdjustMode.
     */
    public final void updateAdjustVisibility() {
        ActivitySettingLightBinding binding = getBinding();
        if (hpDevice) {
            binding.dividerLightTop.setVisibility(View.GONE);
            binding.rlAutoAdjust.setVisibility(View.GONE);
            binding.tvAutoAdjustTip.setVisibility(View.GONE);
            binding.dividerLightMid.setVisibility(View.VISIBLE);
            binding.rlHandAdjust.setVisibility(View.VISIBLE);
            binding.scHandAdjust.setVisibility(View.GONE);
            binding.llHandAdjust.setVisibility(View.VISIBLE);
        } else {
            binding.dividerLightTop.setVisibility(View.VISIBLE);
            binding.rlAutoAdjust.setVisibility(View.VISIBLE);
            binding.dividerLightMid.setVisibility(View.VISIBLE);
            binding.rlHandAdjust.setVisibility(View.VISIBLE);
            binding.scHandAdjust.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Syncs the controls with lightMode. For HP devices, 0 becomes 3, the highlight follows
     * lightMode and the mode buttons are always shown. Otherwise, lightMode 0 checks auto,
     * unchecks manual, shows the tip and hides the buttons, while lightMode 2 checks manual, hides
     * the tip and shows the buttons.
     */
    public final void refreshAdjustMode() {
        if (hpDevice) {
            if (lightMode == 0) {
                lightMode = 3;
            }
            selectedLightMode = lightMode;
            getBinding().llHandAdjust.setVisibility(View.VISIBLE);
            updateModeButtons();
            return;
        }
        boolean autoAdjust = lightMode == 0;
        // setChecked fires the check listeners synchronously when the state changes, so the flag
        // must be raised before these calls and cleared after them.
        updatingChecks = true;
        getBinding().scAutoAdjust.setChecked(autoAdjust);
        getBinding().scHandAdjust.setChecked(!autoAdjust);
        updatingChecks = false;
        getBinding().tvAutoAdjustTip.setVisibility(autoAdjust ? View.VISIBLE : View.GONE);
        getBinding().llHandAdjust.setVisibility(autoAdjust ? View.GONE : View.VISIBLE);
        updateModeButtons();
    }

    /**
     * Resets all three buttons to the unselected style, then highlights the one matching
     * selectedLightMode; any other value, such as 0, leaves all three unselected.
     */
    public final void updateModeButtons() {
        getBinding().llIndoor.setBackgroundResource(R.drawable.bg_corner_10_f5f5f5);
        getBinding().ivIndoor.setImageResource(R.drawable.icon_indoor_unselected);
        getBinding().tvIndoor.setTextColor(getColor(R.color.black));

        getBinding().llOutdoor.setBackgroundResource(R.drawable.bg_corner_10_f5f5f5);
        getBinding().ivOutdoor.setImageResource(R.drawable.icon_outdoor_unselected);
        getBinding().tvOutdoor.setTextColor(getColor(R.color.black));

        getBinding().llStandard.setBackgroundResource(R.drawable.bg_corner_10_f5f5f5);
        getBinding().ivStandard.setImageResource(R.drawable.icon_standard_unselected);
        getBinding().tvStandard.setTextColor(getColor(R.color.black));

        if (selectedLightMode == 1) {
            getBinding().llIndoor.setBackgroundResource(R.drawable.bg_line_corner_10_e5291b);
            getBinding().ivIndoor.setImageResource(R.drawable.icon_indoor_selected);
            getBinding().tvIndoor.setTextColor(getColor(R.color.color_E5291B));
        } else if (selectedLightMode == 2) {
            getBinding().llOutdoor.setBackgroundResource(R.drawable.bg_line_corner_10_e5291b);
            getBinding().ivOutdoor.setImageResource(R.drawable.icon_outdoor_selected);
            getBinding().tvOutdoor.setTextColor(getColor(R.color.color_E5291B));
        } else if (selectedLightMode == 3) {
            getBinding().llStandard.setBackgroundResource(R.drawable.bg_line_corner_10_e5291b);
            getBinding().ivStandard.setImageResource(R.drawable.icon_standard_selected);
            getBinding().tvStandard.setTextColor(getColor(R.color.color_E5291B));
        }
    }
}
