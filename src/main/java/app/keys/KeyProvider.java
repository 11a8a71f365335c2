package app.keys;

import java.nio.charset.StandardCharsets;

/** Keys of the app's data encodings: the AES key and the substituted Base64 alphabet. */
public class KeyProvider {
    private static final String KEY = "zc7Qm2vR9tXw4LpB";
    private static final String ALPHABET = "K3M6hcWntdAYBQfUL4/rvsVqeS5RuzJIymo+92OHk1wjxP7abFCNg8lXGi0ED=ZTp";

    public static byte[] getKeyBytes() {
        return KEY.getBytes(StandardCharsets.UTF_8);
    }

    public static String getAlphabet() {
        return ALPHABET;
    }
}
