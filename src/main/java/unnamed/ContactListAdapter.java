/*
 * Shows the screen's contacts and lets a row be deleted. It reads activity.contacts and
 * activity.managementEnabled at bind time, so the activity must notify this adapter after changing
 * either one. Every bind fills both row layouts, and visibility alone decides which one shows.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.EmergencyContactItem;
import com.norvefen.aedmanage.databinding.ItemSosEmergencyContactBinding;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.sos.setting.SosEmergencyContactSettingActivity;

/**
 * Rows of activity.contacts. In management mode a row shows name and number on two lines with
 * delete and drag handles; deleting writes the shortened list at once.
 */
public final class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.Holder> {
    public final SosEmergencyContactSettingActivity activity;

    public ContactListAdapter(SosEmergencyContactSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves it to RecyclerView to attach the row.
        return new Holder(ItemSosEmergencyContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EmergencyContactItem item = activity.contacts.get(position);
        ItemSosEmergencyContactBinding b = holder.binding;
        boolean manage = activity.managementEnabled;
        // A null or empty name shows "-" in both layouts.
        String name = TextUtils.isEmpty(item.phoneName) ? "-" : item.phoneName;
        b.tvName.setText(name);
        b.tvPhone.setText(item.phoneNumber);
        b.tvName2.setText(name);
        b.tvPhone2.setText(item.phoneNumber);
        b.llContent.setVisibility(manage ? View.GONE : View.VISIBLE);
        b.llContentTwoLine.setVisibility(manage ? View.VISIBLE : View.GONE);
        b.ivDelete.setVisibility(manage ? View.VISIBLE : View.GONE);
        b.ivDrag.setVisibility(manage ? View.VISIBLE : View.GONE);
        // The position is read when the click happens, not captured at bind time, so a row that
        // has moved since binding still deletes the right item.
        b.ivDelete.setOnClickListener(v -> delete(holder.getBindingAdapterPosition()));
    }

    public void delete(int position) {
        // NO_POSITION means the row has no adapter position, for example while it is being
        // removed, so the click is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        // Deleting while disconnected only shows a toast and leaves the list unchanged.
        if (!SosController.getInstance().isConnected()) {
            activity.mToast.showToast(R.string.toast_sos_disconnect);
            return;
        }
        activity.contacts.remove(position);
        // Notifying a single removal instead of a full refresh lets the row animate out. The rows
        // after it shift down by one position.
        notifyItemRemoved(position);
        activity.updateManagementView();
        activity.saveContacts();
    }

    @Override
    public int getItemCount() {
        return activity.contacts.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemSosEmergencyContactBinding binding;

        public Holder(ItemSosEmergencyContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
