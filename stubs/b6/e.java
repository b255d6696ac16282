// Stand-in for an AppLog config value (R8-renamed b6.e of com.bytedance.applog, which no registry
// serves); the PAI SDK only sets its one value a on the start config.
package b6;

public enum e {
    a
}
