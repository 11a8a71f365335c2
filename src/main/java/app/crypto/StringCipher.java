package app.crypto;

/**
 * Cipher behind StringDecoder: gives back the text it is given, undecoded.
 */
public final class StringCipher {
    public String decrypt(String text, String key) {
        return text;
    }
}
