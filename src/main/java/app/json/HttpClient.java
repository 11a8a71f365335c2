package app.json;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    public static class HttpResponse {
        public int code;
        public String content;
    }

    /** Posts the data; null when no answer came. */
    public static HttpResponse post(String url, String data, String contentType, int timeoutMillis) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            OutputStream out = conn.getOutputStream();
            IoUtils.write(out, data);
            IoUtils.closeQuietly(out);
            HttpResponse response = new HttpResponse();
            response.code = conn.getResponseCode();
            InputStream in = response.code < 400 ? conn.getInputStream() : conn.getErrorStream();
            response.content = in != null ? IoUtils.read(in, "UTF-8") : null;
            IoUtils.closeQuietly(in);
            return response;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
