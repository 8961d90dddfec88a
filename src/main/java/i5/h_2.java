package i5;

import runtime.Checks;

public abstract class h_2 {
    public static boolean a(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void e(Object value, String name) {
        Checks.checkParameterNotNull(value, name);
    }
}
