package b;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the HTTP client: a(Class) implements a service interface whose methods name a path
 * under the base URL with @b.b.o and return a call that fetches and parses that path.
 */
public class s {
    private final String baseUrl;
    private final b.a.a.a_2 converter;

    private s(String baseUrl, b.a.a.a_2 converter) {
        this.baseUrl = baseUrl;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> new b_2<>(baseUrl + method.getAnnotation(b.b.o.class).a(),
                        ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0], converter));
    }

    public static class a_2 {
        private String baseUrl;
        private b.a.a.a_2 converter;

        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public a_2 a(b.a.a.a_2 converter) {
            this.converter = converter;
            return this;
        }

        public s a() {
            return new s(baseUrl, converter);
        }
    }
}
