package app.exchange;

/** Builds the Request for one time value. */
public final class RequestBuilder {
    private final long time;

    public RequestBuilder(long time) {
        this.time = time;
    }

    public Request build() {
        return new Request(time);
    }
}
