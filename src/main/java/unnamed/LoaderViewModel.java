/*
 * ViewModel that keeps loader infos keyed by int in mLoaders. When cleared, it calls d(true) on
 * each entry and then empties the array; EMPTY_FACTORY is a shared factory instance.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.loader.app.LoaderManagerImpl$LoaderInfo;

public class LoaderViewModel extends ViewModel {
    public static final LoaderViewModelFactory EMPTY_FACTORY = new LoaderViewModelFactory();
    public final SparseArrayCompat<LoaderManagerImpl$LoaderInfo> mLoaders = new SparseArrayCompat<>();
    public boolean mCreatingLoader = false;

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        // The loop walks by index up to the size read before it starts, and clearing afterwards
        // leaves the array empty.
        int size = this.mLoaders.size();
        for (int i = 0; i < size; i++) {
            this.mLoaders.valueAt(i).d(true);
        }
        this.mLoaders.clear();
    }
}
