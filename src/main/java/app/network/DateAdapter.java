package app.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Gson's adapter for every Date in request and response bodies (registered by ApiClient.init).
 * Reads ISO-8601 date-times with an offset or "Z", with or without milliseconds, and plain
 * yyyy-MM-dd dates such as a birthday, which are taken as midnight in the device's time zone.
 * Writes date-times as ISO-8601 in UTC with milliseconds.
 */
public final class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private static final String WRITTEN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    private static final String[] READ = {WRITTEN, "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String text = json.getAsString();
        if (text.isEmpty()) {
            return null;
        }
        for (String pattern : READ) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            // A pattern must read the whole text, so "2024-05-01T10:00" is not taken as a plain date.
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        throw new JsonParseException("Unparseable date: \"" + text + "\"");
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        SimpleDateFormat format = new SimpleDateFormat(WRITTEN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JsonPrimitive(format.format(src));
    }
}
