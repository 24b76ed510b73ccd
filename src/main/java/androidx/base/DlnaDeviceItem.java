package androidx.base;

/**
 * One row of the device list: a renderer that the search found.
 */
public final class DlnaDeviceItem {
    /**
     * DlnaViewModel removes rows by this reference, not by equality.
     */
    public final DeviceInfo device;

    public DlnaDeviceItem(DeviceInfo device) {
        this.device = device;
    }
}
