/*
 * Shared registry held in AppGlobals.listeners. It has string and object maps, copy-on-write lists
 * of start and stop listeners, and an optional crash filter that is null until set.
 */
package app.bootstrap;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    public final HashMap<String, String> stringMap = new HashMap<>();

    public final HashMap<String, Object> objectMap = new HashMap<>();
    public final CopyOnWriteArrayList startListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList stopListeners = new CopyOnWriteArrayList<>();

    public CrashFilter crashFilter = null;
}
