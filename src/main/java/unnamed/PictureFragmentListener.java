/*
 * One object serves several PictureSelectorFragment callbacks: album queries, the permission
 * result, album clicks, scroll speed and scroll state. Each callback calls back into the fragment.
 * The album click handler switches the grid to the chosen folder. When paging is on, it first
 * saves the current folder's loaded items, page and load-more state, then either reuses the chosen
 * folder's cached items or loads its first page. onCall and onComplete(Object) read mode, but both
 * switches have only a default branch, so every mode behaves alike.
 */
package unnamed;

import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnAlbumItemClickListener;
import com.luck.picture.lib.interfaces.OnQueryAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.interfaces.OnRecyclerViewScrollListener;
import com.luck.picture.lib.interfaces.OnRecyclerViewScrollStateListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import java.util.List;

public final class PictureFragmentListener implements OnQueryAlbumListener, OnRecyclerViewScrollStateListener, OnRecyclerViewScrollListener, OnRequestPermissionListener, OnAlbumItemClickListener, OnQueryAllAlbumListener {
    public final int mode;
    public final PictureSelectorFragment fragment;

    public PictureFragmentListener(final PictureSelectorFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCall(final String[] array, final boolean b) {
        switch (this.mode) {
            default: {
                // A granted result goes to c0(). A denial passes the requested permission array to
                // handlePermissionDenied.
                if (b) {
                    this.fragment.c0();
                    return;
                }
                this.fragment.handlePermissionDenied(array);
            }
        }
    }

    @Override
    public void onComplete(final Object o) {
        switch (this.mode) {
            default: {
                // o must be a LocalMediaFolder.
                this.fragment.f0((LocalMediaFolder)o);
            }
        }
    }

    @Override
    public void onItemClick(final int i, final LocalMediaFolder currentLocalMediaFolder) {
        final PictureSelectorFragment fragment = this.fragment;
        boolean displayCamera = true;
        // The camera cell stays on only when the config enables it and the clicked folder's bucket
        // id is -1. Any other folder turns it off.
        if (!PictureSelectorFragment.x(fragment).isDisplayCamera || currentLocalMediaFolder.getBucketId() != -1L) {
            displayCamera = false;
        }
        fragment.s0 = displayCamera;
        fragment.t0.setDisplayCamera(displayCamera);
        fragment.j0.setTitle(currentLocalMediaFolder.getFolderName());
        // Read before the clicked folder is stored further down, so this is still the folder being
        // left.
        final LocalMediaFolder currentLocalMediaFolder2 = PictureSelectorFragment.y(fragment).currentLocalMediaFolder;
        final long bucketId = currentLocalMediaFolder2.getBucketId();
        if (PictureSelectorFragment.z(fragment).isPageStrategy) {
            // Clicking the folder already shown leaves the list alone in both branches. The folder
            // is still stored and u0.dismiss() still runs.
            if (currentLocalMediaFolder.getBucketId() != bucketId) {
                // Saves the outgoing folder's adapter data, page number and load-more flag so they
                // can be reused when that folder is clicked again.
                currentLocalMediaFolder2.setData(fragment.t0.getData());
                currentLocalMediaFolder2.setCurrentDataPage(PictureSelectorFragment.A(fragment));
                currentLocalMediaFolder2.setHasMore(fragment.h0.isEnabledLoadMore());
                // Cached items are reused only when the folder has some and has no more pages;
                // otherwise it reloads from its first page. For example, a folder saved with 40
                // items and hasMore true reloads, while one with 12 items and hasMore false is
                // shown from its cache.
                if (currentLocalMediaFolder.getData().size() > 0 && !currentLocalMediaFolder.isHasMore()) {
                    fragment.l0(currentLocalMediaFolder.getData());
                    PictureSelectorFragment.B(fragment, currentLocalMediaFolder.getCurrentDataPage());
                    fragment.h0.setEnabledLoadMore(currentLocalMediaFolder.isHasMore());
                    fragment.h0.smoothScrollToPosition(0);
                }
                else {
                    PictureSelectorFragment.D(fragment);
                    // A loaderDataEngine set in the config takes precedence over K's
                    // loadPageMediaData. Each path creates its own PageMediaResultListener, 0 for
                    // the engine and 1 for the other.
                    if (PictureSelectorFragment.E(fragment).loaderDataEngine != null) {
                        PictureSelectorFragment.H(fragment).loaderDataEngine.loadFirstPageMediaData(fragment.getContext(), currentLocalMediaFolder.getBucketId(), PictureSelectorFragment.F(fragment), PictureSelectorFragment.G(fragment).pageSize, new PageMediaResultListener(0, this));
                    }
                    else {
                        PictureSelectorFragment.K(fragment).loadPageMediaData(currentLocalMediaFolder.getBucketId(), PictureSelectorFragment.I(fragment), PictureSelectorFragment.J(fragment).pageSize, new PageMediaResultListener(1, this));
                    }
                }
            }
        }
        else if (currentLocalMediaFolder.getBucketId() != bucketId) {
            // Without paging, the folder's whole data list is shown and the list scrolls to the
            // top.
            fragment.l0(currentLocalMediaFolder.getData());
            fragment.h0.smoothScrollToPosition(0);
        }
        // Runs on every click, including a click on the folder already shown.
        PictureSelectorFragment.L(fragment).currentLocalMediaFolder = currentLocalMediaFolder;
        fragment.u0.dismiss();
        if (fragment.v0 != null && PictureSelectorFragment.M(fragment).isFastSlidingSelect) {
            // Runs only when v0 exists and fast sliding selection is on. The count passed is 1 if
            // the adapter shows the camera cell and 0 otherwise.
            fragment.v0.setRecyclerViewHeaderCount(fragment.t0.isDisplayCamera() ? 1 : 0);
        }
    }

    @Override
    public void onScrollFast() {
        final PictureSelectorFragment fragment = this.fragment;
        // Image requests pause while scrolling fast and resume when it slows, but only when an
        // imageEngine is configured.
        if (PictureSelectorFragment.T(fragment).imageEngine != null) {
            PictureSelectorFragment.U(fragment).imageEngine.pauseRequests(fragment.getContext());
        }
    }

    @Override
    public void onScrollSlow() {
        final PictureSelectorFragment fragment = this.fragment;
        if (PictureSelectorFragment.V(fragment).imageEngine != null) {
            PictureSelectorFragment.W(fragment).imageEngine.resumeRequests(fragment.getContext());
        }
    }

    @Override
    public void onScrollStateChanged(final int i) {
        final PictureSelectorFragment fragment = this.fragment;
        // State 1 calls o0() and state 0 calls i0(). Any other value is ignored.
        if (i == 1) {
            fragment.o0();
        }
        else if (i == 0) {
            fragment.i0();
        }
    }

    @Override
    public void onScrolled(final int n, final int n2) {
        this.fragment.n0();
    }

    @Override
    public void onComplete(final List list) {
        // Passes the full album list, with false as the second argument.
        this.fragment.d0(list, false);
    }
}
