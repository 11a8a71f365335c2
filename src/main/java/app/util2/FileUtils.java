package app.util2;

import android.text.TextUtils;
import android.util.Log;

import com.zaltano.clean.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    public final static String TAG;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        TAG = FileUtils.class.getSimpleName();
    }

    private FileUtils() {
    }

    public static void copyFile(File src, File dst) throws IOException {
        Log.d(TAG, StringDecoder.decode("") + src.getPath() + StringDecoder.decode("") + dst.getPath());
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            inStream = new FileInputStream(src);
            outStream = new FileOutputStream(dst);
            byte[] buf = new byte[1024];
            int len;
            while ((len = inStream.read(buf)) > 0) {
                outStream.write(buf, 0, len);
            }

        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            if (inStream != null)
                inStream.close();
            if (outStream != null)
                outStream.close();
        }
    }

    public static boolean deleteFile(File file) {
        if (file != null && file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    public static void createDirectory(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static String getLastSegment(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (text.contains(StringDecoder.decode(""))) {
            String[] splits = text.split(StringDecoder.decode(""));
            text = splits[splits.length - 1];
        }
        return text;
    }

    public static List<File> listFilesRecursive(File dir) {
        List<File> fileList = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    fileList.addAll(listFilesRecursive(file));
                } else {
                    fileList.add(file);
                }
            }

        }
        return fileList;
    }

    public static String readFileToString(File file) {
        try (FileInputStream inputStream = new FileInputStream(file.getPath())) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            inputStream.close();
            return stringBuilder.toString();

        } catch (FileNotFoundException e) {
            Log.e(TAG, StringDecoder.decode("") + e.toString());
        } catch (IOException e) {
            Log.e(TAG, StringDecoder.decode("") + e.toString());
        }

        return "";
    }

    public synchronized static File writeStringToFile(String json, String filename, boolean append) {
        File file = new File(filename);

        Log.d(TAG, StringDecoder.decode("") + file);

        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file.getPath(), append))) {
            outputStreamWriter.write(json);
            outputStreamWriter.close();
            Log.d(TAG, StringDecoder.decode("") + filename + StringDecoder.decode("") + file);

            return file;
        } catch (IOException e) {
            Log.e(TAG, StringDecoder.decode("") + e.toString());
        }

        return null;
    }
}
