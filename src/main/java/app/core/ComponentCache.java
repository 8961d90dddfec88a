/*
 * Hands out a LoggerHandle per library name from one static LazyCache, which the first successful
 * call creates; a null library name instead throws IllegalStateException naming the missing
 * property.
 */
package app.core;

import shared.LazyCache;

public abstract class ComponentCache {
    public static LazyCache cache;

    public static synchronized LoggerHandle getForLibrary(String libraryName) {
        LoggerHandle handle;
        // Both flag properties are always set here; only the library name can be missing.
        byte setFlags = 3;
        if (setFlags == 3 && libraryName != null) {
            synchronized (ComponentCache.class) {
                // Both this check and its creation run under the class lock, so concurrent first
                // calls build only one cache.
                if (cache == null) {
                    cache = new LazyCache(1);
                }
                handle = (LoggerHandle) cache.get(new LoggerOptions(libraryName, 1));
            }
            return handle;
        }
        // With both flags set, a null libraryName gives "Missing required properties:
        // libraryName".
        StringBuilder sb = new StringBuilder();
        if (libraryName == null) {
            sb.append(" libraryName");
        }
        if ((1 & setFlags) == 0) {
            sb.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            sb.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }
}
