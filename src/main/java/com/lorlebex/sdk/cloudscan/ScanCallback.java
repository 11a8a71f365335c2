/*
 * Abstract callback with one onComplete hook for subclasses to implement.
 */
package com.lorlebex.sdk.cloudscan;

public abstract class ScanCallback{
	public abstract void onComplete();
}
