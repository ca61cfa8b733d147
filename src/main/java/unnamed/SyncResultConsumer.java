/*
 * Ends the bound-device type sync chain. It takes the Ret of the model or SOS image request, pulls
 * out the picture URL, and logs it with label. It stores the URL as the AED picture only for a
 * non-SOS device, then hands it to the listener.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.remote.response.AedModelResp;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/** After a model sync: the device picture URL (kept for an AED) goes to the listener. */
public final class SyncResultConsumer implements Consumer {
    public final boolean isSos;
    public final String label;
    public final DataListener listener;

    public SyncResultConsumer(boolean isSos, String label, DataListener listener) {
        this.isSos = isSos;
        this.label = label;
        this.listener = listener;
    }

    @Override
    public void accept(Object o) {
        Ret ret = (Ret) o;
        // A null or failed Ret, or one without data, yields a null URL, and that null still
        // reaches the listener.
        AedModelResp resp = ret != null && ret.success ? (AedModelResp) ret.data : null;
        String url = resp != null ? resp.imgUrl : null;
        Logger.i("SettingAedViewModel", "syncBoundDeviceTypeAndImage type=" + label + " img=" + url);
        // An SOS device or an empty URL leaves the stored AED picture as it was.
        if (!isSos && url != null && !url.isEmpty()) {
            PreferenceSource.setAEDPicture(url);
        }
        if (listener != null) {
            listener.callback(url);
        }
    }
}
