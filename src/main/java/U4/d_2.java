package U4;

import java.util.AbstractList;

/** A read-only list whose size subclasses give as b(). */
public abstract class d_2 extends AbstractList {
    /** The int is a merged-class id; this list has a single behaviour. */
    public d_2(int id) {
    }

    public abstract int b();

    @Override
    public final int size() {
        return b();
    }
}
