package app.util;

import android.text.TextUtils;
import android.util.Base64;

import app.keys.KeyProvider;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC text decoding: Base64 of a 16-byte IV followed by the cipher text. */
public class CryptoUtil {
    public static String decrypt(String key, String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            byte[] keyBytes = TextUtils.isEmpty(key) ? KeyProvider.getKeyBytes()
                    : Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            byte[] all = Base64.decode(data.trim(), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(all, 0, 16)));
            return new String(cipher.doFinal(Arrays.copyOfRange(all, 16, all.length)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
