package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

/**
 * Scan callbacks
 */

public abstract class ScanListener {

	/**
	 * Called once before any item is scanned.
	 */
	public abstract void onStart();
	/**
	 * Return the error message
	 */
	public abstract void onError(int errorCode, String errorMsg);

	/**
	 * Return app list with scan result
	 */
	public abstract void onResult(List<AppInfo> scanResult);

	/**
	 * Callback for each scanned item
	 */
	public abstract void onItemScanned(int score, int total, AppInfo appInfo);

	/**
	 * Called after the last result or error has been delivered.
	 */
	public abstract void onFinish();

}
