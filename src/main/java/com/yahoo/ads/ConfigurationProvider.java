package com.yahoo.ads;

public interface ConfigurationProvider {
    interface UpdateCallback {
        /**
         * error is null when the update succeeded.
         */
        void onComplete(ConfigurationProvider provider, AdError2 error);
    }

    /**
     * Used to identify the provider in log messages.
     */
    String getId();

    /**
     * Updates the configuration.
     *
     * @param callback callback to be called upon update completion
     */
    void update(UpdateCallback callback);
}
