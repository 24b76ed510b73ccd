package com.github.tvbox.osc.ui.activity;

import androidx.base.DeviceInfo;
import androidx.base.DlnaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

/**
 * The start, not part of the default test run (see README): opens the screen as the launcher does
 * with -Durl and -Dtitle, with the -Drenderers (comma-separated) on the stand-in network, prints
 * the rows, taps the row named by -Dpick if any, and prints what each renderer plays.
 */
@RunWith(RobolectricTestRunner.class)
public class CastExample {
    @Test
    public void run() {
        Set<DeviceInfo> network = DlnaManager.INSTANCE.getService().network;
        // An unset or empty -Drenderers splits into one blank name, which is skipped.
        for (String name : System.getProperty("renderers", "").split(",")) {
            if (!name.isBlank()) network.add(new DeviceInfo(name.trim()));
        }
        // Renderers join the network before the screen opens, so its first search lists them.
        DlnaActivity activity = DlnaActivityTest.open(System.getProperty("url"), System.getProperty("title")).get();
        List<String> rows = DlnaActivityTest.rows(activity);
        System.out.println("Rows: " + rows);
        String pick = System.getProperty("pick");
        // A pick matching no row gives index -1. getChildAt then returns null and the tap throws.
        if (pick != null) DlnaActivityTest.tap(activity, rows.indexOf(pick));
        for (DeviceInfo device : network) {
            System.out.println(device.name + " plays: "
                    + (device.playingUrl == null ? "nothing" : device.playingTitle + " <" + device.playingUrl + ">"));
        }
    }
}
