/*
 * Fills two static maps when the class loads, both keyed by the same negative error codes: one
 * maps a code to a readable message, the other to its constant's name. add writes both maps
 * together, so a code present in one is always present in the other.
 */
package installerrors;

import java.util.HashMap;

/** The documented install error codes: a short text and the InstallErrorCode constant's name. */
public abstract class InstallErrorMessages {
    /**
     * Maps an Integer code to its message; get on a code that is not listed gives null.
     */
    public static final HashMap messages = new HashMap();
    /**
     * Maps an Integer code to its constant name, for example -8 to ERROR_INSTALL_IN_PROGRESS.
     */
    public static final HashMap codes = new HashMap();

    static {
        add(-2, "ERROR_UNKNOWN", "An unknown error occurred.");
        add(-3, "ERROR_API_NOT_AVAILABLE", "The API is not available on this device.");
        add(-4, "ERROR_INVALID_REQUEST", "The request that was sent is not valid.");
        add(-5, "ERROR_INSTALL_UNAVAILABLE", "The install is unavailable to this user or device.");
        add(-6, "ERROR_INSTALL_NOT_ALLOWED", "The install is not allowed in the device's current state.");
        add(-7, "ERROR_DOWNLOAD_NOT_PRESENT", "The update has not been fully downloaded yet.");
        add(-8, "ERROR_INSTALL_IN_PROGRESS", "An install is already in progress.");
        add(-9, "ERROR_PLAY_STORE_NOT_FOUND", "The Play Store is missing or is not the official version.");
        add(-10, "ERROR_APP_NOT_OWNED", "The app is not owned by any user on this device.");
        add(-100, "ERROR_INTERNAL_ERROR", "An internal error happened in the Play Store.");
    }

    private static void add(int code, String name, String message) {
        // The int code is boxed to Integer, so lookups must use Integer keys; a Long key never
        // matches.
        messages.put(code, message);
        codes.put(code, name);
    }
}
