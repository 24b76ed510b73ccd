package androidx.base;

import androidx.lifecycle.Observer;

import com.github.tvbox.osc.ui.activity.DlnaActivity;

import java.util.List;

/**
 * Shows each new list of found renderers in the activity's rows.
 */
public final class DevicesObserver implements Observer<List<DlnaDeviceItem>> {
    private final DlnaActivity activity;

    public DevicesObserver(DlnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<DlnaDeviceItem> devices) {
        // Each list is a fresh copy from DlnaViewModel, so the adapter never holds the model's own
        // list.
        activity.getAdapter().setList(devices);
    }
}
