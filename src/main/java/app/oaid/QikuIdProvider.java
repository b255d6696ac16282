package app.oaid;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * 奇酷（360 定制安卓）设备 ID 提供者。
 * 通过 ServiceManager 反射获取 qikuid 系统服务。
 * 仅在 360UI 系统下可用。
 */
public final class QikuIdProvider {

    /** qikuid 系统服务的 Binder 引用，非 360UI 设备时为 null。 */
    public IBinder service = null;

    /**
     * 初始化奇酷 ID 提供者。
     * 通过系统属性判断 UI 版本，若包含 "360UI" 则通过 ServiceManager 反射获取 qikuid 服务，
     * 否则 service 保持 null。
     */
    public QikuIdProvider() {
        try {
            // SystemProperties and ServiceManager are reached through reflection; any failure is
            // swallowed and service stays null.
            Class<?> sysPropsClass = Class.forName("android.os.SystemProperties");
            Method getMethod = sysPropsClass.getMethod("get", String.class, String.class);
            // The "" default means a missing property gives an empty string, so contains() below
            // gets a non-null value.
            String uiVersion = (String) getMethod.invoke(sysPropsClass, "ro.build.uiversion", "");
            if (uiVersion.contains("360UI")) {
                Class<?> smClass = Class.forName("android.os.ServiceManager");
                Method getServiceMethod = smClass.getDeclaredMethod("getService", String.class);
                if (getServiceMethod != null) {
                    // getService can return null when no service of that name is registered, so
                    // service may stay null on a 360UI build too.
                    service = (IBinder) getServiceMethod.invoke(null, "qikuid");
                }
            }
        } catch (Exception ignored) {
            // 忽略反射失败
        }
    }
}
