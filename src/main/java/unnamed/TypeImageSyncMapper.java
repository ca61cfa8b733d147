/*
 * A chain step that drops the upstream binding result and switches to the picture request for the
 * device type held in label.
 */
package unnamed;

import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** After the binding update, fetches the picture of the device type. */
public final class TypeImageSyncMapper implements Function<Object, ObservableSource<?>> {
    public final SettingAedViewModel viewModel;
    public final boolean isSos;
    public final String label;

    public TypeImageSyncMapper(SettingAedViewModel viewModel, boolean isSos, String label) {
        this.viewModel = viewModel;
        this.isSos = isSos;
        this.label = label;
    }

    @Override
    public ObservableSource<?> apply(Object ignored) {
        // SOS devices query getSosDeviceImage and all others query getAedModel, both keyed by
        // label, whatever the upstream emitted.
        return isSos ? viewModel.settingRepository.getSosDeviceImage(label) : viewModel.settingRepository.getAedModel(label);
    }
}
