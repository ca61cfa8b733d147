/*
 * Bottom dialog that lists country phone codes in a RecyclerView and dispatches a pick to a static
 * consumer. show copies the codes into static state before showing, and initView hands that list
 * to the adapter.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvefen.aedmanage.data.model.remote.response.CountryPhoneItem;
import com.norvefen.aedmanage.databinding.DialogSelectAreaCodeBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.CountryPhoneAdapter;
import unnamed.DispatchingConsumer;

public class SelectAreaCodeDialog extends BaseBottomDialogFragment<DialogSelectAreaCodeBinding> {
    public static Consumer callback = null;
    /**
     * Static, so the list lasts until the next show call replaces it, and a dialog the system
     * recreates still finds it.
     */
    public static ArrayList<CountryPhoneItem> areaCodes = new ArrayList<>();

    public static void show(FragmentManager fragmentManager, List<CountryPhoneItem> codes, Consumer<CountryPhoneItem> callback){
        // A null list becomes an empty one. Otherwise the entries are copied, so later changes to
        // the caller's list do not reach the dialog.
        areaCodes = codes == null ? new ArrayList<>(): new ArrayList<>(codes);
        SelectAreaCodeDialog.callback = callback;
        SelectAreaCodeDialog dialog = new SelectAreaCodeDialog();
        dialog.show(fragmentManager, "SelectAreaCodeDialog");
    }

    @Override
    public DialogSelectAreaCodeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSelectAreaCodeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSelectAreaCodeBinding binding) {
        DoubleClickHelper.click(binding.ivClose, v -> dismiss());

        binding.rvAreaCode.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives a DispatchingConsumer built from tag 2 and this dialog.
        binding.rvAreaCode.setAdapter(new CountryPhoneAdapter(areaCodes, new DispatchingConsumer(2, this)));
    }
}
