/*
 * Lets the user choose which device type to add from two cards, H7/H8 and HP. Opening the screen
 * first drops any existing Bluetooth session, so a new add starts unconnected. bindCard fills each
 * card and wraps its listener for the start button. The page binding is kept so onResume can
 * re-enable both buttons.
 */
package com.norvefen.aedmanage.view.connect;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityConnectSelectDeviceBinding;
import com.norvefen.aedmanage.databinding.ItemConnectDeviceCardBinding;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.util.ble.BleSessionHelper;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.ItemClickAction;
import unnamed.SelectDeviceClickListener;

/**
 * The base class is typed with the generic ViewBinding, so onBindView casts it to the page
 * binding.
 */
public class ConnectSelectDeviceActivity extends BaseActivity<ViewBinding> {

    public ActivityConnectSelectDeviceBinding pageBinding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConnectSelectDeviceActivity.class));
    }

    @Override
    public ViewBinding createViewBinding() {
        return ActivityConnectSelectDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return R.string.select_device_to_add;
    }

    @Override
    public int getPageBackgroundColorRes() {
        return R.color.page_bg;
    }

    /**
     * The title bar is recoloured after super sets it up, so the page background colour wins; the
     * null check covers a layout without a title_bar.
     */
    @Override
    public void setTitleBar() {
        super.setTitleBar();
        RelativeLayout root = findViewById(R.id.title_bar);
        if (root != null) {
            root.setBackgroundColor(getColor(R.color.page_bg));
        }
    }

    @Override
    public void onBindView(ViewBinding view) {
        // Clears the session and disconnects when either the helper reports a connection or a
        // manager exists, even if the manager is not connected.
        if (BleSessionHelper.isBleConnected() || AEDController.getInstance().getAedManager() != null) {
            BleSessionHelper.clearConnected();
            AEDController.getInstance().disConnect();
        }
        ActivityConnectSelectDeviceBinding binding = (ActivityConnectSelectDeviceBinding) view;
        pageBinding = binding;

        bindCard(binding.cardH7H8, R.drawable.connect_device_h7_h8, R.string.device_heartsave_h7_h8,
                R.dimen.connect_device_h7_h8_image_height,
                new SelectDeviceClickListener(this, 0));
        bindCard(binding.cardHp, R.drawable.connect_device_hp_card, R.string.device_heartsave_hp,
                R.dimen.connect_device_hp_image_height,
                new SelectDeviceClickListener(this, 1));
    }

    /**
     * Sets the image height from a dimension resource, then the image and the name, and attaches
     * the card's listener to the start-add button through DoubleClickHelper.
     */
    public final void bindCard(ItemConnectDeviceCardBinding cardBinding,
            int imageResId,
            int nameResId,
            int imageHeightResId,
            View.OnClickListener listener) {
        android.view.ViewGroup.LayoutParams containerParams =
                cardBinding.ivDevice.getLayoutParams();
        // The height is written into the existing layout params object before the card is laid
        // out, so no setLayoutParams call follows.
        containerParams.height = getResources().getDimensionPixelSize(imageHeightResId);
        cardBinding.ivDevice.setImageResource(imageResId);
        cardBinding.tvDeviceName.setText(nameResId);
        DoubleClickHelper.click(cardBinding.btnStartAdd,
                new ItemClickAction(ConnectFlowConstants.TYPE_HP, cardBinding, listener));
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageBinding is set only in onBindView, so the buttons are re-enabled only after the
        // binding has been stored.
        if (pageBinding != null) {
            pageBinding.cardH7H8.btnStartAdd.setEnabled(true);
            pageBinding.cardHp.btnStartAdd.setEnabled(true);
        }
    }
}
