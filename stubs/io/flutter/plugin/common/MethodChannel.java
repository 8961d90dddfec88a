// Stand-in for the Flutter engine's method channel: its handler and result interfaces.
package io.flutter.plugin.common;

public final class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object value);

        void notImplemented();
    }
}
