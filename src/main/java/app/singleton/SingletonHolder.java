/*
 * Hands out one lazily created instance; the second null check inside the class lock stops two
 * racing first callers from each creating one.
 */
package app.singleton;

public final class SingletonHolder {
    public static SingletonHolder instance;

    public static SingletonHolder getInstance() {
        if (instance == null) {
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
        return instance;
    }
}
