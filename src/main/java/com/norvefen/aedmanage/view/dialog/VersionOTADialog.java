/*
 * Announces a newer firmware version and lets the user upgrade now or decline. showDialog keeps
 * the update listener in a field and the OTAVersionResp in the arguments under "data", then shows
 * the non-cancelable dialog on the top activity. initView puts the stored current version in the
 * version line, the latest version in the title, and one row per upgrade note. It gives the three
 * controls VersionOtaClickListener instances that differ only by index.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.OTAVersionResp;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.DialogOtaNewVersionBinding;
import com.norvefen.aedmanage.view.BaseDialogFragment;
import com.norvefen.base.util.NorvefenActivityManager;

import unnamed.VersionOtaClickListener;

public class VersionOTADialog extends BaseDialogFragment<DialogOtaNewVersionBinding> {
    /**
     * Held only in a field, not in the arguments, so it is not restored if the system re-creates
     * the dialog.
     */
    public View.OnClickListener updateListener;
    /**
     * Read from the arguments in initView, so it stays null until the view is built.
     */
    public OTAVersionResp versionResp;

    public static VersionOTADialog showDialog(OTAVersionResp versionResp, View.OnClickListener onClickListener) {
        VersionOTADialog dialog = new VersionOTADialog();
        dialog.setUpdateListener(onClickListener);
        Bundle args = new Bundle();
        args.putSerializable("data", versionResp);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        if (NorvefenActivityManager.getTopActivity() != null) {
            dialog.show(((FragmentActivity) NorvefenActivityManager.getTopActivity()).getSupportFragmentManager(), "VersionOTADialog");
        }
        // The dialog is returned even when no activity was on top and it was never shown.
        return dialog;
    }

    @Override
    public DialogOtaNewVersionBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogOtaNewVersionBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogOtaNewVersionBinding viewBinding) {
        // 手动不升级
        viewBinding.notUpgrade.setOnClickListener(new VersionOtaClickListener(this, 0));
        viewBinding.ivClose.setOnClickListener(new VersionOtaClickListener(this, 1));

        String aedVersion = PreferenceSource.getAEDVersion();
        // INVISIBLE rather than GONE keeps the line's space when no version is stored.
        if (TextUtils.isEmpty(aedVersion)) {
            viewBinding.tvVersion.setVisibility(View.INVISIBLE);
        } else {
            String version = String.format(getString(R.string.version_current), aedVersion);
            viewBinding.tvVersion.setText(version);
        }


        versionResp = (OTAVersionResp) getArguments().getSerializable("data");
        // Without a response, the title and notes keep their layout defaults, and the upgrade
        // button gets no listener.
        if (versionResp == null) return;

        viewBinding.textTitle.setText(String.format(getString(R.string.find_new_version), versionResp.latestVersionB));

        ViewGroup mhcontent = viewBinding.llContent;
        // 调整滚动区域的高度
        viewBinding.mhScrollview.setMaxHeight(400);
        if (versionResp.upgrades != null && versionResp.upgrades.size() > 0) {
            // Each note becomes its own row, appended in list order; a null or empty list adds
            // none.
            for (int i = 0; i < versionResp.upgrades.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_version_content, null);
                TextView contentText = view.findViewById(R.id.content);
                contentText.setText(versionResp.upgrades.get(i));
                mhcontent.addView(view);
            }
        }
        viewBinding.upgradeNow.setOnClickListener(new VersionOtaClickListener(this, 2));
    }

    @Override
    public float getWidthRate() {
        return 0.75f;
    }

    public void setUpdateListener(View.OnClickListener updateListener) {
        this.updateListener = updateListener;
    }
}
