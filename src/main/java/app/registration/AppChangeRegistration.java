package app.registration;

import app.listener.AppChangeListener;

import core.apps.AppEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** A listener known to {@link app.dispatch.CallbackDispatcher}, with the list last built for it. */
public class AppChangeRegistration {
    public final String name;
    public WeakReference<AppChangeListener> listenerRef;
    public volatile ArrayList<AppEntry> payload;

    public AppChangeRegistration(String name, AppChangeListener listener) {
        this.name = name;
        this.listenerRef = new WeakReference<>(listener);
    }
}
