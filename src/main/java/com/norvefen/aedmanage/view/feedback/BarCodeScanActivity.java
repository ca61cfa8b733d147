/*
 * Hosts the barcode scan screen; it only inflates the layout and gives the back arrow an
 * ActionClickListener with index 0 and this activity.
 */
package com.norvefen.aedmanage.view.feedback;

import com.norvefen.aedmanage.databinding.ActivityScanBarCodeBinding;
import com.norvefen.aedmanage.view.BaseActivity;

import unnamed.ActionClickListener;

public class BarCodeScanActivity extends BaseActivity<ActivityScanBarCodeBinding> {
    @Override
    public ActivityScanBarCodeBinding createViewBinding() {
        return ActivityScanBarCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindView(ActivityScanBarCodeBinding binding) {
        binding.ivBack.setOnClickListener(new ActionClickListener(0, this));
    }
}
