/*
 * Stand-in: a DLNA control point and the network of renderers it searches, which these machines
 * lack. A test or the example fills the network; a search reports what changed on it.
 */
package androidx.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DlnaManager {
    public static final DlnaManager INSTANCE = new DlnaManager();

    private final Service service = new Service();

    public Service getService() {
        return service;
    }

    public interface Listener {
        void onDeviceAdded(DeviceInfo device);

        void onDeviceRemoved(DeviceInfo device);
    }

    public static final class Service {
        /** The renderers on the network now. */
        public final Set<DeviceInfo> network = new LinkedHashSet<>();

        public final Set<Context> registered = new LinkedHashSet<>();

        private final Set<DeviceInfo> found = new LinkedHashSet<>();

        private final List<Listener> listeners = new ArrayList<>();

        /** Tells the listeners of renderers that joined the network or left it since the last search. */
        public void search(String deviceType, int mx) {
            for (DeviceInfo device : network) {
                if (found.add(device)) {
                    for (Listener listener : listeners) listener.onDeviceAdded(device);
                }
            }
            for (Iterator<DeviceInfo> it = found.iterator(); it.hasNext(); ) {
                DeviceInfo device = it.next();
                if (!network.contains(device)) {
                    it.remove();
                    for (Listener listener : listeners) listener.onDeviceRemoved(device);
                }
            }
        }

        public void addListener(Listener listener) {
            listeners.add(listener);
            for (DeviceInfo device : found) listener.onDeviceAdded(device);
        }

        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        public void register(Context context) {
            registered.add(context);
        }

        public void unregister(Context context) {
            registered.remove(context);
        }

        public void cast(DeviceInfo device, String url, String title) {
            device.playingUrl = url;
            device.playingTitle = title;
        }
    }
}
