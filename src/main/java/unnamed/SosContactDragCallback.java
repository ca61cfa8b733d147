/*
 * Drag-to-reorder for the SOS emergency contact list. Long-press drag and each move are allowed
 * only while the activity's managementEnabled flag is set. Each accepted move swaps two entries in
 * the activity's contacts list, notifies contactAdapter and sets orderChanged. When the drag ends,
 * clearView restores the row's look and, if the order changed, saves it through the activity when
 * SosController reports a connection; otherwise it shows a disconnect toast and reloads the
 * contacts.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.sos.setting.SosEmergencyContactSettingActivity;

import java.util.Collections;
import java.util.List;

public final class SosContactDragCallback extends ItemTouchHelper.SimpleCallback {
    public final SosEmergencyContactSettingActivity activity;
    public boolean orderChanged;

    public SosContactDragCallback(SosEmergencyContactSettingActivity sosEmergencyContactSettingActivity) {
        // Drag directions 3 are UP | DOWN (1 | 2), and swipe directions 0 disable swiping, which
        // is why onSwiped does nothing.
        super(3, 0);
        this.activity = sosEmergencyContactSettingActivity;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        int i;
        int i2;
        // Rejects the move while management is off, while either holder has no adapter position
        // (-1), or when source and target are the same.
        if (this.activity.managementEnabled && (i = viewHolder.getBindingAdapterPosition()) != -1 && (i2 = viewHolder2.getBindingAdapterPosition()) != -1 && i != i2) {
            List contacts = this.activity.contacts;
            // The list and the adapter receive the same from/to positions, so the data and the
            // displayed rows stay in step.
            Collections.swap(contacts, i, i2);
            this.activity.contactAdapter.notifyItemMoved(i, i2);
            // Haptic constant 4 is CLOCK_TICK, a light tick for each step of the move.
            viewHolder.itemView.performHapticFeedback(4);
            // clearView consumes this flag once the drag ends, so a whole drag triggers at most
            // one save or reload.
            this.orderChanged = true;
            return true;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSelectedChanged(viewHolder, i);
        // Lift the row that starts being dragged.
        if (i == 2 && viewHolder != null) {
            // State 2 is ACTION_STATE_DRAG, and viewHolder is null when the state returns to idle;
            // haptic 0 is LONG_PRESS.
            viewHolder.itemView.performHapticFeedback(0);
            View itemView = viewHolder.itemView;
            // Cancels any scale-back still running from clearView before scaling up, so the two
            // animations don't fight.
            itemView.animate().cancel();
            itemView.animate().scaleX(1.05000f).scaleY(1.05000f).setDuration(180L).start();
            // 10dp is converted to pixels by display density, e.g. 30px at density 3.
            itemView.setElevation(10.00000f * this.activity.getResources().getDisplayMetrics().density);
            itemView.setAlpha(0.98000f);
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean isLongPressDragEnabled() {
        return this.activity.managementEnabled;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        SosController singleton;
        super.clearView(recyclerView, viewHolder);
        View viewVar = viewHolder.itemView;
        // This runs at the end of every drag, whether or not the row moved.
        viewVar.animate().cancel();
        viewVar.animate().scaleX(1.00000f).scaleY(1.00000f).alpha(1.00000f).setDuration(180L).start();
        viewVar.setElevation(0.00000f);
        viewVar.setTranslationZ(0.00000f);
        if (this.orderChanged) {
            // The flag is reset before saving or reloading, so the next drag starts clean.
            this.orderChanged = false;
            singleton = SosController.getInstance();
            if (!singleton.isConnected()) {
                // Without a connection the new order is not saved; the activity reloads its
                // contacts instead.
                this.activity.mToast.showToast(R.string.toast_sos_disconnect);
                String extraHelpNum = SosEmergencyContactSettingActivity.EXTRA_HELP_NUM;
                this.activity.loadContacts();
            } else {
                String extraHelpNum = SosEmergencyContactSettingActivity.EXTRA_HELP_NUM;
                // When connected, the activity persists the new order.
                this.activity.saveContacts();
            }
        }
    }
}
