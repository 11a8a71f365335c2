package app.consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Interface definition for a callback to be invoked when a consent form
 * has failed to load.
 */
public interface LoadFailureListener {
    /**
     * Called when a consent form failed to load.
     */
    void onConsentFormLoadFailure(
        @RecentlyNonNull ConsentError consentError);
}
