// Stand-in for the Flutter engine's method result interface.
package C4;

public interface q_2 {
    void success(Object value);

    void notImplemented();
}
