// Stand-in for ironSource's IronLog (com.ironsource.mediationsdk.logger), not served: called members only.
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    API;

    public void error(String message) {
        android.util.Log.e("IronLog " + name(), message);
    }
}
