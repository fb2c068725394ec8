package b;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP client's call: a(callback) fetches the URL off the main thread, parses the
 * body with the converter and reports the response (with no body on an error status) or the
 * failure on the main thread.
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
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                T body = null;
                // An error status is a response without a body, as in the real client.
                if (connection.getResponseCode() < 300) {
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        body = converter.convert(reader, type);
                    }
                }
                final T parsed = body;
                main.post(() -> callback.a(this, new r<>(parsed)));
            } catch (Exception e) {
                main.post(() -> callback.a(this, e));
            }
        }).start();
    }
}
