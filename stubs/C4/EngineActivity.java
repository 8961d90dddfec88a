// Stand-in for the Flutter engine's activity: an Activity holding method channels by name,
// so that a caller can send a method call as the Dart side would and read the reply.
package C4;

import android.app.Activity;

import java.util.HashMap;

public class EngineActivity extends Activity {
    public final HashMap<String, p_2> channels = new HashMap<>();

    public final void setMethodCallHandler(String channel, p_2 handler) {
        channels.put(channel, handler);
    }

    /** Sends a call on the named channel; a channel with no handler answers not-implemented. */
    public final B4.q_2 invokeMethod(String channel, String method, Object arguments) {
        B4.q_2 reply = new B4.q_2();
        p_2 handler = channels.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new o_2(method, arguments), reply);
        }
        return reply;
    }
}
