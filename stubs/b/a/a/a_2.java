package b.a.a;

import com.google.a.a.c;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Stand-in for the HTTP client's JSON converter: hands on to Gson, taking a field's JSON key from
 * its @com.google.a.a.c annotation where it has one.
 */
public class a_2 {
    private final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.isAnnotationPresent(c.class)
                    ? field.getAnnotation(c.class).a() : field.getName())
            .create();

    public static a_2 a() {
        return new a_2();
    }

    public <T> T convert(Reader reader, Type type) {
        return gson.fromJson(reader, type);
    }
}
