package com.lorlebex.sdk.data;

/** One piece of device data, under its short request key. */
public class DeviceInfo {
    private final String key;
    private String value;

    public DeviceInfo(String key) {
        this.key = key;
    }

    public String getKey() { return key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
