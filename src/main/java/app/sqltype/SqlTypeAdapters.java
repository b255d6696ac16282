/*
 * Detects at class load whether java.sql is present. If it is, publishes Gson date-type factories
 * and adapter factories for java.sql.Date, Time and Timestamp; otherwise every field is null.
 * Callers must check SQL_AVAILABLE or null-check the fields before use.
 */
package app.sqltype;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {
    /**
     * Declared before the static block, so it is already set when that block runs: static
     * initializers run in textual order.
     */
    public static final boolean SQL_AVAILABLE = checkSqlTypesAvailability();
    private static boolean checkSqlTypesAvailability() {
        try {
            // Only loading the class matters; a ClassNotFoundException means java.sql is absent.
            Class.forName("java.sql.Date");
        } catch (ClassNotFoundException classNotFound) {
            return false;
        }

        return true;
    }

    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateFactory;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlTimestampFactory;
    public static TypeAdapterFactory sqlDateAdapterFactory;
    public static TypeAdapterFactory sqlTimeAdapterFactory;
    public static TypeAdapterFactory sqlTimestampAdapterFactory;

    static {
        if(SQL_AVAILABLE){
            // These DateType subclasses turn a parsed java.util.Date into the SQL type by copying
            // its millisecond value.
            sqlDateFactory = new DefaultDateTypeAdapter.DateType<Date>(Date.class) {
                @Override protected Date deserialize(java.util.Date deserialized) {
                    return new Date(deserialized.getTime());
                }
            };
            sqlTimestampFactory = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
                @Override protected Timestamp deserialize(java.util.Date deserialized) {
                    return new Timestamp(deserialized.getTime());
                }
            };
            // Publishes each adapter's own static factory rather than building new ones.
            sqlDateAdapterFactory = SqlDateAdapter.FACTORY;
            sqlTimeAdapterFactory = SqlTimeAdapter.FACTORY;
            sqlTimestampAdapterFactory = SqlTimestampAdapter.FACTORY;
        } else {
            sqlDateFactory = null;
            sqlTimestampFactory = null;
            sqlDateAdapterFactory = null;
            sqlTimeAdapterFactory = null;
            sqlTimestampAdapterFactory = null;
        }
    }
}
