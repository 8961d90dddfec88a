package startup;

import android.content.Context;

import java.util.List;

/** An initializer that AppInitializer runs once at start. */
public interface b_2 {
    /** The initializer classes that must run before this one. */
    List a();

    /** Creates the component. */
    Object b(Context context);
}
