/*
 * Lets the user turn recording on or off and choose between the sound tile and the video tile,
 * then sends one combined value to a connected AED. The value is stored through
 * SettingAedViewModel only after the device confirms. recordMode holds the tile choice, and
 * refreshRecordModeUi redraws the tiles from it. The switch state and recordMode are combined into
 * one value both when sending and when saving. The device's reply arrives as an EventBus Message
 * handled on the main thread.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySettingVideoRecordBinding;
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

import unnamed.RecordSwitchListener;
import unnamed.VideoRecordConfigObserver;

public class VideoRecordSettingActivity extends BaseActivity<ActivitySettingVideoRecordBinding> implements View.OnClickListener {

    /**
     * 0 means no tile chosen; the tiles set 1 (llRecordSound) or 2 (llRecordVideo).
     */
    public int recordMode = 0;
    public SettingAedViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoRecordSettingActivity.class));
    }

    @Override
    public ActivitySettingVideoRecordBinding createViewBinding() {
        EventBus.getDefault().register(this);
        return ActivitySettingVideoRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getTitleText() {
        // The visible page title is instead set on tvRecordPageTitle in onBindView.
        return "";
    }

    public final void refreshRecordModeUi() {
        // 默认未选中
        getBinding().llRecordSound.setBackgroundResource(R.drawable.bg_corner_10_f5f5f5);
        getBinding().ivRecordSound.setImageResource(R.drawable.icon_record_sound_unselected);
        getBinding().tvRecordSound.setTextColor(getColor(R.color.black));

        getBinding().llRecordVideo.setBackgroundResource(R.drawable.bg_corner_10_f5f5f5);
        getBinding().ivRecordVideo.setImageResource(R.drawable.icon_record_video_unselected);
        getBinding().tvRecordVideo.setTextColor(getColor(R.color.black));

        // With mode 0 both tiles stay unselected and the tile row is hidden. Modes 1 and 2 show
        // the row and highlight one tile. Any other value resets both tiles but leaves the row's
        // visibility untouched.
        if (recordMode == 0) {
            getBinding().llHandAdjust.setVisibility(View.GONE);
            return;
        }
        // 选中
        if (recordMode == 1) {
            getBinding().llHandAdjust.setVisibility(View.VISIBLE);
            getBinding().llRecordSound.setBackgroundResource(R.drawable.bg_line_corner_10_e5291b);
            getBinding().ivRecordSound.setImageResource(R.drawable.icon_record_sound_selected);
            getBinding().tvRecordSound.setTextColor(getColor(R.color.color_E5291B));
        } else if (recordMode == 2) {
            getBinding().llHandAdjust.setVisibility(View.VISIBLE);
            getBinding().llRecordVideo.setBackgroundResource(R.drawable.bg_line_corner_10_e5291b);
            getBinding().ivRecordVideo.setImageResource(R.drawable.icon_record_video_selected);
            getBinding().tvRecordVideo.setTextColor(getColor(R.color.color_E5291B));
        }
    }

    @Override
    public void onBindView(ActivitySettingVideoRecordBinding binding) {

        // One device-dependent string serves as both the page title and the switch label.
        String title = getString(AedUtils.isHpDevice() ? R.string.menu_audio_record_title : R.string.menu_sound_record_title);
        binding.tvRecordPageTitle.setText(title);
        binding.tvRecordSwitchTitle.setText(title);

        DoubleClickHelper.click(binding.tvSave, this);

        // The switch listener is built with this activity and the tag 1.
        binding.scSwitch.setOnCheckedChangeListener(new RecordSwitchListener(this, 1));

        DoubleClickHelper.click(binding.llRecordVideo, this);
        DoubleClickHelper.click(binding.llRecordSound, this);

        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getAedConfig().observe(this, new VideoRecordConfigObserver(this, 0));
        viewModel.getSaveResult().observe(this, new VideoRecordConfigObserver(this, 1));

        viewModel.getLocalAedConfig();
    }

    public static final int NO_VALUE = 0;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            if (AEDController.getInstance().getAedManager() != null && AEDController.getInstance().getAedManager().isConnected()) {
                // 录音录像功能总开关,0:关闭 1:开启录音功能 2：开启录音录像功能
                int switchValue = getBinding().scSwitch.isChecked() ? recordMode : NO_VALUE;

                ArrayList<AedParamData> aedParamDataList = new ArrayList<>();
                // Sent as a one-item batch under id 17 through sendIntegerAedParams.
                aedParamDataList.add(new AedParamData(17, 2, switchValue));
                AEDController.getInstance().getAedManager().sendIntegerAedParams(aedParamDataList);
            } else {
                mToast.showToast(getString(R.string.toast_aed_disconnect));
            }
        } else if (view.getId() == R.id.ll_record_sound) {
            recordMode = 1;
            refreshRecordModeUi();
        } else if (view.getId() == R.id.ll_record_video) {
            recordMode = 2;
            refreshRecordModeUi();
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
                boolean isSuccess = (boolean) msg.obj;
                if (isSuccess) {
                    // The value is recomputed from the current switch and recordMode rather than
                    // kept from the send. It matches what was sent only if neither changed while
                    // the reply was pending.
                    int switchValue = getBinding().scSwitch.isChecked() ? recordMode : NO_VALUE;
                    viewModel.saveRecordingConfig(switchValue);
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
