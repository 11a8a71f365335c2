package com.lorlebex.sdk.data;

/** Base of the scan service's answers. */
public class BaseResponse {
}
