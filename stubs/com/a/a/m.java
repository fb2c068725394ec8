package com.a.a;

/**
 * Stand-in for the request queue's request: c() is its URL, a(tag) tags it; a subclass parses the
 * fetched bytes, then gets the response or the error on the main thread.
 */
public abstract class m<T> {
    private final String url;
    private Object tag;

    public m(String url) {
        this.url = url;
    }

    public m<T> a(Object tag) {
        this.tag = tag;
        return this;
    }

    public String c() {
        return url;
    }

    protected abstract T parse(byte[] data);

    protected abstract void deliver(T response);

    protected abstract void fail(Exception error);
}
