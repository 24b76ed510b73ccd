/*
 * Robolectric tests that start DlnaActivity through the app's launcher intent and check its rows,
 * its registration with the DLNA service while started, casting on tap, back, and refresh. The
 * service is one shared instance, so before each test the network is emptied and a search is run
 * to drop the renderers that earlier tests left found. Rows are read only after idling the main
 * looper, because the list changes arrive as posted LiveData values. CastExample reuses the static
 * helpers.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.base.DeviceInfo;
import androidx.base.DlnaManager;

import com.dstukalov.videoconverter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DlnaActivityTest {
    /**
     * The same object every test and the activity see, so its state outlives a single test.
     */
    private final DlnaManager.Service service = DlnaManager.INSTANCE.getService();
    private final DeviceInfo livingRoom = new DeviceInfo("Living room TV");
    private final DeviceInfo bedroom = new DeviceInfo("Bedroom box");

    @Before
    public void emptyNetwork() {
        service.network.clear();
        // With the network empty, this search reports each renderer found earlier as removed and
        // clears them from the found set.
        service.search(null, 60);
    }

    /** Starts the screen through the manifest's launcher intent, with the extras that are not null. */
    static ActivityController<DlnaActivity> open(String url, String title) {
        Context app = RuntimeEnvironment.getApplication();
        // Going through the launcher intent also checks that the manifest makes DlnaActivity the
        // app's entry screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (url != null) intent.putExtra("url", url);
        if (title != null) intent.putExtra("title", title);
        // setup drives the activity through create, start and resume, so init has run and the
        // listeners are attached.
        return Robolectric.buildActivity(DlnaActivity.class, intent).setup();
    }

    /** The names that the screen's rows show. */
    static List<String> rows(DlnaActivity activity) {
        // Runs the posted LiveData updates and the layout pass, so the RecyclerView has its child
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        // Only attached child views count, in the order they are laid out on screen.
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            TextView name = activity.recyclerView.getChildAt(i).findViewById(R.id.tvName);
            names.add(name.getText().toString());
        }
        return names;
    }

    static void tap(DlnaActivity activity, int row) {
        // Called first so pending updates are applied and the child at that index exists before
        // the click.
        rows(activity);
        activity.recyclerView.getChildAt(row).performClick();
    }

    @Test
    public void listsTheRenderersFoundAndIsRegisteredWhileStarted() {
        service.network.add(livingRoom);
        service.network.add(bedroom);
        ActivityController<DlnaActivity> controller = open("http://host/a.mp4", "A");
        assertEquals(List.of("Living room TV", "Bedroom box"), rows(controller.get()));
        assertTrue(service.registered.contains(controller.get()));
        // Registration must be dropped by the time the activity is stopped.
        controller.pause().stop();
        assertFalse(service.registered.contains(controller.get()));
    }

    @Test
    public void tappingARowCastsTheVideoToThatRenderer() {
        service.network.add(livingRoom);
        service.network.add(bedroom);
        // Index 1 is the bedroom box: the network keeps insertion order, and the search reports
        // renderers in that order.
        tap(open("http://host/a.mp4", "A").get(), 1);
        assertEquals("http://host/a.mp4", bedroom.playingUrl);
        assertEquals("A", bedroom.playingTitle);
        assertNull(livingRoom.playingUrl);
    }

    @Test
    public void withoutExtrasATapCastsAnEmptyUrlAndTitle() {
        service.network.add(livingRoom);
        tap(open(null, null).get(), 0);
        // Without extras the activity supplies empty strings rather than null.
        assertEquals("", livingRoom.playingUrl);
        assertEquals("", livingRoom.playingTitle);
    }

    @Test
    public void backFinishesTheScreen() {
        DlnaActivity activity = open(null, null).get();
        activity.findViewById(R.id.ivBack).performClick();
        // The activity is only marked as finishing here and not yet destroyed, which is why
        // isFinishing is checked.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshShowsTheRenderersThatJoinedAndDropsThoseThatLeft() {
        service.network.add(livingRoom);
        DlnaActivity activity = open(null, null).get();
        assertEquals(List.of("Living room TV"), rows(activity));
        // These changes stay invisible to the screen until some search reports them.
        service.network.remove(livingRoom);
        service.network.add(bedroom);
        // The refresh button runs that search, which removes the living room TV and adds the
        // bedroom box.
        activity.findViewById(R.id.ivRefresh).performClick();
        assertEquals(List.of("Bedroom box"), rows(activity));
    }
}
