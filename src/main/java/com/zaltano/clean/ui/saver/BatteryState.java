package com.zaltano.clean.ui.saver;

public class BatteryState {

    public int status;
    public int level;
    public int scale;
}
