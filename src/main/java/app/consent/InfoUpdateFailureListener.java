package app.consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Interface definition for a callback to be invoked when consent information
 * has failed to update.
 */
public interface InfoUpdateFailureListener {
    /**
     * Called when consent information could not be updated.
     */
    void onConsentInfoUpdateFailure(
        @RecentlyNonNull ConsentError consentError);
}
