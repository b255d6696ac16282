// Stand-in for an R8-outlined StringBuilder helper of the GroMore SDK (no such public class):
// appends a slot's network slot id and a text.
package android.support.v4.media;

import com.bytedance.msdk.adn.NetworkAdSlot;

public final class a_2 {
    private a_2() {
    }

    public static void i(NetworkAdSlot slot, StringBuilder builder, String text) {
        builder.append(slot.getAdnSlotId());
        builder.append(text);
    }
}
