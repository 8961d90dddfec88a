package N2;

import android.os.Build;
import android.os.Trace;

public abstract class V5 {
    public static boolean c() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }

    public static void a(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
