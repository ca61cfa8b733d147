package unnamed;

import android.app.Activity;

import androidx.arch.core.util.Function;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.view.connect.ConnectHomeActivity;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import java.util.List;

/**
 * LiveData observer. kind decides what a change does: 0 routes once from the device list, 1 feeds
 * a MediatorLiveData through a Function, and any other value updates a data binding.
 */
public final class LiveDataObserver2 implements Observer, ObservableBindingReference {
    public Object owner;
    public final Object target;
    public final int kind;


    public LiveDataObserver2(int kind,Object target,Object owner) {
        this.kind=kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * owner starts null, so bindLiveData does not observe until bindOwner supplies a lifecycle
     * owner.
     */
    public LiveDataObserver2(ViewDataBinding target,int localFieldId) {
        kind=2;
        this.target = new BindingWeakListener(target, localFieldId, this);
    }

    @Override
    public void bindOwner(LifecycleOwner owner) {
        // The current LiveData is moved to the new owner. It is removed only if a previous owner
        // had registered it, and a null owner leaves it detached.
        LiveData<?> oldLiveData = (LiveData<?>) ((BindingWeakListener)target).target;
        if (oldLiveData != null) {
            if (this.owner != null) {
                oldLiveData.removeObserver(this);
            }
            if (owner != null) {
                oldLiveData.observe(owner, this);
            }
        }
        this.owner = owner;

    }

    @Override
    public void unbind(Object liveData) {
        ((LiveData<?>) liveData).removeObserver(this);
    }

    @Override
    public void bindLiveData(Object liveData) {
        LiveData<?> data = (LiveData<?>) liveData;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
        if (lifecycleOwner != null) {
            data.observe(lifecycleOwner, this);
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                Activity activity=(Activity)owner;
                List deviceList=(List) value;
                ((SettingAedViewModel)target).getDeviceList().removeObserver(this);
                if (deviceList != null && !deviceList.isEmpty()) {
                    DeviceListActivity.startAsRoot(activity);
                } else {
                    ConnectHomeActivity.startAsRoot(activity);
                }
                activity.finish();
                break;
            case 1:
                ((MediatorLiveData)target).setValue(((Function)owner).apply(value));
                break;
            default:
                BindingWeakListener modelTarget = (BindingWeakListener) target;
                ViewDataBinding binding = (ViewDataBinding) modelTarget.get();
                // Once the weakly held binding has been collected, the listener unregisters
                // itself.
                if (binding == null) {
                    modelTarget.unregister();
                }
                if (binding != null) {
                    binding.c(modelTarget.localFieldId, 0, modelTarget.target);
                }
                break;
        }
    }
}
