package b;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP client's call: a(callback) fetches the URL off the main thread, parses the
 * body with the converter and reports the response or the failure on the main thread.
 */
public class b_2<T> {
    private final String url;
    private final Type type;
    private final b.a.a.a_2 converter;

    b_2(String url, Type type, b.a.a.a_2 converter) {
        this.url = url;
        this.type = type;
        this.converter = converter;
    }

    public void a(final d<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                final T body = converter.convert(reader, type);
                main.post(() -> callback.a(this, new r<>(body)));
            } catch (Exception e) {
                main.post(() -> callback.a(this, e));
            }
        }).start();
    }
}
