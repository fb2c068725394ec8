package b;

/**
 * Stand-in for the HTTP client's response: d() is the parsed body.
 */
public class r<T> {
    private final T body;

    r(T body) {
        this.body = body;
    }

    public T d() {
        return body;
    }
}
