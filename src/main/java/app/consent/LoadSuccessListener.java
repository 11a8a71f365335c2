package app.consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Interface definition for a callback to be invoked when a consent form
 * has been successfully loaded.
 */
public interface LoadSuccessListener {
    /**
     * Called when a consent form has been successfully loaded.
     */
    void onConsentFormLoadSuccess(
        @RecentlyNonNull ConsentCallbacks consentForm);
}
