package app.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {
    public static String readStream(InputStream inputStream) {
        if (inputStream == null)
            return null;
        InputStream is = inputStream;
        String state = null;
        try {
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String tempstr = "";
            String resp = "";
            while ((tempstr = br.readLine()) != null) {
                resp += new String(tempstr.getBytes(), "utf-8");
            }
            br.close();
            state = resp;
        } catch (IOException e) {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        return state;
    }

    public static String stripQuotes(String orig) {
        if (orig == null || orig.length() == 0)
            return orig;

        if (!orig.startsWith("\"") || !orig.endsWith("\"")) {
            return orig;
        }

        return orig.substring(1, orig.length() - 1);
    }
}
