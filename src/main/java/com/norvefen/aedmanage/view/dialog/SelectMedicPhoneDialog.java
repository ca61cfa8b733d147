/*
 * Lets the user pick a phone number from a bottom sheet. show builds a static list of
 * MedicPhoneItem rows that always ends with one editable "other" row, checks the row that matches
 * the current number, and opens the dialog. initView binds that list to a PhoneListAdapter, whose
 * chosen number goes to the static callback before the sheet closes. All state lives in static
 * fields, so show must come before the view is built, and a later show replaces it.
 */
package com.norvefen.aedmanage.view.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvefen.aedmanage.data.model.remote.response.MedicPhoneItem;
import com.norvefen.aedmanage.databinding.DialogSelectMedicPhoneBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import unnamed.PhoneListAdapter;

public class SelectMedicPhoneDialog extends BaseBottomDialogFragment<DialogSelectMedicPhoneBinding>
{
    /**
     * The number passed to show, which the loops below compare against each row.
     */
    public static String selectedPhone;
    public static Consumer<String> phoneCallback;

    /**
     * Holds the caller's items, or the fixed fallback rows, followed by exactly one trailing
     * "other" row.
     */
    public static final ArrayList<MedicPhoneItem> phoneItems = new ArrayList<>();

    public static void show(FragmentManager fragmentManager, String selectPhone, List<MedicPhoneItem> phones, Consumer<String> callback)
    {
        selectedPhone = selectPhone;
        phoneCallback = callback;
        phoneItems.clear();
        if(phones != null && !phones.isEmpty())
        {
            phoneItems.addAll(phones);
        }
        else
        {
            // Used only when the caller passes null or an empty list; each of these eight numbers
            // is wrapped as a plain, non-"other" row.
            List<String> phoneList = Arrays.asList("112", "911", "120", "119", "108", "995", "999", "1669");
            for(String phone : phoneList)
            {
                MedicPhoneItem item = new MedicPhoneItem();
                item.phoneNumber = phone;
                phoneItems.add(item);
            }
        }
        // The "other" row starts with an empty number, so the check loop marks it only when the
        // saved number is itself empty.
        MedicPhoneItem otherItem = new MedicPhoneItem();
        otherItem.phoneNumber = "";
        otherItem.isOther = true;
        phoneItems.add(otherItem);

        // Checks every row whose number equals the saved one, so duplicates in the caller's list
        // would all be checked.
        for(MedicPhoneItem item : phoneItems)
        {
            item.isCheck = TextUtils.equals(item.phoneNumber, selectedPhone);
        }
        // A saved number that is not in the list goes into the "other" item
        boolean isFindSaved = false;
        String savedPhone = selectedPhone;
        for(MedicPhoneItem item : phoneItems)
        {
            if(!item.isOther && TextUtils.equals(item.phoneNumber, savedPhone))
            {
                isFindSaved = true;
                break;
            }
        }
        // For example, a saved "555" matches no regular row, so the "other" row gets checked and
        // shows 555. A null or empty saved number skips this and leaves the row as the check loop
        // set it.
        if(!isFindSaved)
        {
            if(!TextUtils.isEmpty(selectedPhone))
            {
                otherItem.isCheck = true;
                otherItem.phoneNumber = selectedPhone;
            }
        }
        SelectMedicPhoneDialog dialog = new SelectMedicPhoneDialog();
        dialog.show(fragmentManager, "SelectMedicPhoneDialog");
    }

    @Override
    public DialogSelectMedicPhoneBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSelectMedicPhoneBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSelectMedicPhoneBinding binding)
    {
        DoubleClickHelper.click(binding.ivClose, v -> dismiss());
        binding.rvPhones.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPhones.setAdapter(new PhoneListAdapter(phoneItems, phone ->
        {
            phoneCallback.accept(phone);
            dismiss();
        }));
    }
}
