// Stand-in for OneSignal 4's com.onesignal.OSNotification; f() is its shrunk getLaunchURL().
package com.onesignal;

public class OSNotification {
    private final String launchUrl;

    public OSNotification(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public String f() {
        return launchUrl;
    }
}
