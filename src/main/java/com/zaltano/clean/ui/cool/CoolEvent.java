package com.zaltano.clean.ui.cool;

/**
 * bus event: the battery temperature changed
 */
public class CoolEvent {
    public final float temperature;

    public CoolEvent(float temperature) {
        this.temperature = temperature;
    }
}
