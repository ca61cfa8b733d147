/*
 * Binds each MedicPhoneItem into a row and routes both row taps and the editor action of the
 * typed-number field to select, which resolves the number and passes it to the onSelect consumer
 * given at construction.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.MedicPhoneItem;
import com.norvefen.aedmanage.databinding.ItemMedicPhoneOptionBinding;

import java.util.List;
import java.util.function.Consumer;

/**
 * First-aid number rows. The "other" row takes a typed number, handed on from a row tap or the
 * keyboard action once it is not empty.
 */
public final class PhoneListAdapter extends RecyclerView.Adapter<PhoneListAdapter.Holder> {
    public final List<MedicPhoneItem> items;
    public final Consumer<String> onSelect;

    public PhoneListAdapter(List<MedicPhoneItem> items, Consumer<String> onSelect) {
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemMedicPhoneOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MedicPhoneItem item = items.get(position);
        ItemMedicPhoneOptionBinding b = holder.binding;
        // INVISIBLE keeps the check mark's space, so checked and unchecked rows share the same
        // layout.
        b.ivCheck.setVisibility(item.isCheck ? View.VISIBLE : View.INVISIBLE);
        b.etOther.setVisibility(item.isOther ? View.VISIBLE : View.GONE);
        if (item.isOther) {
            b.tvPhone.setText(R.string.sos_medic_phone_other);
            b.etOther.setText(item.phoneNumber);
            // Listeners are reassigned on each bind because a recycled holder would otherwise keep
            // the lambdas, and so the item, of its previous row.
            b.etOther.setOnEditorActionListener((tv, actionId, event) -> select(b, item));
        } else {
            b.tvPhone.setText(item.phoneNumber);
        }
        b.getRoot().setOnClickListener(v -> select(b, item));
    }

    public boolean select(ItemMedicPhoneOptionBinding b, MedicPhoneItem item) {
        // The typed number is trimmed, so " 112 " is passed on as "112" and a field holding only
        // spaces counts as empty.
        String phone = item.isOther ? b.etOther.getText().toString().trim() : item.phoneNumber;
        // An empty number is not passed on; focus moves to the typed-number field.
        if (TextUtils.isEmpty(phone)) {
            b.etOther.requestFocus();
        } else {
            onSelect.accept(phone);
        }
        // Returning true marks the editor action as handled for the keyboard listener.
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemMedicPhoneOptionBinding binding;

        public Holder(ItemMedicPhoneOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
