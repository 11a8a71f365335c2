package app.consent;

/**
 * Interface definition for a callback to be invoked when consent information
 * has been successfully updated.
 */
public interface InfoUpdateSuccessListener {
    /**
     * Called when consent information has been successfully updated.
     */
    void onConsentInfoUpdateSuccess();
}
