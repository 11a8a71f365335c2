package com.lorlebex.sdk.cloudscan;

/**
 * A simple pattern matching class based on Knuth-Morris-Pratt algorithm.
 */

public class PatternMatcher {

	/**
	 * Returns the first offset of pattern in data, or -1. An empty pattern throws
	 * ArrayIndexOutOfBoundsException at pattern[0].
	 */
	public static int indexOf(byte[] data, byte[] pattern) {
		int[] failure = computeFailure(pattern);

		int j = 0;	
		for (int i = 0; i < data.length; i++) {
			// Falls back through shorter prefixes on a mismatch, so each data byte is passed over
			// only a bounded number of times in total.
			while (j > 0 && pattern[j] != data[i]) {
				j = failure[j - 1];
			}
			if (pattern[j] == data[i]) {
				j++;
			}
			if (j == pattern.length){
				// For example, a 3-byte pattern completed at i = 7 starts at offset 5.
				return i - pattern.length + 1;
			}
		}
		return -1;
	}

	/**
	 * Computes the failure function using a boot-strapping process, where the
	 * pattern is matched against itself.
	 */
	private static int[] computeFailure(byte[] pattern) {
		// failure[i] is the length of the longest proper prefix of the pattern that is also a
		// suffix of pattern[0..i]; failure[0] stays 0.
		int[] failure = new int[pattern.length];

		int j = 0;
		for (int i = 1; i < failure.length; i++) {
			while (j > 0 && pattern[j] != pattern[i]) {
				j = failure[j - 1];
			}
			if (pattern[j] == pattern[i]) {
				j++;
			}
			failure[i] = j;
		}

		return failure;
	}
}
