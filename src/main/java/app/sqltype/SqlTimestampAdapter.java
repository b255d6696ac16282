/*
 * Gson adapter for java.sql.Timestamp that delegates both directions to whatever adapter the Gson
 * instance has for java.util.Date, wrapping the read result in a Timestamp.
 */
package app.sqltype;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                // Looked up per Gson instance, so Timestamp text follows that Gson's configured
                // date handling.
                TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(com.google.gson.stream.JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // A null from the date adapter stays null; otherwise the milliseconds carry over.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a java.util.Date, so it is passed on unchanged and null handling is left
        // to the date adapter.
        dateAdapter.write(out, value);
    }}
