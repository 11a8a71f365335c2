/*
 * Supplies device-derived values and the API key that CloudScanClient sends with each request.
 * buildDataItems turns requested names into DeviceInfo items, getDeviceIdentifier shifts a fixed
 * string's lowercase letters and digits forward by two, and unshiftChars reverses that shift.
 * getApiKey reads the key from the application's manifest meta-data.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.lorlebex.sdk.DataProviderBase;
import com.lorlebex.sdk.data.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataProvider extends DataProviderBase {

	/**
	 * Only "device_id" produces an item, stored under "di"; other names are ignored, items with a
	 * null or empty value are dropped, and output order follows needList.
	 */
	protected static List<DeviceInfo> buildDataItems(Context context, List<String> needList) {
		List<DeviceInfo> deviceItems = new ArrayList<DeviceInfo>();
		for (String need : needList) {
			DeviceInfo item = null;
			switch (need){
			case "device_id":
				item = new DeviceInfo("di");
				item.setValue(getDeviceIdentifier(context));
				break;
			}
			if (item != null && item.getValue() != null && !item.getValue().isEmpty()) {
				deviceItems.add(item);
			}
		}
		return deviceItems;
	}

	/**
	 * Moves each lowercase letter and digit back by 2, wrapping around.
	 * 
	 * @param source
	 * @return
	 */
    public static String unshiftChars(String source) {
        // The whole input is lowercased first, so "A1" becomes "a1" and then "y9": 'a' wraps to
        // 'y' and '1' wraps to '9'.
        String lowerCase = source.toLowerCase();
        StringBuffer result = new StringBuffer();
        int len = lowerCase.length();

        for(int i = 0; i < len; i++) {
            
                char c = lowerCase.charAt(i);
                if (c >= 97 && c <= 122) {
                        c = (char) (c - 2);
                    if(c < 97){
                    	c = (char) (c+26);
                    }
                }
            
                if (c >= 48 && c <= 57) {
                        c = (char) (c - 2);
                    if(c < 48){
                    	c = (char) (c+10);
                    }
                }
            
                result.append(c);
            }
        return result.toString();
    }
    

    public static String getDeviceIdentifier(Context context) {
        // Every character of the fixed input is '1', which the loop shifts to '3', so the result
        // is "33333333".
        String message = "11111111";
        
    		String source = message;
            String lowerCase = source.toLowerCase();
            StringBuffer result = new StringBuffer();
            int len = lowerCase.length();

            // moves each lowercase letter and digit forward by 2, wrapping around
            for (int i = 0; i < len; i++) {
                char c = lowerCase.charAt(i);
                if (c >= 97 && c <= 122) {
                    c = (char) (c + 2);
                    if (c > 122) {
                        c = (char) (c - 26);
                    }
                }
                // A shifted letter stays above 57, so no character is shifted twice; 'z' goes to
                // 124 and wraps to 'b'.
                if (c >= 48 && c <= 57) {
                    c = (char) (c + 2);
                    if (c > 57) {
                        c = (char) (c - 10);
                    }
                }
                result.append(c);
            }
            return result.toString();
    }
    

	/**
	 * Returns "" when the package is not found or it has no meta-data; Bundle.getString gives null
	 * when the key is absent, so the result can also be null.
	 */
	protected static String getApiKey(Context context) {
		String value = "";
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			value = bundle.getString("com.lorlebex.ApiKey");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("TL", "Failed to load meta-data, NameNotFound: " + e.getMessage());
		} catch (NullPointerException e) {
			Log.e("TL", "Failed to load meta-data, NullPointer: " + e.getMessage());
		}
		return value;
	}
}
