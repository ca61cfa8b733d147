/*
 * Binds a Cursor to an AlertDialog's list so each row shows a label and a checked state, read from
 * the columns named in the AlertParams. The constructor resolves both column indices once. newView
 * inflates the row layout held by ItemLayoutHolder, and bindView fills that row, setting its text
 * and then marking it checked in the RecycleListView at the cursor's current position.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.appcompat.app.AlertController$AlertParams;
import androidx.appcompat.app.AlertController$RecycleListView;

public final class AlertCursorAdapter extends CursorAdapter {
    public final AlertController$AlertParams params;
    public final AlertController$RecycleListView listView;
    public final ItemLayoutHolder itemLayoutHolder;
    public final int labelColumnIndex;
    public final int checkedColumnIndex;

    public AlertCursorAdapter(AlertController$AlertParams alertController$AlertParams, Context context, Cursor cursor, AlertController$RecycleListView alertController$RecycleListView, ItemLayoutHolder itemLayoutHolder) {
        // autoRequery is false, so the adapter does not requery the cursor itself when its content
        // changes.
        super(context, cursor, false);
        this.params = alertController$AlertParams;
        this.listView = alertController$RecycleListView;
        this.itemLayoutHolder = itemLayoutHolder;
        Cursor cursor2 = getCursor();
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a wrong
        // mLabelColumn or mIsCheckedColumn fails here at construction rather than on the first
        // bind.
        this.labelColumnIndex = cursor2.getColumnIndexOrThrow(alertController$AlertParams.mLabelColumn);
        this.checkedColumnIndex = cursor2.getColumnIndexOrThrow(alertController$AlertParams.mIsCheckedColumn);
    }

    @Override // android.widget.CursorAdapter
    public final void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(this.labelColumnIndex));
        int position = cursor.getPosition();
        // Only the integer 1 counts as checked; 0, 2 or any other value leaves the row unchecked.
        boolean z = cursor.getInt(this.checkedColumnIndex) == 1;
        this.listView.setItemChecked(position, z);
    }

    @Override // android.widget.CursorAdapter
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // attachToRoot is false because the list attaches the row itself; viewGroup is still
        // passed so the row's layout params are resolved.
        return this.params.mInflater.inflate(this.itemLayoutHolder.layoutRes, viewGroup, false);
    }
}
