// Stand-in for the APM SDK's in-memory data store (datastore.DataStore), which can't be had here:
// the constructor app.bootstrap.AppInitTask calls. A thread-safe key-value map.
package datastore;

import java.util.concurrent.ConcurrentHashMap;

public final class DataStore {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
}
