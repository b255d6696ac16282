// Stand-in for TTVideoEngine's platform settings (config.PlatformConfig), which can't be had here:
// the DNS server the event logger reports, read from the system property net.dns1 on refresh().
package config;

public final class PlatformConfig {
    public static volatile String dnsServerIp = "";

    private PlatformConfig() {
    }

    public static void refresh() {
        try {
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "net.dns1");
            dnsServerIp = v == null ? "" : (String) v;
        } catch (Throwable t) {
            dnsServerIp = "";
        }
    }
}
