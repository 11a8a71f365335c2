package app.consent;

import androidx.annotation.Nullable;

/**
 * Defines callback interfaces for consent forms.
 */
public interface ConsentCallbacks {
    /**
     * Interface definition for a callback to be invoked when the consent form
     * has encountered an error.
     */
    interface FormErrorListener {
        /**
         * Called when the consent form has encountered an error.
         */
        void onConsentFormError(@Nullable ConsentError consentError);
    }
}
