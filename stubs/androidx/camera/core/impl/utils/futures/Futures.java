// Stand-in for CameraX, which can't be had here (CameraX is not on Maven Central). Only what the tree
// uses.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import future.FutureSource;

public final class Futures {
    private Futures() {
    }

    /**
     * Passes {@code source}'s outcome (value, failure or cancellation) to {@code completer} when it
     * is done; answers the tag of the new future.
     */
    public static <V> Object a(final FutureSource<V> source, final CallbackToFutureAdapter.Completer<V> completer) {
        source.addListener(() -> {
            try {
                completer.set(source.get());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause() == null ? e : e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                completer.setException(e);
            }
        }, Runnable::run);
        return "nonCancellationPropagating[" + source + "]";
    }
}
