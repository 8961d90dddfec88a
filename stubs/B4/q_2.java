// Stand-in for the Flutter engine's reply: keeps the answer for the side that sent the call.
package B4;

public final class q_2 implements C4.q_2 {
    public boolean answered;
    public boolean implemented = true;
    public Object value;

    @Override
    public final void success(Object value) {
        this.value = value;
        this.answered = true;
    }

    @Override
    public final void notImplemented() {
        this.implemented = false;
        this.answered = true;
    }
}
