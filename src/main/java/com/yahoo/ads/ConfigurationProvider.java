package com.yahoo.ads;

public interface ConfigurationProvider {
    interface UpdateListener {
        /**
         * error is null when the update succeeded.
         */
        void onComplete(ConfigurationProvider provider, ErrorInfo error);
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
    void update(UpdateListener callback);
}
