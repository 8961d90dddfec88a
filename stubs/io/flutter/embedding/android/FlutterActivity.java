// Stand-in for the Flutter engine's activity: an Activity holding method channels by name,
// so that a caller can send a method call as the Dart side would and read the reply.
package io.flutter.embedding.android;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class FlutterActivity extends Activity {
    public final HashMap<String, MethodChannel.MethodCallHandler> channels = new HashMap<>();

    public final void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        channels.put(channel, handler);
    }

    /** Sends a call on the named channel; a channel with no handler answers not-implemented. */
    public final Reply invokeMethod(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = channels.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** The reply a channel hands to its handler: it keeps the answer for the side that sent the call. */
    public static final class Reply implements MethodChannel.Result {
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
}
