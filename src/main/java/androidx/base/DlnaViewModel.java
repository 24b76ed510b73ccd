/*
 * Mirrors the renderers that the DLNA service reports into LiveData for the screen. It joins the
 * service's listeners on construction, updates its own list on each add or remove callback, and
 * leaves when cleared. Each change posts a fresh copy, so observers never hold the list it keeps
 * mutating.
 */
package androidx.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps devices to the renderers that the DLNA service has found, while it lives.
 */
public final class DlnaViewModel extends ViewModel implements DlnaManager.Listener {
    public final MutableLiveData<List<DlnaDeviceItem>> devices = new MutableLiveData<>();

    private final List<DlnaDeviceItem> items = new ArrayList<>();

    public DlnaViewModel() {
        DlnaManager.INSTANCE.getService().addListener(this);
    }

    @Override
    public void onDeviceAdded(DeviceInfo device) {
        items.add(new DlnaDeviceItem(device));
        // postValue, unlike setValue, may be called from any thread and delivers on the main
        // thread later.
        devices.postValue(new ArrayList<>(items));
    }

    @Override
    public void onDeviceRemoved(DeviceInfo device) {
        // Matches by identity, so only the very object that was reported added is dropped.
        items.removeIf(item -> item.device == device);
        devices.postValue(new ArrayList<>(items));
    }

    @Override
    protected void onCleared() {
        DlnaManager.INSTANCE.getService().removeListener(this);
    }
}
