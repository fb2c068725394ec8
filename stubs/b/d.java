package b;

/**
 * Stand-in for the HTTP client's callback: a response or a failure, on the main thread.
 */
public interface d<T> {
    void a(b_2<T> call, r<T> response);

    void a(b_2<T> call, Throwable throwable);
}
