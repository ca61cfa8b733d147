/*
 * Lets the user pick a time zone from a fixed list, fetch network time over NTP, and write the
 * zone name and offset to a connected AED, storing them through SettingAedViewModel only after the
 * device reports success. onBindView loads the list and starts observing the view model's config.
 * selectTimeZone marks the matching list entry and shows its localized name, and the save tap
 * packs the fields into string parameters for sendStrAedParams. The device's reply comes back as
 * an EventBus Message handled on the main thread. timeZoneName and timeZoneOffset must be set
 * before save, while extraBytes is optional.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.TimeZoneConstant;
import com.norvefen.aedmanage.data.model.local.TimeZoneBean;
import com.norvefen.aedmanage.databinding.ActivitySettingTimeZoneBinding;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.util.NtpService;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.SelectTimeZoneDialog;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.device.aed.AedManager;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NtpTimeSubscriber;
import unnamed.TimeZoneConfigObserver;
import unnamed.DispatchingConsumer;

public class TimeZoneSettingActivity extends BaseActivity<ActivitySettingTimeZoneBinding>
        implements View.OnClickListener {

    public static final int NO_VALUE = 0;

    /**
     * Sent as a string under id 4 and, after a successful save, stored together with
     * timeZoneOffset.
     */
    public String timeZoneName;
    /**
     * Sent as a string whose declared length is its byte count in GB2312, the device's charset. For
     * example, "+08:00" is sent with length 6.
     */
    public String timeZoneOffset;
    /**
     * Raw list of TimeZoneBean, filled in onBindView; selectTimeZone flips each entry's isSelect
     * flag, and the selection dialog receives the same list.
     */
    public List timeZoneList;
    public final NtpService ntpService = new NtpService();
    public SettingAedViewModel viewModel;
    /**
     * Optional; when non-null it is sent first, under id 7, ahead of the name and offset.
     */
    public byte[] extraBytes;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TimeZoneSettingActivity.class));
    }

    @Override
    public ActivitySettingTimeZoneBinding createViewBinding() {
        EventBus.getDefault().register(this);
        return ActivitySettingTimeZoneBinding.inflate(getLayoutInflater());
    }

    // The sign of the offset is inverted before it is compared with the list entries
    public final void selectTimeZone(String DSTName, String DSTDetail) {
        // Example: "+08:00" becomes "-08:00" before matching. String.replace swaps every
        // occurrence, and the branches are exclusive, so a string holding both signs only has its
        // plus signs turned to minus. DSTDetail must be non-null, since contains is called on it
        // first.
        if (DSTDetail.contains("+")) {
            DSTDetail = DSTDetail.replace('+', '-');
        } else if (DSTDetail.contains("-")) {
            DSTDetail = DSTDetail.replace('-', '+');
        }
        // An empty offset skips the loop and leaves every isSelect flag as it was; timeZoneList
        // must already be loaded by onBindView.
        if (!TextUtils.isEmpty(DSTDetail)) {
            for (Object obj : timeZoneList) {
                TimeZoneBean timeZoneBean = (TimeZoneBean) obj;
                // An entry must match on both name and inverted offset. Each match is selected and
                // every other entry cleared; if several match, tvZone ends up showing the last
                // one.
                if (TextUtils.equals(DSTName, timeZoneBean.tzName)
                        && TextUtils.equals(DSTDetail, timeZoneBean.tzDetail)) {
                    timeZoneBean.isSelect = true;
                    // The label follows the app language: Chinese, then German, with English for
                    // any other language.
                    if (LanguageUtils.isZh()) {
                        getBinding().tvZone.setText(timeZoneBean.timezone_zh);
                    } else {
                        if (LanguageUtils.isDe()) {
                            getBinding().tvZone.setText(timeZoneBean.timezone_de);
                        } else {
                            getBinding().tvZone.setText(timeZoneBean.timezone_en);
                        }
                    }
                } else {
                    timeZoneBean.isSelect = false;
                }
            }
        }
    }

    public void getNetworkTime() {
        // The NTP request runs on the io scheduler and its result is delivered on the main thread;
        // AutoDispose ties the subscription to this activity's lifecycle so it is disposed along
        // with the screen.
        ntpService.getNtpTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new NtpTimeSubscriber(this));
    }

    @Override
    public void onBindView(ActivitySettingTimeZoneBinding binding) {
        DoubleClickHelper.click(binding.rlZone, this);
        DoubleClickHelper.click(binding.tvTime, this);
        DoubleClickHelper.click(binding.tvSave, this);

        // The list must exist before any tap opens the dialog or selectTimeZone runs.
        timeZoneList = TimeZoneConstant.getTimeZoneList();

        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getAedConfig().observe(this, new TimeZoneConfigObserver(this, 0));
        viewModel.getSaveResult().observe(this, new TimeZoneConfigObserver(this, 1));

        viewModel.getLocalAedConfig();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_zone) {
            // The dialog gets the shared list and a DispatchingConsumer built with tag 7 and this
            // activity.
            SelectTimeZoneDialog.show(getSupportFragmentManager(), timeZoneList, new DispatchingConsumer(7, this));
        } else if (view.getId() == R.id.tv_time) {
            getNetworkTime();
        } else if (view.getId() == R.id.tv_save) {
            // An empty zone label means no zone has been chosen or loaded, so save stops here with
            // a toast.
            if (TextUtils.isEmpty(getBinding().tvZone.getText().toString())) {
                mToast.showToast(getString(R.string.toast_select_time_zone));
                return;
            }

            if (AEDController.getInstance().getAedManager() != null && AEDController.getInstance().getAedManager().isConnected()) {
                ArrayList<AedParamData> aedParamDataList = new ArrayList<>();

                if (extraBytes != null){
                    aedParamDataList.add(new AedParamData(7, 4, extraBytes));
                }
                // Declared lengths are byte counts in the device charset, not character counts.
                // Batch order is extraBytes if present, then the name under id 4, then the offset
                // under id 3, all in one sendStrAedParams call. Both strings must be non-null
                // here.
                aedParamDataList.add(new AedParamData(4,
                        timeZoneName.getBytes(AedManager.DEVICE_CHARSET).length, timeZoneName));
                aedParamDataList.add(new AedParamData(3,
                        timeZoneOffset.getBytes(AedManager.DEVICE_CHARSET).length, timeZoneOffset));
                AEDController.getInstance().getAedManager().sendStrAedParams(aedParamDataList);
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
                boolean isSuccess = (boolean) msg.obj;
                if (isSuccess) {
                    // Only on success are the offset and name stored, using the values held when
                    // the reply arrives.
                    viewModel.saveTimeZoneConfig(timeZoneOffset, timeZoneName);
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
