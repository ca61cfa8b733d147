/*
 * Centered dialog that explains why a connection failed and offers Cancel and Retry. Three static
 * factories differ only in the flags they set on a fresh instance. showDialog and showAedTimeout
 * choose the device wording through sosButtonMode, while showBluetoothOff sets bluetoothOff.
 * initView checks bluetoothOff first, so it overrides sosButtonMode. Retry runs the stored
 * Runnable, if there is one, and then dismisses.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.DialogSosConnectFailedBinding;
import com.norvefen.aedmanage.view.BaseDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

public class SosConnectFailedDialog extends BaseDialogFragment<DialogSosConnectFailedBinding>
{
    /**
     * Defaults to true, so showBluetoothOff leaves it true; it has no effect while bluetoothOff is
     * set.
     */
    public boolean sosButtonMode = true;
    public boolean bluetoothOff;

    /**
     * Kept on the instance rather than in the arguments, and may be null.
     */
    public Runnable retryAction;

    public static void showDialog(FragmentManager fragmentManager, Runnable retry)
    {
        SosConnectFailedDialog dialog = new SosConnectFailedDialog();
        dialog.retryAction = retry;
        dialog.sosButtonMode = true;
        dialog.show(fragmentManager, "SosConnectFailedDialog");
    }

    public static void showAedTimeout(FragmentManager fragmentManager, Runnable retry)
    {
        SosConnectFailedDialog dialog = new SosConnectFailedDialog();
        dialog.retryAction = retry;
        dialog.sosButtonMode = false;
        dialog.show(fragmentManager, "SosConnectFailedDialog");
    }

    public static void showBluetoothOff(FragmentManager fragmentManager, Runnable retry)
    {
        SosConnectFailedDialog dialog = new SosConnectFailedDialog();
        dialog.retryAction = retry;
        dialog.bluetoothOff = true;
        dialog.show(fragmentManager, "SosConnectFailedDialog");
    }

    @Override
    public float getWidthRate()
    {
        return 0.82F;
    }

    @Override
    public DialogSosConnectFailedBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSosConnectFailedBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSosConnectFailedBinding binding)
    {
        if(bluetoothOff)
        {
            // In the Bluetooth case only the first reason line is used, showing the Bluetooth
            // prompt, and the other two are hidden.
            binding.tvReason1.setText(R.string.toast_open_phone_bluetooth);
            binding.tvReason2.setVisibility(View.GONE);
            binding.tvReason3.setVisibility(View.GONE);
        }
        else
        {
            // Both formatted reasons insert the same device name, taken from the sos_button string
            // when sosButtonMode is true and from connect_failed_device otherwise.
            int deviceNameRes = sosButtonMode ? R.string.sos_button : R.string.connect_failed_device;
            String deviceName = getString(deviceNameRes);
            binding.tvReason1.setText(getString(R.string.connect_failed_reason_1, deviceName));
            binding.tvReason2.setText(R.string.connect_failed_reason_2);
            binding.tvReason3.setText(getString(R.string.connect_failed_reason_3, deviceName));
        }
        DoubleClickHelper.click(binding.tvCancel, v -> dismiss());
        DoubleClickHelper.click(binding.tvRetry, v ->
        {
            // The retry action runs before dismiss, so it executes while the dialog is still
            // showing.
            if(retryAction != null)
            {
                retryAction.run();
            }
            dismiss();
        });
    }
}
