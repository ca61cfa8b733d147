/*
 * Non-cancelable dialog that announces a new firmware version, with optional release notes and
 * Upgrade and Cancel buttons. show returns the instance so the caller can keep a reference to it.
 * The upgrade Runnable lives on the instance, while the version and remark travel in the
 * arguments. Upgrade dismisses first and then runs the action.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.DialogSosOtaNewVersionBinding;
import com.norvefen.aedmanage.util.SosOtaHelper;
import com.norvefen.aedmanage.view.BaseDialogFragment;

public class SosOtaNewVersionDialog extends BaseDialogFragment<DialogSosOtaNewVersionBinding>
{
    public Runnable upgradeAction;

    public static SosOtaNewVersionDialog show(FragmentManager fragmentManager, String targetVersion, String remark, Runnable upgradeAction)
    {
        SosOtaNewVersionDialog dialog = new SosOtaNewVersionDialog();
        dialog.upgradeAction = upgradeAction;
        Bundle bundle = new Bundle();
        bundle.putString("version", targetVersion);
        bundle.putString("remark", remark);
        dialog.setArguments(bundle);
        // Back presses and outside taps do not close it, so only the two buttons do.
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "SosOtaNewVersionDialog");
        return dialog;
    }

    @Override
    public DialogSosOtaNewVersionBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSosOtaNewVersionBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSosOtaNewVersionBinding binding)
    {
        String targetVersion = getArguments() == null ? "" : getArguments().getString("version", "");
        String remark = getArguments() == null ? "" : getArguments().getString("remark", "");
        binding.tvTitle.setText(getString(R.string.sos_ota_new_version_found, SosOtaHelper.displayVersion(targetVersion)));
        // A missing, null or empty remark hides the notes view, because getString's default turns
        // the first two cases into an empty string.
        if(TextUtils.isEmpty(remark))
        {
            binding.tvNotes.setVisibility(View.GONE);
        }
        else
        {
            binding.tvNotes.setVisibility(View.VISIBLE);
            binding.tvNotes.setText(remark);
        }
        binding.tvUpgrade.setOnClickListener(v ->
        {
            // Reads the action into a local before dismissing, so the action runs after the dialog
            // has started closing; a null action means Upgrade only closes the dialog.
            Runnable action = upgradeAction;
            dismiss();
            if(action != null)
            {
                action.run();
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public float getWidthRate()
    {
        return 0.75f;
    }
}
