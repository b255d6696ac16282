// Stand-in for the APM Insight crash SDK's crash kinds (com.apm.insight.CrashType), which can't be
// had here: the kinds and getName, which CommonUtils' crash unique key uses.
package com.apm.insight;

public enum CrashType {
    LAUNCH("launch"),
    JAVA("java"),
    NATIVE("native"),
    ANR("anr"),
    CUSTOM_JAVA("custom_java");

    private final String name;

    CrashType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
