/*
 * Sends scan requests to a cloud service and turns its JSON answers into AppInfo results for the
 * scanned packages. scan posts the request through postJson, which returns the response text or
 * throws ErrorCodeException when no 200 status comes back. parseScanResult then matches each
 * returned partial md5 to ScanItems with findMatchingPackages and fills in virus details from the
 * map built by loadVirusDescriptions. Once a response body is parsed, every ScanItem appears in
 * the result at least once: interest items and items the server did not flag get score 1. The
 * Context and timeouts given to the constructor are shared by the requests, and each request
 * carries the API key from DeviceDataProvider.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.PrefsHelper;
import com.lorlebex.sdk.data.ScanItem;
import com.lorlebex.sdk.data.VirusDescription;

import common.assets.AssetReader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cloud scan http client
 */

public class CloudScanClient {

    /**
     * Connection and read timeouts in milliseconds, as HttpURLConnection takes them; scan and
     * isServiceReachable pass them on, while uploadFile leaves the connection defaults.
     */
    int connectTimeout;
    int readTimeout;
    /**
     * Used to read the API key from the manifest and the virus descriptions from preferences or
     * assets.
     */
    Context context;

    public CloudScanClient(Context context, int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.context = context;
    }

    /**
     * Writes jsonString as the UTF-8 body of a POST and returns the whole response body with each
     * line followed by a newline, or null when a 200 response has an empty body.
     */
    private String postJson(String serviceUrl, String jsonString, int connectTimeout, int readTimeout) throws IOException, ErrorCodeException {
        InputStream response = null;
        HttpURLConnection connection = null;
        int responseCode = 0;
        String response_string = null;

        new StringBuilder().append("post to ").append(serviceUrl);
        URL url = new URL(serviceUrl);

        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            // The same header is set by fetchResponseCode and uploadFile; its value comes from the
            // app's manifest meta-data through getApiKey.
            connection.setRequestProperty("X-TL-APIKEY", DeviceDataProvider.getApiKey(context));

            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
            writer.write(jsonString);
            // Closing the writer flushes the buffered JSON into the connection before
            // getResponseCode sends the request and waits for the status.
            writer.close();
            new StringBuilder().append("send http request ").append(jsonString).append(" to ").append(serviceUrl);

            // The status is stored at once so the check in finally sees the real code; if an
            // IOException happens before this, it stays 0.
            responseCode = connection.getResponseCode();
            new StringBuilder().append("response = ").append(connection.getResponseCode());
            new StringBuilder().append("response = ").append(connection.getResponseMessage());

            // Only exactly 200 counts as success, so a 201 or 204 also ends in ErrorCodeException.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                response = connection.getInputStream();

                if (response != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(response));
                    String line = "";
                    StringBuffer responseBuffer = new StringBuffer();
                    // readLine strips line endings and each line gets "\n" back, so a body
                    // "a\r\nb" is returned as "a\nb\n".
                    while ((line = reader.readLine()) != null) {
                        responseBuffer.append(line + "\n");
                    }

                    // An empty body gives null, and scan then returns an empty list without
                    // parsing anything.
                    response_string = (responseBuffer.length() != 0) ? responseBuffer.toString() : null;

                    response.close();
                    reader.close();
                }

            } else {
                new StringBuilder().append("_postJson2LorleBex HttpRequestException: ").append(responseCode);
            }

        } catch (IOException e) {
            new StringBuilder().append("_postJson2LorleBex IOException: ").append(e.getMessage());
            // When the status was never read, the throw in finally replaces this IOException with
            // ErrorCodeException(0); an IOException raised while reading a 200 body does reach the
            // caller.
            throw e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // This throw sits in finally so that it runs after disconnect and also after a
            // caught IOException.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("TL", "_postJson2LorleBex throw HttpRequestException " + responseCode);
                // The exception carries the HTTP status, or 0 when none was received.
                throw new ErrorCodeException(responseCode);
            }
        }

        return response_string;
    }

    /**
     * Expects an object whose "pks" array holds entries with a partial "md5" and optional "vid",
     * "up", "dp" and "paymentrisk". The result lists server matches first, then interest items,
     * then any items not yet present, each of the last two with score 1.
     */
    private List<AppInfo> parseScanResult(String response, List<ScanItem> scannedItems) throws JSONException {

        Map<String, VirusDescription> descMap = loadVirusDescriptions(context);
        List<AppInfo> result = new ArrayList<AppInfo>();

        // A malformed response throws JSONException, which leaves through scan to its caller.
        JSONObject jsonResult = new JSONObject(response);
        JSONArray pks = jsonResult.optJSONArray("pks");

        int length = pks.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = pks.getJSONObject(i);
            // Only a value equal to the 8-character partial form built by findMatchingPackages
            // will match any ScanItem.
            String md5 = obj.getString("md5");

            // One server entry can match several ScanItems sharing the same partial md5, and each
            // of them gets its own AppInfo.
            List<ScanItem> scannedList = findMatchingPackages(md5, scannedItems);

            if (scannedList != null) {
                for (ScanItem scanned : scannedList) {
                    // The AppInfo keeps the full md5 of the ScanItem, which lets the missing pass
                    // below recognise it by full md5.
                    AppInfo appInfo = new AppInfo(scanned.getPackageName(), scanned.getMd5());

                    appInfo.setApkPath(scanned.getApkPath());
                    appInfo.setSizeInBytes(scanned.getSizeInBytes());
                    appInfo.setSystemApp(scanned.isSystemApp());
                    appInfo.setCertSha1(scanned.getCertSha1());
                    appInfo.setAppName(scanned.getAppName());

                    int vid = obj.isNull("vid") ? -1 : obj.getInt("vid");
                    // A vid that is missing from descMap gives null; that match is skipped here and
                    // the missing pass below adds the item with score 1. A null vid looks up "-1".
                    VirusDescription virusName = descMap.get(Integer.toString(vid));
                    if (virusName == null) {
                        Log.e("TL", "no description for vid =" + vid);
                        continue;
                    }

                    new StringBuilder().append(i).append("/").append(length).append(" md5: ").append(md5).append(" path:")
                            .append(scanned.getApkPath()).append(" vid: ").append(vid).append(" virusName: ").append(virusName.getName());

                    // Score and name come from the shared description, so every match with the
                    // same vid gets the same score.
                    appInfo.setScore(virusName.getScore());
                    appInfo.setVirusName(virusName.getName());

                    // Index 0 holds the Zh text and index 1 the En text, in both the summary and
                    // the category arrays.
                    appInfo.setSummary(new String[] { virusName.getSummaryZh(), virusName.getSummaryEn() });
                    appInfo.setCategory(new String[] { virusName.getCategoryZh(), virusName.getCategoryEn() });

                    List<String> riskList = new ArrayList<String>();
                    if (!obj.isNull("paymentrisk")) {
                        JSONArray payment_risk = obj.optJSONArray("paymentrisk");
                        if (payment_risk != null) {
                            int riskLength = payment_risk.length();
                            for (int j = 0; j < riskLength; j++) {
                                Object riskObj = payment_risk.get(j);
                                riskList.add(riskObj.toString());
                            }
                        }
                    }

                    // "up" and "dp" become 1 or 0; a missing or null value gives 0, and a value
                    // getBoolean cannot read throws JSONException.
                    appInfo.setUpload(obj.isNull("up") ? 0 : obj.getBoolean("up") ? 1 : 0);
                    appInfo.setDeepScan(!obj.isNull("dp") ? (obj.getBoolean("dp") ? 1 : 0) : 0);

                    result.add(appInfo);
                }
            } else {
                Log.e("TL", "package name not found by md5 =" + md5);
            }
        }

        // mark interest list items by score = 1
        for (ScanItem item : scannedItems) {
            // Interest items are added whether or not the server flagged them; since they are now
            // in the result, the missing pass below does not add them again.
            if (item.isInterest()) {
                AppInfo interestApp = item.toAppInfo();
                interestApp.setScore(1);
                interestApp.setVirusNameAndSummaryByScore(1);
                result.add(interestApp);
            }
        }

        // check the result for missing ones
        int count = 0;
        // Compares each item's full md5 case-insensitively with every result entry; if the server
        // flagged nothing, each non-interest item is added here with score 1.
        for (ScanItem item : scannedItems) {
            boolean isMissing = true;
            String itemMd5 = item.getMd5();
            for (AppInfo r : result) {
                if (r.getMd5().equalsIgnoreCase(itemMd5)) {
                    isMissing = false;
                    break;
                }
            }
            if (isMissing) {
                new StringBuilder().append("Add missing ").append(count).append(" ").append(itemMd5);

                count++;
                AppInfo appInfo = item.toAppInfo();

                appInfo.setScore(1);

                // for score unknown, the summary and category should be taken care of
                appInfo.setVirusNameAndSummaryByScore(1);
                result.add(appInfo);
            }
        }

        return result;
    }

    /**
     * Builds a map from vid string to VirusDescription, preferring the JSON stored under
     * "desc_content" in preferences and using the bundled asset only when that is empty or absent.
     */
    private static Map<String, VirusDescription> loadVirusDescriptions(Context context) {

        /**
         * Read the description map from the preferences, falling back to the bundled asset
         */
        String result = PrefsHelper.getString(context, "desc_content", "");
        if (result.equals("")) {
            result = AssetReader.readAsset(context, "0.json");
        }

        Map<String, VirusDescription> descItemMap = new HashMap<String, VirusDescription>();
        try {
            // The top-level "desc" object is keyed by vid; each value holds "name", "score" and
            // the "desc" and "cat" objects with "zh" and "en" strings.
            JSONObject jsonObj = new JSONObject(result).optJSONObject("desc");
            Iterator<String> vids = jsonObj.keys();
            while (vids.hasNext()) {
                // vids: numeric string, "1","2",
                String vid = vids.next();
                // json objects of vid
                if (jsonObj.get(vid) instanceof JSONObject) {
                    JSONObject descObj = (JSONObject) jsonObj.get(vid);
                    // get fields
                    if (!descObj.isNull("name")) {
                        String vname = descObj.isNull("name") ? "Unknown" : descObj.getString("name");
                        VirusDescription desc = new VirusDescription(vname);
                        // A missing score becomes -1.
                        int score = descObj.isNull("score") ? -1 : descObj.getInt("score");
                        desc.setScore(score);

                        // get summary
                        JSONObject summaryObj = descObj.getJSONObject("desc");
                        desc.setSummaryZh(summaryObj.getString("zh"));
                        desc.setSummaryEn(summaryObj.getString("en"));

                        // get category
                        JSONObject catObj = descObj.getJSONObject("cat");
                        desc.setCategoryZh(catObj.getString("zh"));
                        desc.setCategoryEn(catObj.getString("en"));

                        descItemMap.put(vid, desc);
                    }
                }
            }

        } catch (JSONException ex) {
            // The map is returned partly filled or empty; server matches whose vid is then missing
            // are skipped in parseScanResult and added by its missing pass with score 1.
            Log.e("TL", "loadDescMap JSONException: " + ex.getMessage());
        }

        return descItemMap;
    }

    /**
     * Sends a GET, the default method, with the timeouts and API key, and returns only the status
     * without reading the body; an IOException still propagates after disconnect.
     */
    private int fetchResponseCode(String serviceUrl, int connectTimeout, int readTimeout) throws IOException {
        URL url = new URL(serviceUrl);
        HttpURLConnection connection = null;
        int responseCode = 0;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("X-TL-APIKEY", DeviceDataProvider.getApiKey(context));

            responseCode = connection.getResponseCode();

            new StringBuilder().append("HTTP GET url: ").append(serviceUrl);
            new StringBuilder().append("HTTP GET response code: ").append(responseCode);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return responseCode;
    }

    /**
     * Builds an 8-character key from characters 0-2, 15-16 and 29-31 of each item's md5 and
     * compares it case-insensitively; for "0123456789abcdef0123456789abcdef" the key is
     * "012f0def". Each md5 needs at least 32 characters, and the result is an empty list, not
     * null, when nothing matches.
     */
    public static List<ScanItem> findMatchingPackages(String md5, List<ScanItem> scannedPkgs) {
        List<ScanItem> foundApps = new ArrayList<ScanItem>();
        for (ScanItem item : scannedPkgs) {
            String partialMd5 = (item.getMd5().substring(0, 3) + item.getMd5().substring(15, 17) + item.getMd5().substring(29, 32));
            if (partialMd5.equalsIgnoreCase(md5)) {
                new StringBuilder().append("matching md5 ").append(md5).append(" with ").append(item.toString());
                foundApps.add(item);
            }
        }
        return foundApps;
    }

    /**
     * True only when an active network exists and reports itself connected; a missing
     * ConnectivityManager gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty list when the server sends an empty 200 body; HTTP, I/O and JSON failures
     * are thrown to the caller.
     */
    final List<AppInfo> scan(String serviceUrl, String jsonString, List<ScanItem> scannedItems) throws IOException, JSONException,
            ErrorCodeException {
        List<AppInfo> result = new ArrayList<AppInfo>();

        String response = postJson(serviceUrl, jsonString, connectTimeout, readTimeout);
        if (response != null) {
            new StringBuilder().append("Virus Scan ").append(response);
            result = parseScanResult(response, scannedItems);
        }

        return result;
    }

    /**
     * Only status 200 counts as reachable; a connection failure throws IOException instead of
     * returning false.
     */
    public boolean isServiceReachable(String serviceUrl) throws IOException {
        int responseCode = fetchResponseCode(serviceUrl, connectTimeout, readTimeout);
        new StringBuilder().append("missing res code: ").append(responseCode);
        return 200 == responseCode;
    }

    /**
     * 
     * @param requestParam
     *            A map of key and values pair of the request parameters
     * @param uploadedFileName
     *            uploaded file name, if null, the name will be taken from the file
     * @param fileToUpload
     *            The file to be uploaded
     * @param urlString
     *            The url end point
     * @return the http response code of uploading the file
     * @throws IOException
     */
    public int uploadFile(Map<String, String> requestParam, String uploadedFileName, File fileToUpload, String urlString) throws IOException {

        // A blank or whitespace-only name also falls back to the file's own name.
        if (uploadedFileName == null || uploadedFileName.trim().equals("")) {
            uploadedFileName = fileToUpload.getName();
        }

        StringBuilder requestPayload = new StringBuilder();
        // Each parameter becomes one form part: boundary line, Content-Disposition header, blank
        // line, then the value and CRLF; a null value is written as "null", and part order follows
        // the map's key order.
        for (String key : requestParam.keySet()) {
            requestPayload.append("--" + "----WebKitFormBoundaryT1HoybnYeFOGFlBR" + "\r\n");
            requestPayload.append("Content-Disposition: form-data; name=" + "\"" + key + "\"" + "\r\n");
            requestPayload.append("\r\n");
            requestPayload.append(requestParam.get(key) + "\r\n");
        }

        // The file part's headers end with a blank line, so the file bytes follow directly after
        // headerBytes.
        requestPayload.append("--" + "----WebKitFormBoundaryT1HoybnYeFOGFlBR" + "\r\n");
        requestPayload.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + uploadedFileName + "\"\r\n");
        requestPayload.append("Content-Type: application/json\r\n");
        requestPayload.append("\r\n");
        System.out.println(requestPayload.toString());
        // The header is measured in UTF-8 bytes so that non-ASCII names and values count correctly
        // in the length.
        byte[] headerBytes = requestPayload.toString().getBytes("UTF-8");

        // The closing delimiter starts with CRLF to end the file content and closes the boundary
        // with a trailing "--".
        byte[] boundaryBytes = ("\r\n--" + "----WebKitFormBoundaryT1HoybnYeFOGFlBR" + "--\r\n").getBytes("UTF-8");

        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The long overload used here exists only from KitKat; on older releases the
            // connection keeps its default handling and only the header below states the length.
            connection.setFixedLengthStreamingMode(headerBytes.length + fileToUpload.length() + boundaryBytes.length);
        }
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + "----WebKitFormBoundaryT1HoybnYeFOGFlBR");
        // The length must equal the bytes actually written; for example a 180-byte header, a
        // 1000-byte file and the 46-byte closing line give 1226, so the file must not change size
        // during the upload.
        connection.setRequestProperty("Content-Length",
                String.valueOf(headerBytes.length + fileToUpload.length() + boundaryBytes.length));
        connection.setRequestProperty("X-TL-APIKEY", DeviceDataProvider.getApiKey(context));
        connection.setDoOutput(true);

        OutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        try {
            outputStream = connection.getOutputStream();
            // If writing fails, the finally block closes both streams and disconnects.
            fileInputStream = new FileInputStream(fileToUpload);

            // The body goes out as header, file content in 1024-byte chunks, then the closing
            // delimiter.
            outputStream.write(headerBytes);
            int bytesRead;
            byte[] dataBuffer = new byte[1024];
            while ((bytesRead = fileInputStream.read(dataBuffer)) != -1) {
                outputStream.write(dataBuffer, 0, bytesRead);
            }
            outputStream.write(boundaryBytes);
            // Both streams are closed before getResponseCode so the body is complete; the finally
            // block repeats these closes on the error path and ignores their failures.
            fileInputStream.close();

            outputStream.close();

            // Any status, including error codes, is returned as is; unlike postJson, no exception
            // is thrown for a non-200 answer.
            return connection.getResponseCode();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            connection.disconnect();
        }
    }
}
