/*
 * Lets the user choose between automatic and manual volume and one of three sound levels, then
 * writes both to a connected AED and stores them through SettingAedViewModel only once the device
 * confirms. onBindView wires the taps, switch listeners and LiveData observers, then asks the view
 * model for the locally stored config. autoAdjustMode and soundLevel hold the current choice as
 * digit strings, and the two refresh methods redraw the screen from them. Tapping save sends both
 * values over BLE, and the device's reply arrives as an EventBus Message that onMessageEvent
 * handles on the main thread.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySettingSoundBinding;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CheckedChangeListener;
import unnamed.SoundConfigObserver;

public class SoundSettingActivity extends BaseActivity<ActivitySettingSoundBinding> implements View.OnClickListener {

    /**
     * Starts as "1", the value refreshAdjustUi treats as automatic; any other string shows the
     * manual controls. It is parsed with Integer.parseInt on save, so it must hold digits.
     */
    public String autoAdjustMode = "1";
    /**
     * One of "1", "2" or "3" for the small, middle or large tile; it is also parsed as an integer
     * on save.
     */
    public String soundLevel = "2";
    public SettingAedViewModel viewModel;
    // Set while the switches are updated from code, so their listeners can ignore the change
    public boolean suppressSwitchListener;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SoundSettingActivity.class));
    }

    @Override
    public ActivitySettingSoundBinding createViewBinding() {
        // Registration happens here, when the binding is created, and is undone in onDestroy.
        EventBus.getDefault().register(this);
        return ActivitySettingSoundBinding.inflate(getLayoutInflater());
    }

    public final void refreshAdjustUi() {
        // Worked case: "1" checks scSwitch, unchecks scDefaultVolume, shows the auto tip and hides
        // the manual row and divider; "2" or any other value gives the reverse. The two switches
        // always end up in opposite states.
        boolean autoAdjust = TextUtils.equals(autoAdjustMode, "1");
        // The flag brackets only the two setChecked calls, because those fire the listeners
        // installed in onBindView; it is cleared again before the visibility changes.
        suppressSwitchListener = true;
        getBinding().scSwitch.setChecked(autoAdjust);
        getBinding().scDefaultVolume.setChecked(!autoAdjust);
        suppressSwitchListener = false;
        getBinding().tvSoundAutoAdjustTip.setVisibility(autoAdjust ? View.VISIBLE : View.GONE);
        getBinding().llHandAdjust.setVisibility(autoAdjust ? View.GONE : View.VISIBLE);
        getBinding().vAutoDivider.setVisibility(autoAdjust ? View.GONE : View.VISIBLE);
    }


    /**
     * Resets all three tiles to the unselected look first, then highlights at most one; a
     * soundLevel outside "1" to "3" leaves every tile unselected.
     */
    public final void refreshSoundLevelUi() {
        // 默认未选中
        getBinding().llSoundSmall.setBackgroundResource(R.drawable.bg_corner_10_f5f5f5);
        getBinding().ivSoundSmall.setImageResource(R.drawable.icon_sound_unselected_1);
        getBinding().tvSoundSmall.setTextColor(getColor(R.color.black));

        getBinding().llSoundMiddle.setBackgroundResource(R.drawable.bg_corner_10_f5f5f5);
        getBinding().ivSoundMiddle.setImageResource(R.drawable.icon_sound_unselected_2);
        getBinding().tvSoundMiddle.setTextColor(getColor(R.color.black));

        getBinding().llSoundLarge.setBackgroundResource(R.drawable.bg_corner_10_f5f5f5);
        getBinding().ivSoundLarge.setImageResource(R.drawable.icon_sound_unselected_3);
        getBinding().tvSoundLarge.setTextColor(getColor(R.color.black));

        // 选中
        if (TextUtils.equals(soundLevel, "1")) {
            getBinding().llSoundSmall.setBackgroundResource(R.drawable.bg_line_corner_10_e5291b);
            getBinding().ivSoundSmall.setImageResource(R.drawable.icon_sound_selected_1);
            getBinding().tvSoundSmall.setTextColor(getColor(R.color.color_E5291B));
        } else if (TextUtils.equals(soundLevel, "2")) {
            getBinding().llSoundMiddle.setBackgroundResource(R.drawable.bg_line_corner_10_e5291b);
            getBinding().ivSoundMiddle.setImageResource(R.drawable.icon_sound_selected_2);
            getBinding().tvSoundMiddle.setTextColor(getColor(R.color.color_E5291B));
        } else if (TextUtils.equals(soundLevel, "3")) {
            getBinding().llSoundLarge.setBackgroundResource(R.drawable.bg_line_corner_10_e5291b);
            getBinding().ivSoundLarge.setImageResource(R.drawable.icon_sound_selected_3);
            getBinding().tvSoundLarge.setTextColor(getColor(R.color.color_E5291B));
        }
    }

    @Override
    public void onBindView(ActivitySettingSoundBinding binding) {
        DoubleClickHelper.click(binding.llSoundSmall, this);
        DoubleClickHelper.click(binding.llSoundMiddle, this);
        DoubleClickHelper.click(binding.llSoundLarge, this);
        DoubleClickHelper.click(binding.tvSave, this);

        // Both switches share one listener class; the second argument, 0 or 1, tells them apart.
        binding.scSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

        binding.scDefaultVolume.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        // Both LiveData streams use SoundConfigObserver, told apart by its second argument.
        viewModel.getAedConfig().observe(this, new SoundConfigObserver(this, 0));
        viewModel.getSaveResult().observe(this, new SoundConfigObserver(this, 1));

        viewModel.getLocalAedConfig();
    }

    public static final int NO_VALUE = 0;

    @Override
    public void onClick(View view) {
        // Tile taps only change soundLevel and redraw; nothing reaches the device until save.
        if (view.getId() == R.id.ll_sound_small) {
            soundLevel = "1";
            refreshSoundLevelUi();
        } else if (view.getId() == R.id.ll_sound_middle) {
            soundLevel = "2";
            refreshSoundLevelUi();
        } else if (view.getId() == R.id.ll_sound_large) {
            soundLevel = "3";
            refreshSoundLevelUi();
        } else if (view.getId() == R.id.tv_save) {
            // Save requires an AedManager that exists and reports connected; otherwise only a
            // toast is shown and nothing is sent or stored.
            if (AEDController.getInstance().getAedManager() != null && AEDController.getInstance().getAedManager().isConnected()) {
                ArrayList<AedParamData> aedParamDataList = new ArrayList<>();
                // Example: automatic mode with the middle level sends ids 16 and 15 with the
                // integers 1 and 2, in one batch.
                aedParamDataList.add(new AedParamData(16, 2, Integer.parseInt(autoAdjustMode)));
                aedParamDataList.add(new AedParamData(15, 2, Integer.parseInt(soundLevel)));
                AEDController.getInstance().getAedManager().sendIntegerAedParams(aedParamDataList);
            } else {
                mToast.showToast(getString(R.string.toast_aed_disconnect));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case 1006: {
                // Message.what 1006 carries the device's result in obj, which must be a non-null
                // Boolean for this cast.
                boolean isSuccess = (boolean) msg.obj;
                if (isSuccess) {
                    // Only a success is stored locally, using the field values held when the reply
                    // arrives; a failure shows a message and leaves the stored config as it was.
                    viewModel.saveSoundConfig(autoAdjustMode, soundLevel);
                } else {
                    showMessage(R.string.setting_fail);
                }
                break;
            }
            default:
                break;
        }
    }

}
