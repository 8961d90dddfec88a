package startup;

import D3.u_2;

import N2.V5;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import startup.b_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the initializers listed in the app metadata once each, building every dependency before the
 * initializer that needs it.
 */
public final class AppInitializer {
    public static volatile AppInitializer instance = null;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Double-checked locking; volatile makes the instance fully built before other threads see it.
     * Only the first caller's context is used.
     */
    public static AppInitializer getInstance(Context context) {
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
        // and only if they implement b_2.
        String string = this.appContext.getString(com.openxar.zimrastudio.R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    HashSet set = this.discovered;
                    if (!hasNext) {
                        // Components run only after every key is scanned, and they share one
                        // in-progress set.
                        Iterator it2 = set.iterator();
                        while (it2.hasNext()) {
                            initializeComponent((Class) it2.next(), initializing);
                        }
                        return;
                    }
                    String next = it.next();
                    if (string.equals(bundle.getString(next, null))) {
                        Class<?> cls = Class.forName(next);
                        if (b_2.class.isAssignableFrom(cls)) {
                            set.add(cls);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new u_2(e);
            }
        }
    }

    public final Object initializeComponent(Class cls, HashSet initializing) {
        HashMap results = this.initialized;
        boolean tracingEnabled = V5.c();
        try {
            if (tracingEnabled) {
                V5.a(cls.getSimpleName());
            }
            // initializing holds the current dependency chain, so A needing B and B needing A
            // fails when A is reached again.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            // Each class is built once, and later requests get the cached result.
            if (!results.containsKey(cls)) {
                initializing.add(cls);
                try {
                    // The initializer needs a no-argument constructor.
                    b_2 initializer = (b_2) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.a();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!results.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    Object component = initializer.b(this.appContext);
                    initializing.remove(cls);
                    results.put(cls, component);
                    return component;
                } catch (Throwable t) {
                    // Every failure, including a cycle found in a nested dependency, reaches the
                    // caller wrapped in u_2.
                    throw new u_2(t);
                }
            }
            return results.get(cls);
        } finally {
            Trace.endSection();
        }
    }
}
