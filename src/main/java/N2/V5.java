package N2;

import android.os.Trace;

public abstract class V5 {
    public static boolean c() {
        return Trace.isEnabled();
    }

    public static void a(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
