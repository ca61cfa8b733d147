/*
 * Reacts to LiveData changes in one of two ways, picked by kind at construction. The meaning and
 * type of target and owner depend on that kind.
 */
package unnamed;

import android.app.Activity;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.view.connect.ConnectHomeActivity;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import java.util.List;

/**
 * LiveData observer. kind decides what a change does: 0 routes once from the device list, 1 feeds
 * a MediatorLiveData through a Function.
 */
public final class LiveDataObserver2 implements Observer {
    public Object owner;
    public final Object target;
    public final int kind;


    public LiveDataObserver2(int kind,Object target,Object owner) {
        this.kind=kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // For kind 0, owner must be the Activity being left and value the device list.
                Activity activity=(Activity)owner;
                List deviceList=(List) value;
                ((SettingAedViewModel)target).getDeviceList().removeObserver(this);
                // A null list and an empty list are treated the same and both lead to
                // ConnectHomeActivity.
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
        }
    }
}
