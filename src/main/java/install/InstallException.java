/*
 * Reports an install failure as an ApiException whose Status carries the error code and a
 * formatted message.
 */
package install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

import installerrors.InstallErrorMessages;

public final class InstallException extends ApiException {

    public InstallException(int errorCode) {
        super(new Status(errorCode, buildMessage(errorCode), null, null));
        // The check runs after the Status is built, so a code of 0 still formats a message before
        // the constructor throws.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String buildMessage(int errorCode) {
        Locale locale = Locale.getDefault();
        HashMap messages = InstallErrorMessages.messages;
        Integer code = Integer.valueOf(errorCode);
        String detail = "";
        // Detail text is added only when the code has both a message and a constant name;
        // otherwise the message ends right after the colon, as in "Install Error(7): " for an
        // unknown code.
        if (messages.containsKey(code)) {
            HashMap codeNames = InstallErrorMessages.codes;
            if (codeNames.containsKey(code)) {
                // Message followed by a link to the matching InstallErrorCode constant
                detail = messages.get(code)
                        + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                        + codeNames.get(code) + ")";
            }
        }
        return String.format(locale, "Install Error(%d): %s", errorCode, detail);
    }
}
