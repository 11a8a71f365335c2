/*
 * Carries consent failures to the listener callbacks; it is built from an int code and a non-null
 * message.
 */
package app.consent;

import androidx.annotation.RecentlyNonNull;

public class ConsentError {

    /**
     * Initializes a ConsentError instance.
     */
    public ConsentError(int code, @RecentlyNonNull String message) {
    }
}
