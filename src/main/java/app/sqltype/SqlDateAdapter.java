/*
 * Gson adapter that converts java.sql.Date to and from text in the "MMM d, yyyy" pattern, with a
 * factory that supplies it only for that exact type. Reads and writes lock on the adapter because
 * they share one SimpleDateFormat.
 */
package app.sqltype;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
            Class<? super T> typeRaw = typeToken.getRawType();
            // Each create call builds a new adapter, so every Gson gets its own format. Returning
            // null lets Gson try its other factories.
            return (TypeAdapter<T>) (typeRaw == Date.class ? new SqlDateAdapter() : null);
        }
    };

    /**
     * Uses the default locale and time zone: an abbreviated month name, an unpadded day, a comma
     * and a four-digit year.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public Date read(com.google.gson.stream.JsonReader in) throws IOException {
        // A JSON null is consumed and mapped to a null Date.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        // SimpleDateFormat is not thread-safe, so parsing runs under the adapter's lock.
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone
            try {
                java.util.Date utilDate = format.parse(s);
                // Only the millisecond instant is copied into the SQL date.
                return new Date(utilDate.getTime());
            } catch (ParseException e) {
                // Wraps the parse failure as Gson's syntax error, naming the input and its JSON
                // path.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
            } finally {
                // parse may overwrite the format's calendar time zone; restoring it keeps later
                // reads and writes consistent.
                format.setTimeZone(originalTimeZone); // Restore the original time zone
            }
        }
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        String dateFormatAsString;
        // Formatting takes the same lock; the JSON write happens outside it.
        synchronized(this) {
            dateFormatAsString = format.format(value);
        }
        out.value(dateFormatAsString);
    }
}
