package com.lorlebex.sdk;

/** Base of the SDK's providers of device data sent along with a scan. */
public abstract class DataProviderBase {
}
