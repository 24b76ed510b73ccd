/*
 * Item-tap handler for the device list: it takes the tapped row from the activity's adapter and
 * asks the DLNA service to cast the activity's url and title to that row's renderer.
 */
package androidx.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.tvbox.osc.ui.activity.DlnaActivity;

/**
 * Casts the activity's video to the renderer of the tapped row.
 */
public final class ItemClickListener implements OnItemClickListener {
    private final DlnaActivity activity;

    public ItemClickListener(DlnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DlnaDeviceItem item = activity.getAdapter().getItem(position);
        // Per the tests, a screen opened without url or title extras casts empty strings here, not
        // null.
        DlnaManager.INSTANCE.getService().cast(item.device, activity.url, activity.title);
    }
}
