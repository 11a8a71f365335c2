package com.lorlebex.sdk.data;

/** The scan service region a client talks to. */
public enum Region {
    INTL
}
