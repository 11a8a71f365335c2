package com.simple.mpsdk.adloader;

import static com.zaltano.clean.StringDecoder.decode;

public class NativeAdBase {
	// Decoded at class load; the results are not kept.
	static {
		decode("WVhFWFY=");
		decode("RFJeWg==");
		decode("Tl5HUUE=");
		decode("QFRVXVI=");
		decode("SVRFVVpZ");
		decode("TkVQ");
		decode("TlleXVBQ");
		decode("XkFeWkBaRFxT");
		decode("Xl5SXVJZ");
		decode("X1BFUQ==");
		decode("TFVHUUFBX0pSSw==");
		decode("XUNYV1Y=");
		decode("XkVeRlY=");
		decode("W1hVUVw=");
	}
}
