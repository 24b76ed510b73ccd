/*
 * Click handler that finishes the DlnaActivity it was built with, closing that screen, whenever
 * the view it is set on is clicked.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.DlnaActivity;

/**
 * Closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    private final DlnaActivity activity;

    public BackClickListener(DlnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
