/*
 * Global static list of DisplayUtil entries, read by index during the return transition.
 */
package app.magical;

import java.util.ArrayList;

public final class PreviewRegistry {
    public static final ArrayList ITEMS = new ArrayList<>();

    public static DisplayUtil getItem(int index) {
        // An index at or beyond the size yields null instead of throwing: with 3 items, index 3
        // returns null.
        return ITEMS.size() > index ? (DisplayUtil) ITEMS.get(index) : null;
    }
}
