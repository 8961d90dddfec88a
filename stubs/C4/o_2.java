// Stand-in for the Flutter engine's method call: the engine cannot be had here.
package C4;

import java.util.Map;

public final class o_2 {
    public final String a;
    public final Object arguments;

    public o_2(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when the arguments are not a map. */
    public final Object a(String key) {
        return arguments instanceof Map ? ((Map) arguments).get(key) : null;
    }
}
