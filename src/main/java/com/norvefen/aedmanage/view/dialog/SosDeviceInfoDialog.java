/*
 * Bottom sheet that shows a device's model, signal bar count and battery level. These values come
 * in through the constructor and are held in final fields, not in the fragment arguments. The
 * no-argument constructor gives a null model, 0 bars and -1 battery, which initView shows as the
 * unknown battery text.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.databinding.DialogSosDeviceInfoBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

public class SosDeviceInfoDialog extends BaseBottomDialogFragment<DialogSosDeviceInfoBinding>
{
    public final String model;
    public final int signalBars;
    public final int batteryPercent;

    /**
     * Gives the defaults when the fragment is created with no values: no model, zero bars and the
     * negative battery marker.
     */
    public SosDeviceInfoDialog()
    {
        this(null, 0, -1);
    }

    public SosDeviceInfoDialog(String model, int signalBars, int batteryPercent)
    {
        this.model = model;
        this.signalBars = signalBars;
        this.batteryPercent = batteryPercent;
    }

    public static void showDialog(FragmentManager fm, String model, int signalBars, int batteryPercent)
    {
        new SosDeviceInfoDialog(model, signalBars, batteryPercent).show(fm, "SosDeviceInfoDialog");
    }

    @Override
    public DialogSosDeviceInfoBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSosDeviceInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSosDeviceInfoBinding binding)
    {
        binding.tvModel.setText(model);
        binding.signalView.setBars(signalBars);
        // A negative percentage means the battery level is unknown
        if(batteryPercent < 0)
        {
            // For example, -1 hides the battery view and shows the unknown text, while 0 counts as
            // a real level and is drawn.
            binding.batteryView.setVisibility(View.GONE);
            binding.tvBatteryUnknown.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.batteryView.setVisibility(View.VISIBLE);
            binding.tvBatteryUnknown.setVisibility(View.GONE);
            binding.batteryView.setPercent(batteryPercent);
        }
        // The close icon is the only control, and it just dismisses the sheet.
        DoubleClickHelper.click(binding.ivClose, v -> dismiss());
    }
}
