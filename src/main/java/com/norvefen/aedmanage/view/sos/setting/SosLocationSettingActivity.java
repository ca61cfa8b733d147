/*
 * Shows, read-only, an address and a detail text passed in through start. Each missing or empty
 * value is replaced by the empty placeholder string.
 */
package com.norvefen.aedmanage.view.sos.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySosSettingLocationBinding;
import com.norvefen.aedmanage.view.BaseActivity;

public class SosLocationSettingActivity extends BaseActivity<ActivitySosSettingLocationBinding> {

    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_DETAIL = "detail";

    /**
     * Both values travel as Intent extras and are read once in onBindView.
     */
    public static void start(Context context, String address, String detail) {
        context.startActivity(new Intent(context, SosLocationSettingActivity.class)
                .putExtra(EXTRA_ADDRESS, address)
                .putExtra(EXTRA_DETAIL, detail));
    }

    @Override
    public ActivitySosSettingLocationBinding createViewBinding() {
        return ActivitySosSettingLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onBindView(ActivitySosSettingLocationBinding binding) {
        String address = getIntent().getStringExtra(EXTRA_ADDRESS);
        String detail = getIntent().getStringExtra(EXTRA_DETAIL);

        // TextUtils.isEmpty treats both null and "" as empty, so an absent extra also shows the
        // placeholder.
        binding.tvAddress.setText(TextUtils.isEmpty(address) ? getString(R.string.empty_placeholder) : address);
        binding.tvDetail.setText(TextUtils.isEmpty(detail) ? getString(R.string.empty_placeholder) : detail);
    }

}
