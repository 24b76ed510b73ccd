/*
 * Stand-in: a DLNA renderer on the network, which these machines lack. It keeps what it was last
 * told to play.
 */
package androidx.base;

public final class DeviceInfo {
    public final String name;

    public String playingUrl;

    public String playingTitle;

    public DeviceInfo(String name) {
        this.name = name;
    }
}
