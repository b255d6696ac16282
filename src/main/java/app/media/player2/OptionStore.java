/*
 * Keeps one process-wide table from integer option ids to typed holders, each holding either an
 * int or a String. The static initializer fills in defaults through the same setters that callers
 * use, so the type and lock rules in setIntOption also apply at class load. Readers get 0 or an
 * empty string when an id is absent or holds the other type, so a stored 0 and a missing int
 * option read the same. A setter updates a holder of the same type in place, or drops a holder of
 * the other type and adds a new one.
 */
package app.media.player2;

import android.util.SparseArray;

/*
 * Process-wide option registry backed by SparseArray storage.
 */
public final class OptionStore {
    /**
     * Keys are option ids and values are IntOption or StringOption holders. Every getter and
     * setter in this class reads and writes this one shared instance.
     */
    public static final SparseArray<Option> options = new SparseArray<>();

    static {
        // Option 2 is first written before option 6 exists. Because no holder is stored for id 2
        // yet, it is appended straight away and the option 6 lock is never checked.
        // SparseArray.append keeps keys sorted and falls back to an ordinary insert for ids
        // smaller than the largest stored one, such as 0 after 15.
        setIntOption(13, 1);
        setStringOption(14, "999.999.999.9");
        setStringOption(15, "version code:1,name:999.999.999.9default sdk info 2016-12-05");
        setIntOption(0, 0);
        setIntOption(1, 1);
        setIntOption(2, 1);
        setIntOption(3, 0);
        setIntOption(4, 0);
        setIntOption(5, 0);
        setIntOption(6, 0);
        setIntOption(7, 0);
        setIntOption(8, 0);
        setIntOption(10, 0);
        setIntOption(11, 0);
        setIntOption(18, 2);
        setIntOption(25, 32);
    }

    /**
     * Returns the int only when the holder is an IntOption. A StringOption under the same id, such
     * as 14, reads as 0.
     */
    public static final int getIntOption(int optionId) {
        Option option = options.get(optionId);
        if (option == null || !(option instanceof IntOption)) {
            return 0;
        }
        return ((IntOption) option).intValue;
    }

    /**
     * Always reads id 14. It returns an empty string when that id is absent or holds an int.
     */
    public static final String getVersionName() {
        Option option = options.get(14);
        if (option == null || !(option instanceof StringOption)) {
            return "";
        }
        return ((StringOption) option).stringValue;
    }

    /**
     * With option 6 at 1, a call such as setIntOption(2, 0) leaves option 2 unchanged and returns
     * silently. Any other id, or any value of option 6 other than 1, is written in place.
     */
    public static final void setIntOption(int optionId, int value) {
        Option option = options.get(optionId);
        if (option != null) {
            if (option instanceof IntOption) {
                // Option 2 stays locked while option 6 is set to 1
                if (optionId != 2 || options.get(6) == null || !(options.get(6) instanceof IntOption) || ((IntOption) options.get(6)).intValue != 1) {
                    ((IntOption) option).intValue = value;
                    return;
                }
                return;
            }
            // A holder of the other type is replaced, not converted. A later getVersionName on an
            // id turned into an int therefore returns an empty string.
            options.remove(optionId);
        }
        options.append(optionId, new IntOption(optionId, value));
    }

    public static final void setStringOption(int optionId, String value) {
        Option option = options.get(optionId);
        if (option != null) {
            if (option instanceof StringOption) {
                ((StringOption) option).stringValue = value;
                return;
            }
            options.remove(optionId);
        }
        options.append(optionId, new StringOption(optionId, value));
    }

    /**
     * The optionId constructor argument is not kept; the id exists only as the SparseArray key.
     */
    public static final class IntOption extends Option {
        public int intValue;

        public IntOption(int optionId, int value) {
            this.intValue = value;
        }
    }

    /**
     * Empty common supertype, so both holder kinds can share one SparseArray. Readers tell them
     * apart with instanceof.
     */
    public static class Option {
    }

    public static final class StringOption extends Option {
        public String stringValue;

        public StringOption(int optionId, String value) {
            this.stringValue = value;
        }
    }
}
