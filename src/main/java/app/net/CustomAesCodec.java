package app.net;

import android.util.Base64;

import app.keys.KeyProvider;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CustomAesCodec {
    private static String standardAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
    private static String customAlphabet = KeyProvider.getAlphabet();
    
    private static Hashtable<Character,Character> encodeMap,decodeMap;
    
    static {
    	encodeMap = new Hashtable<Character,Character> ();
    	decodeMap = new Hashtable<Character,Character> ();    	
        for (int i=0;i<customAlphabet.length();i++) {
        	encodeMap.put(customAlphabet.charAt(i), standardAlphabet.charAt(i));
        	decodeMap.put(standardAlphabet.charAt(i), customAlphabet.charAt(i));
        }
    }
    
    private static String randomString(int length) {
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(standardAlphabet.length());
            sb.append(standardAlphabet.charAt(number));
        }
        return sb.toString();
    }
    
    public static String encrypt(String plainText) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            int txtLength = plainText.getBytes().length;
            int blockSize = c.getBlockSize();
            byte[] iv = randomString(16).getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(getKey(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            c.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            int offset = 0;
            if (txtLength % blockSize != 0) {
                offset = blockSize - (txtLength % blockSize);
            }
            byte[] src = new byte[txtLength + offset];
            System.arraycopy(plainText.getBytes(), 0, src, 0, txtLength);
            byte[] dst = c.doFinal(src);
            byte[] all = new byte[src.length + iv.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(dst, 0, all, iv.length, dst.length);
            return customBase64Encode(all).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    private static String customBase64Encode(byte[] data) {
    	char[] sdata = Base64.encodeToString(data, Base64.NO_WRAP).toCharArray();
        String sresult = "";
        for (char c:sdata) {
        	sresult += String.valueOf(decodeMap.get(c));        	
        }
        return sresult;
    }
    
    private static byte[] getKey() {
        return KeyProvider.getKeyBytes();
    }
    
    public static String decrypt(String encryptedText) {
        try {
            byte[] data = customBase64Decode(encryptedText);
            byte[] iv = Arrays.copyOfRange(data, 0, 16);
            byte[] val = Arrays.copyOfRange(data, 16, data.length);
            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(getKey(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] decryptedVal = c.doFinal(val);
            int end = decryptedVal.length;
            while (end > 0 && decryptedVal[end - 1] == 0) end--;
            return new String(decryptedVal, 0, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    
    private static byte[] customBase64Decode(String encryptedText) {
    	char[] sdata = encryptedText.toCharArray();
    	String sresult = "";
        for (char c:sdata) {
        	sresult += String.valueOf(encodeMap.get(c));
        }
        return Base64.decode(sresult, Base64.NO_WRAP);
    }    
    
}
