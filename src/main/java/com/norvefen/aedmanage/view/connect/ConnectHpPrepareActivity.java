/*
 * Preparation step shown before pairing that has one Next button. The button is re-enabled
 * whenever the page returns, and a Bluetooth reminder is shown while Bluetooth is missing or off.
 */
package com.norvefen.aedmanage.view.connect;

import android.content.Context;
import android.content.Intent;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityConnectHpPrepareBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.ActionClickListener;

public class ConnectHpPrepareActivity extends BaseActivity<ActivityConnectHpPrepareBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConnectHpPrepareActivity.class));
    }

    @Override
    public ActivityConnectHpPrepareBinding createViewBinding() {
        return ActivityConnectHpPrepareBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return R.string.connect_pair;
    }

    @Override
    public void onBindView(ActivityConnectHpPrepareBinding binding) {
        DoubleClickHelper.click(binding.tvNext, new ActionClickListener(5, this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enabled on each resume so Next works again after the user comes back to this page.
        getBinding().tvNext.setEnabled(true);
        // The reminder is only a toast; it does not block the Next button.
        if (!permissiontool.isBleExist() || !permissiontool.isBleEnable()) {
            mToast.showToast(R.string.toast_open_phone_bluetooth);
        }
    }
}
