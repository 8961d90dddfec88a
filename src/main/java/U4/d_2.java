package U4;

import java.util.AbstractList;

/** A read-only list whose size subclasses give as b(). */
public abstract class d_2 extends AbstractList {
    public d_2(int modCount) {
        this.modCount = modCount;
    }

    public abstract int b();

    @Override
    public final int size() {
        return b();
    }
}
