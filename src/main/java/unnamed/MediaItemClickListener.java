package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.adpter.MediaListAdapter;

/**
 * kind 0 is the delete icon, kind 1 the thumbnail of the row the holder shows now.
 */
public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaListAdapter.MediaHolder holder;
    public final int kind;

    public MediaItemClickListener(MediaListAdapter.MediaHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                holder.listener.onDelete(holder.position);
                break;
            default:
                holder.listener.onPreview(holder.position);
        }
    }
}
