/*
 * Exposes nullable accessors for the form's ConsentManager callback and its status message.
 */
package app.consent;

import androidx.annotation.RecentlyNullable;

public class ConsentForm {
    @RecentlyNullable
    public ConsentManager getCallback() {
        throw null;
    }

    @RecentlyNullable
    public final String getStatusMessage() {
        throw null;
    }
}
