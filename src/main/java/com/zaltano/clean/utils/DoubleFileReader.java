/*
 * Parses the first line of a text file as a Double, returning null when the file is empty, the
 * line is not a number or reading fails; only a missing file reaches the caller, as
 * FileNotFoundException.
 */
package com.zaltano.clean.utils;

import com.zaltano.clean.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class DoubleFileReader {
    static {
        StringDecoder.decode("");
    }

    public static Double readDoubleFromFile(String path) throws FileNotFoundException {
        try {
            Double result = null;
            File file = new File(path);
            FileInputStream fInputStream = new FileInputStream(file);
            InputStreamReader isReader = new InputStreamReader(fInputStream);
            BufferedReader reader = new BufferedReader(isReader);
            String firstLine;
            // The finally closes all three readers right after the single readLine, so they are
            // released even when reading throws.
            try {
                firstLine = reader.readLine();
            } finally {
                reader.close();
                isReader.close();
                fInputStream.close();
            }
            if (firstLine == null) {
                return null;
            }
            // A first line of "42.5" gives 42.5. A line such as "abc" prints the stack trace and
            // leaves result null.
            try {
                result = Double.parseDouble(firstLine);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return result;
        } catch (FileNotFoundException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
