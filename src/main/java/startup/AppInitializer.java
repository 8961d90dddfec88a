/*
 * Runs startup initializers listed in manifest metadata through a single shared instance.
 * discoverComponents collects Initializer classes from a metadata bundle and hands each to
 * initializeComponent, which creates every dependency before the initializer itself, depth-first,
 * and caches each created object in initialized so it is made once. The initializing set passed
 * down the recursion holds the classes currently being built, which is how a dependency cycle is
 * detected.
 */
package startup;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile AppInitializer instance = null;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the one passed in, so the shared instance
        // holds no shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Only the first call's context is used; contexts passed in later calls are ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        // Only metadata keys whose value equals this string are taken as initializer class names,
        // and only if they implement Initializer.
        String startupValue = this.appContext.getString(com.openxar.zimrastudio.R.string.androidx_startup);
        // A null bundle leaves nothing discovered and runs nothing.
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    HashSet set = this.discovered;
                    if (!hasNext) {
                        // Every discovered class is initialized, including classes found in
                        // earlier calls; those already in initialized come straight from the
                        // cache.
                        Iterator it2 = set.iterator();
                        while (it2.hasNext()) {
                            initializeComponent((Class) it2.next(), initializing);
                        }
                        return;
                    }
                    String next = it.next();
                    if (startupValue.equals(bundle.getString(next, null))) {
                        // A listed class that cannot be loaded stops discovery and is rethrown
                        // wrapped in StartupException.
                        Class<?> cls = Class.forName(next);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            set.add(cls);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class cls, HashSet initializing) {
        HashMap results = this.initialized;
        boolean tracingEnabled = Trace.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Cycle example: A depends on B and B on A; A and B both enter initializing, B then
            // asks for A again, and this check throws.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!results.containsKey(cls)) {
                initializing.add(cls);
                try {
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!results.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    Object component = initializer.create(this.appContext);
                    // The class is removed only after create succeeds, so it stays marked while
                    // its own dependencies run.
                    initializing.remove(cls);
                    results.put(cls, component);
                    return component;
                } catch (Throwable t) {
                    // Every failure, including a cycle found in a nested dependency, reaches the
                    // caller wrapped in StartupException.
                    throw new StartupException(t);
                }
            }
            // An already created component returns its cached object and nothing new is
            // constructed.
            return results.get(cls);
        } finally {
            Trace.endSection();
        }
    }
}
