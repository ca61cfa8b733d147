/*
 * Centered dialog that reports a failed firmware update. It shows the current version formatted by
 * SosOtaHelper.displayVersion and, when one is given, a failure message. Both strings travel in
 * the arguments and fall back to empty when the arguments or keys are missing.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.DialogSosOtaFailedBinding;
import com.norvefen.aedmanage.util.SosOtaHelper;
import com.norvefen.aedmanage.view.BaseDialogFragment;

public class SosOtaFailedDialog extends BaseDialogFragment<DialogSosOtaFailedBinding>
{
    public static void show(FragmentManager fragmentManager, String currentVersion, String message)
    {
        SosOtaFailedDialog dialog = new SosOtaFailedDialog();
        Bundle bundle = new Bundle();
        bundle.putString("version", currentVersion);
        bundle.putString("message", message);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "SosOtaFailedDialog");
    }

    @Override
    public DialogSosOtaFailedBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSosOtaFailedBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSosOtaFailedBinding binding)
    {
        // Missing arguments, a missing key and a null value all give an empty string, so
        // displayVersion never receives null from here.
        String currentVersion = getArguments() == null ? "" : getArguments().getString("version", "");
        String message = getArguments() == null ? "" : getArguments().getString("message", "");
        binding.tvVersion.setText(getString(R.string.sos_ota_current_version, SosOtaHelper.displayVersion(currentVersion)));
        // An empty message leaves tvMessage with whatever text the layout already gives it.
        if(!TextUtils.isEmpty(message))
        {
            binding.tvMessage.setText(message);
        }
        // A plain click listener closes the dialog, without the DoubleClickHelper wrapper used
        // elsewhere.
        binding.tvClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public float getWidthRate()
    {
        return 0.75f;
    }
}
