/*
 * Tells the user the device already runs the latest version. showUpToDate stores the current
 * version in the arguments bundle under "version". initView reads it back, passes it through
 * SosOtaHelper.displayVersion into the version text, and wires the close control.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.DialogSosOtaUpToDateBinding;
import com.norvefen.aedmanage.util.SosOtaHelper;
import com.norvefen.aedmanage.view.BaseDialogFragment;

import unnamed.ActionClickListener;

public class SosOtaUpToDateDialog extends BaseDialogFragment<DialogSosOtaUpToDateBinding> {

    public static void showUpToDate(FragmentManager fragmentManager, String currentVersion) {
        SosOtaUpToDateDialog dialog = new SosOtaUpToDateDialog();
        Bundle bundle = new Bundle();
        // Keeping the version in the arguments rather than a field lets it survive the system
        // re-creating the fragment.
        bundle.putString("version", currentVersion);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "SosOtaUpToDateDialog");
    }

    @Override
    public DialogSosOtaUpToDateBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSosOtaUpToDateBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSosOtaUpToDateBinding viewBinding) {
        // If the arguments or the key are missing, an empty string is used, so displayVersion
        // never receives null.
        String currentVersion = getArguments() != null ? getArguments().getString("version", "") : "";
        viewBinding.tvVersion.setText(getString(R.string.sos_ota_current_version, SosOtaHelper.displayVersion(currentVersion)));
        viewBinding.tvClose.setOnClickListener(new ActionClickListener(16, this));
    }

    @Override
    public float getWidthRate() {
        return 0.75f;
    }
}
