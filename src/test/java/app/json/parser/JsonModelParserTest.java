package app.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import app.keys.KeyProvider;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonModelParserTest {
    private static final String GROUPS = "{\"home\":{\"style\":\"2\"},\"result\":{\"style\":\"1\",\"ad\":\"on\"}}";

    private static String encrypt(String text) throws Exception {
        byte[] iv = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KeyProvider.getKeyBytes(), "AES"), new IvParameterSpec(iv));
        byte[] enc = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[iv.length + enc.length];
        System.arraycopy(iv, 0, all, 0, iv.length);
        System.arraycopy(enc, 0, all, iv.length, enc.length);
        return Base64.encodeToString(all, Base64.NO_WRAP);
    }

    @Test
    public void plainGroupMapIsParsed() {
        Map<String, Map<String, String>> map = new JsonModelParser().parseGroupMap(GROUPS);
        assertEquals("2", map.get("home").get("style"));
        assertEquals("on", map.get("result").get("ad"));
    }

    @Test
    public void encryptedGroupMapIsDecryptedFirst() throws Exception {
        Map<String, Map<String, String>> map = new JsonModelParser().parseGroupMap(encrypt(GROUPS));
        assertEquals(2, map.size());
        assertEquals("1", map.get("result").get("style"));
    }

    @Test
    public void neitherJsonNorCipherTextGivesNull() {
        assertNull(new JsonModelParser().parseGroupMap("not json"));
        assertNull(new JsonModelParser().parseGroupMap("{}"));
    }
}
