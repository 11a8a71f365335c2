/*
 * Runs a configuration provider's update only while its plugin is enabled, and otherwise reports
 * an ErrorInfo naming the provider and plugin to the listener instead of updating.
 */
package com.yahoo.ads;

final class ConfigurationUpdater {
    private static final String TAG = "y";
    private String pluginId;
    private ConfigurationProvider provider;

    ConfigurationUpdater(String str, ConfigurationProvider configurationProvider) {
        this.pluginId = str;
        this.provider = configurationProvider;
    }

    void update(ConfigurationProvider.UpdateListener updateCallback) {
        if (YASAds.isPluginEnabled(this.pluginId)) {
            this.provider.update(updateCallback);
        } else {
            String format = String.format("Configuration Provider <%s> not updated because plugin with id <%s> is disabled.", this.provider.getId(), this.pluginId);
            // A null listener is allowed here, and the disabled case then ends without reporting
            // the error.
            if (updateCallback != null) {
                updateCallback.onComplete(this.provider, new ErrorInfo(TAG, format, 1));
            }
        }
    }
}
