// Stand-in for OneSignal 4's com.onesignal.OSNotificationReceivedEvent; c() is its shrunk getNotification().
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification c() {
        return notification;
    }
}
