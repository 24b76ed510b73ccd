package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.DlnaActivity;

/**
 * Runs the search again, as the activity's init does, so the rows follow the network.
 */
public final class RefreshClickListener implements View.OnClickListener {
    /**
     * The activity is accepted but not kept.
     */
    public RefreshClickListener(DlnaActivity activity) {
    }

    @Override
    public void onClick(View view) {
        // Results come back through the service listeners. The rows change once DlnaViewModel
        // posts them.
        DlnaManager.INSTANCE.getService().search(
                /* device= */ null,
                /* mx= */ 60);
    }
}
