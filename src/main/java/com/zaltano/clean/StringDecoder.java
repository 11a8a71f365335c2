package com.zaltano.clean;

import app.crypto.StringCipher;

/**
 * 字符串解码器
 * 负责对加密字符串进行解密
 */
public final class StringDecoder {
    // 解密引擎
    private static final StringCipher cipher = new StringCipher();
    
    /**
     * 解码加密字符串
     * @param encoded 加密字符串
     * @return 解密后的原始字符串
     */
    public static String decode(String encoded) {
        return cipher.decrypt(encoded, "PhoneOptimizer20220712");
    }
}
