/*
 * Bottom sheet that collects an emergency contact's name, area code and phone number and hands
 * them to a caller-supplied Listener. The listener and the area code live in static fields, so
 * show sets both before the sheet is created, and initView reads them when the view is built.
 * Tapping the area code asks the listener to pick a new one; the host can then write it into the
 * open sheet with setAreaCode. updateAreaCode only changes the value that a later initView will
 * read.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.databinding.DialogAddEmergencyContactBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

/**
 * 紧急联系人添加
 */
public class AddEmergencyContactDialog extends BaseBottomDialogFragment<DialogAddEmergencyContactBinding> {

    public static Listener listener;
    /**
     * Shared by every instance; "+61" is used only until show or updateAreaCode replaces it.
     */
    public static String areaCode = "+61";

    public static AddEmergencyContactDialog show(FragmentManager manager, String mAreaCode, Listener mlistener) {
        listener = mlistener;
        areaCode = mAreaCode;
        AddEmergencyContactDialog dialog = new AddEmergencyContactDialog();
        dialog.show(manager, "AddEmergencyContactDialog");
        return dialog;
    }

    /**
     * Re-created by the system, the sheet has no listener (onDestroy let go of the one it was shown
     * with, which answered a screen that is gone), so it closes.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    /** Lets go of the screen's listener, so the static field keeps no closed screen alive. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    @Override
    public DialogAddEmergencyContactBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogAddEmergencyContactBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogAddEmergencyContactBinding mBinding) {
        mBinding.tvAreaCode.setText(areaCode);
        DoubleClickHelper.click(mBinding.ivClose, v -> dismiss());
        // Passes the code currently on screen, which may differ from the static field after
        // setAreaCode has run.
        DoubleClickHelper.click(mBinding.tvAreaCode, v -> listener.onAreaCodeClick(mBinding.tvAreaCode.getText().toString()));
        // The three strings are sent as typed, empty ones included, and the sheet stays open, so
        // closing after a save is left to the listener.
        DoubleClickHelper.click(mBinding.tvSave, v -> listener.onSave(mBinding.etName.getText().toString(), mBinding.tvAreaCode.getText().toString(), mBinding.etPhone.getText().toString()));
    }

    /**
     * Changes only the static value; a view already built keeps its text until setAreaCode or a
     * new initView.
     */
    public static void updateAreaCode(String mAreaCode) {
        areaCode = mAreaCode;
    }

    /**
     * Does nothing when the binding is null (view not built or already gone) and ignores null or
     * empty codes, so the shown code is never blanked. The parameter shadows the static field,
     * which stays unchanged.
     */
    public void setAreaCode(String areaCode){
        if (getViewBinding() != null && !TextUtils.isEmpty(areaCode)) {
            getViewBinding().tvAreaCode.setText(areaCode);
        }
    }

    public interface Listener {

        void onAreaCodeClick(String areaCode);

        void onSave(String name, String code, String mobile);
    }
}
