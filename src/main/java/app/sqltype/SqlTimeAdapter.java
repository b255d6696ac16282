/*
 * Gson adapter that converts java.sql.Time to and from twelve-hour "hh:mm:ss a" text, with a
 * factory that supplies it only for that exact type. One shared SimpleDateFormat is guarded by the
 * adapter's lock on both read and write.
 */
package app.sqltype;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
            Class<? super T> typeRaw = typeToken.getRawType();
            // Builds a fresh adapter per create call. Null for any other type lets Gson fall
            // through to its other factories.
            return (TypeAdapter<T>) (typeRaw == Time.class ? new SqlTimeAdapter() : null);
        }
    };

    /**
     * Hour 01-12, minutes, seconds and an AM/PM marker in the default locale and time zone, e.g.
     * 02:30:00 PM.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(com.google.gson.stream.JsonReader in) throws IOException {
        // A JSON null is consumed and read as a null Time.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone
            try {
                // The text carries no date, so the date fields take the epoch defaults and only
                // the time of day is meaningful.
                Date date = format.parse(s);
                return new Time(date.getTime());
            } catch (ParseException e) {
                // Reports the failing text and JSON path as a Gson syntax error.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
            } finally {
                // parse may overwrite the calendar's time zone, so it is put back before the lock
                // is released.
                format.setTimeZone(originalTimeZone); // Restore the original time zone
            }
        }
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        String timeFormatAsString;
        synchronized(this) {
            // Formatting is locked for the same thread-safety reason as parsing.
            timeFormatAsString = format.format(value);
        }
        out.value(timeFormatAsString);
    }
}
