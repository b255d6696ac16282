/*
 * Supplies a raw parameter map that may be null.
 */
package app.bootstrap;

import androidx.annotation.Nullable;

import java.util.Map;

public interface NullableParamsProvider {
    @Nullable
    Map getNullableParams();
}
