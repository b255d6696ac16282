/*
 * SettingsFetchTask reads these entries in array order and reports each parsed version under the
 * entry's key; an absent class drops only that key. className may contain a dotted subpath, e.g.
 * player.TTVersion resolves to com.ss.ttm.player.TTVersion.
 */
package app.version;

/**
 * 版本注册表。
 * 存储需要上报的组件版本来源：包名、类名与上报键名。
 * 版本从 {packageName}.{className}.VERSION_NAME 字段读取。
 */
public final class VersionRegistry {

    /** 静态版本来源配置表 */
    public static final VersionSource[] sources = {
            new VersionSource("com.ss.ttm",              "player.TTVersion",      "player_v"),
            new VersionSource("com.ss.ttvideoengine",    "BuildConfig",  "vod_v"),
            new VersionSource("com.ss.videoarch.liveplayer", "BuildConfig", "live_v"),
            new VersionSource("com.ss.ttvesdk",          "BuildConfig",  "ve_v"),
            new VersionSource("com.ss.ttuploader",       "BuildConfig",  "uploader_v"),
    };

    /** 单条版本来源配置 */
    public static final class VersionSource {
        /** 组件包名 */
        public final String packageName;
        /** 包含版本字段的类名（如 BuildConfig） */
        public final String className;
        /** 上报键名（如 vod_v） */
        public final String versionFieldName;

        /**
         * 构造版本来源条目。
         *
         * @param packageName      组件包名，如 com.ss.ttvideoengine
         * @param className        包含版本的类名，如 BuildConfig
         * @param versionFieldName 上报键名，如 vod_v
         */
        public VersionSource(String packageName, String className, String versionFieldName) {
            // Values are stored without checks. A null part still builds a class name, for example
            // ending in ".null", which fails to load and is skipped by the reader's catch.
            this.packageName = packageName;
            this.className = className;
            this.versionFieldName = versionFieldName;
        }
    }
}
