package D3;

/** A failure while starting the app's components. */
public final class u_2 extends RuntimeException {
    public u_2(Throwable cause) {
        super(cause);
    }
}
