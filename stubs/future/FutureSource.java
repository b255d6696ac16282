// Stand-in for CameraX, which can't be had here (CameraX is not on Maven Central). Only what the tree
// uses.
package future;

import com.google.common.util.concurrent.ListenableFuture;

/** A future whose outcome is passed on to another (see Futures.a). */
public interface FutureSource<V> extends ListenableFuture<V> {
}
