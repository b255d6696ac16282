/*
 * A plain holder of two mutable public fields, with no checks on either.
 */
package app.retry;

/**
 * Whether uploads are blocked, and since when (epoch milliseconds; 0 = since an unknown time).
 */
public final class RunConfig {
    public boolean blocked;
    public long blockedSince;
}
