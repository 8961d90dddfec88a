/*
 * Throws IndexOutOfBoundsException unless 0 <= index < size, naming both values in the message.
 */
package shared;

public abstract class IndexChecks {
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
