package app.exchange;

/** A request for the given time, built by RequestBuilder and handed to a RequestHandler. */
public final class Request {
    private final long time;

    Request(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
