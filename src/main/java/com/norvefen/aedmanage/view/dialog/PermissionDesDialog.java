/*
 * Top dialog that shows a title and a message given as string resource ids.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvefen.aedmanage.databinding.DialogPermissionDesBinding;

public class PermissionDesDialog extends BaseTopDialogFragment<DialogPermissionDesBinding> {
    /**
     * Zero means no resource. The no-argument constructor passes zero for both, and that is the
     * constructor the system uses when it recreates the fragment.
     */
    public final int titleRes;
    public final int messageRes;

    public PermissionDesDialog() {
        this(0, 0);
    }

    public PermissionDesDialog(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public DialogPermissionDesBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPermissionDesBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogPermissionDesBinding binding) {
        // A dialog the system recreated has no ids and stays empty.
        if (titleRes != 0) {
            binding.tvTitle.setText(titleRes);
            // The message is set only together with a nonzero title.
            binding.tvMsg.setText(messageRes);
        }
    }
}
