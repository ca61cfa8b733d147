/*
 * Receives Glide's fetch result for one LoadData of a FetchState and passes it on to that state's
 * FetchCallback. Both outcomes are dropped when the state's currentLoadData is null or a different
 * LoadData, so a late reply from a superseded or cleared fetch changes nothing.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

final public class LoadDataCallback implements DataFetcher.DataCallback<Object> {
    public final FetchState owner;
    public final ModelLoader.LoadData loadData;

    public LoadDataCallback(FetchState owner, ModelLoader.LoadData loadData) {
        this.owner = owner;
        this.loadData = loadData;
    }

    @Override
    public final void onDataReady(Object object) {
        FetchState owner = this.owner;
        ModelLoader.LoadData loadData = this.loadData;
        ModelLoader.LoadData currentLoadData = owner.currentLoadData;
        if (currentLoadData == null || currentLoadData != loadData) {
            return;
        }
        FetchState owner2 = this.owner;
        ModelLoader.LoadData loadData2 = this.loadData;
        DiskCacheStrategy diskCacheStrategy = owner2.decodeJob.diskCacheStrategy;
        // Non-null data from a source that the disk cache strategy counts as cacheable is stored
        // in the owner's data field, and the work is rescheduled instead of delivered now. Null
        // data or a non-cacheable source goes straight to onDataFetcherReady along with the
        // owner's key.
        if (object != null && diskCacheStrategy.isDataCacheable(loadData2.fetcher.getDataSource())) {
            owner2.data = object;
            owner2.callback.reschedule();
            return;
        }
        FetchCallback fetchCallback = owner2.callback;
        Key key = loadData2.sourceKey;
        DataFetcher<?> dataFetcher = loadData2.fetcher;
        fetchCallback.onDataFetcherReady(key, object, dataFetcher, dataFetcher.getDataSource(), owner2.key);
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        FetchState owner = this.owner;
        ModelLoader.LoadData loadData = this.loadData;
        ModelLoader.LoadData currentLoadData = owner.currentLoadData;
        if (currentLoadData == null || currentLoadData != loadData) {
            return;
        }
        FetchState owner2 = this.owner;
        ModelLoader.LoadData loadData2 = this.loadData;
        FetchCallback fetchCallback = owner2.callback;
        FetchKey key = owner2.key;
        DataFetcher<?> dataFetcher = loadData2.fetcher;
        // Failures carry the owner's key and the fetcher's data source, but not the LoadData's
        // source key.
        fetchCallback.onDataFetcherFailed(key, exc, dataFetcher, dataFetcher.getDataSource());
    }
}
