// Stand-in for the Pangle SDK's value-set builder (R8 name m3.b), which can't be had here: wraps a
// SparseArray as a ValueSet, with an empty value set (c) and a bridge that does nothing (d).
package m3;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class b {
    /** A value set with no values. */
    public static final ValueSet c = new b(new SparseArray<>()).k();

    /** A bridge that answers every call with null. */
    public static final Bridge d = new Bridge() {
        @Override
        public <T> T call(int method, ValueSet valueSet, Class<T> callBack) {
            return null;
        }

        @Override
        public ValueSet values() {
            return c;
        }
    };

    private final SparseArray<Object> values;

    public b(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values;
    }

    /** A builder with room for {@code capacity} values. */
    public static b b(int capacity) {
        return new b(new SparseArray<>(capacity));
    }

    /** The values as a ValueSet. */
    public ValueSet k() {
        final SparseArray<Object> snapshot = values.clone();
        return new ValueSet() {
            @Override
            public SparseArray<Object> sparseArray() {
                return snapshot.clone();
            }

            @Override
            public int intValue(int key, int defaultValue) {
                Object v = snapshot.get(key);
                return v instanceof Number ? ((Number) v).intValue() : defaultValue;
            }
        };
    }
}
