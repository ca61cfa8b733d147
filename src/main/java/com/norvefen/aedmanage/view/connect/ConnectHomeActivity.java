/*
 * Entry screen of the connect flow, with three click targets: a profile icon, a feedback row and
 * the connect button. Each click target is wrapped by DoubleClickHelper.
 */
package com.norvefen.aedmanage.view.connect;

import android.content.Context;
import android.content.Intent;

import com.norvefen.aedmanage.databinding.ActivityConnectHomeBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.HomeClickListener;
import unnamed.KindClickListener;

public class ConnectHomeActivity extends BaseActivity<ActivityConnectHomeBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConnectHomeActivity.class));
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the task, so this screen becomes
     * the only one and Back cannot return to earlier pages.
     */
    public static void startAsRoot(Context context) {
        Intent intent = new Intent(context, ConnectHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public ActivityConnectHomeBinding createViewBinding() {
        return ActivityConnectHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Returning true opts this screen into the base class's double-back-to-exit handling.
     */
    @Override
    public boolean shouldConsumeDoubleBackExit() {
        return true;
    }

    @Override
    public void onBindView(ActivityConnectHomeBinding binding) {
        DoubleClickHelper.click(binding.ivMy, new HomeClickListener(this, 0));

        // The feedback row's listener is given TYPE_HP as its type.
        DoubleClickHelper.click(binding.llFeedback, new KindClickListener(ConnectFlowConstants.TYPE_HP));

        DoubleClickHelper.click(binding.connectBtn, new HomeClickListener(this, 1));
    }
}
