package app.listener;

import core.apps.AppEntry;

import java.util.ArrayList;

/** What {@link app.dispatch.CallbackDispatcher} hands a registration on the main thread. */
public interface AppChangeListener {
    /** 1: a rebuilt list. */
    void onItemUpdate(ArrayList<AppEntry> payload);

    /** 4: one package's size is known. */
    void onTextUpdate(String packageName);

    /** 5: every size is known. */
    void onChange();

    /** 6: paused or resumed. */
    void onToggle(boolean paused);

    /** 2: the installed apps were read. */
    void onRefresh();

    /** 7: the registration stops. */
    void onRelease();

    /** 3: the registration starts. */
    void onReset();
}
