/*
 * Loads the media folder for the loader's configured sandbox directory on a PictureThreadUtils
 * background thread. It then passes the resulting LocalMediaFolder to the album query listener.
 * The result arrives in onSuccess after doInBackground, and it is dropped when the listener is
 * null.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnQueryAlbumListener;
import com.luck.picture.lib.loader.LocalMediaPageLoader;
import com.luck.picture.lib.loader.SandboxFileLoader;
import com.luck.picture.lib.thread.PictureThreadUtils;

public final class SandboxFolderTask extends PictureThreadUtils.SimpleTask {

    public final LocalMediaPageLoader loader;
    public final OnQueryAlbumListener listener;

    public SandboxFolderTask(LocalMediaPageLoader loader, OnQueryAlbumListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground() {
        Context context = loader.getContext();
        // The directory is read from the loader's config when the task runs, not when it is built.
        String sandboxDir = loader.getConfig().sandboxDir;
        return SandboxFileLoader.loadInAppSandboxFolderFile(context, sandboxDir);
    }

    @Override
    public final void onSuccess(Object result) {
        LocalMediaFolder folder = (LocalMediaFolder) result;
        PictureThreadUtils.cancel(this);
        if (listener != null) {
            listener.onComplete(folder);
        }
    }
}
