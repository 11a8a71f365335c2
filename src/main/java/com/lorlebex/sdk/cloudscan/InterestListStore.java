/*
 * Keeps a list of interest apps (md5, APK path, size) as a JSON array string in private
 * SharedPreferences. saveInterestList writes the whole list under one key, loadInterestList reads
 * it back sorted by size from smallest to largest, and removeInterest loads, drops one matching
 * entry and saves again. Each save replaces the stored list, so a caller must pass every item it
 * wants kept.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lorlebex.sdk.data.AppInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterestListStore {
	
	/**
	 * Orders apps by size, smallest first, using only the sign of the difference; Collections.sort
	 * is stable, so equal sizes keep their stored order.
	 */
	private static class AppSizeComparator implements Comparator<AppInfo> {
		public final int compare(AppInfo a, AppInfo b) {
			long sizeA = a.getSizeInBytes();	
			long sizeB = b.getSizeInBytes();
			long gap = sizeA - sizeB;
			if(gap == 0){
				return 0;
			}else if(gap > 0){
				return 1;
			}else{
				return -1;
			}
		}
	}
	
	/**
	 * Each AppInfo starts with empty names and gets only md5, path and size. On a JSONException
	 * the items read so far are returned unsorted, and unparsable input gives an empty list.
	 */
	private static List<AppInfo> parseInterestList(String jsonString){
		List<AppInfo> interestList = new ArrayList<AppInfo>();

		JSONArray arr = null;

		try {
			arr = new JSONArray(jsonString);

			for (int i = 0; i < arr.length(); i++) {
				JSONObject item = arr.getJSONObject(i);
				AppInfo appInfo = new AppInfo("","");

				appInfo.setMd5(item.getString("md5"));
				appInfo.setApkPath(item.getString("apkPath"));
				appInfo.setSizeInBytes(item.getLong("size"));

				interestList.add(appInfo);
			}

			Collections.sort(interestList, new AppSizeComparator());
		} catch (JSONException e) {
			new StringBuilder().append("[persist-interest-map] - parsing error of: ").append(jsonString);
		}

		return interestList;
	}

	
	/**
	 * Signum 1 reads the bytes as unsigned, and the width pads with leading zeros to two digits
	 * per byte: {0x0A, (byte) 0xFF} gives "0AFF".
	 */
	public static String toHex(byte[] bytes) {
	    BigInteger bi = new BigInteger(1, bytes);
	    return String.format("%0" + (bytes.length << 1) + "X", bi);
	}

	public static List<AppInfo> loadInterestList(Context context){
        System.currentTimeMillis();

		SharedPreferences settings = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE);
		// With nothing saved yet, the default "[]" yields an empty list.
		String jsonString = settings.getString("interest_list", "[]");
		return parseInterestList(jsonString);
	}
	
	public static void saveInterestList(Context context, List<AppInfo> interestList) {
        long startTime = System.currentTimeMillis();
		new StringBuilder().append("--> persist interest set of ").append(interestList.size());
		JSONArray arr = new JSONArray();
	
		for (AppInfo app : interestList) {
			new StringBuilder().append("item: (").append(app.getMd5()).append(", ").append(app.getApkPath()).append(")");
		}
		
        for (AppInfo app : interestList) {
        	try {
	        	JSONObject obj = new JSONObject();
	        	// A null entry is still written, as an empty JSON object.
	        	if (app == null) {
	        		Log.e("TL", "appInfo is null");
	        	} else {
	        		obj.put("md5", app.getMd5());
	            	obj.put("apkPath", app.getApkPath());
		        	obj.put("size", app.getSizeInBytes());		
	        	}
	
	        	arr.put(obj);
        	} catch (JSONException e) {
        	}
        }			

        SharedPreferences settings = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
		editor.putString("interest_list", arr.toString());
		new StringBuilder().append("generated json ").append(arr.toString());
        // commit writes synchronously on the calling thread before returning.
        editor.commit();

        new StringBuilder().append("persistInterestList takes: ")
			.append(System.currentTimeMillis() - startTime).append(" milliseconds.");
	}
	
	/**
	 * Removes only the first entry whose md5 matches case-insensitively; the list is saved again
	 * even when nothing matched.
	 */
	public static void removeInterest(Context context, String md5) {
		new StringBuilder().append("removing interest of md5: ").append(md5);
		List<AppInfo> interestList = loadInterestList(context);
		
		for (AppInfo appInfo : interestList){
			if (appInfo.getMd5().equalsIgnoreCase(md5)){
				interestList.remove(appInfo);
				// Leaving the loop right after the removal stops the iterator before it can detect
				// the change and throw ConcurrentModificationException.
				break;
			}
		}
		saveInterestList(context, interestList);
	}
}
