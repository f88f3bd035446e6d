/*
 * Base class for string encoders. The matches method re-encrypts the plain value and compares it
 * with the stored one. The getUserDefinedKey method prepares key strings for subclasses.
 */
package com.dalrilin.security;

import android.util.Log;

public abstract class EncoderAlgo implements EncoderAlgoIntf {
	private static final String STATIC_ENCRYPT_STRING = "Password can't be decrypted";
	private static final String TAG = "DalrilinWispr";

	@Override
	public boolean matches(String plainPassword, String encryptedPassword) throws Exception {
		boolean result = false;

		// A null encryptedPassword throws NullPointerException.
		if (encryptedPassword.equals(encrypt(plainPassword))) {
			result = true;
		}
		return result;
	}

	public String getUserDefinedKey(String userObjectType) {
		String cleanKey = null;
		// A null or empty type falls back to "24", which is not padded.
		if (userObjectType == null || userObjectType.equalsIgnoreCase("")) {
			Log.d(TAG,"WARNING: No key found in parameter, using default.");
			cleanKey = "24";
		} else {
			StringBuffer postFix = new StringBuffer("");

			// For example, "abcde" gets seven trailing spaces. Keys of 12 or more characters stay
			// unchanged.
			int leftOverLength = 12 - (userObjectType.length());

			while (leftOverLength > 0) {
				postFix.append(" ");
				leftOverLength--;
			}
			cleanKey = userObjectType + postFix.toString();
		}

		return cleanKey;
	}

	public String getAlgoConstantString() {
		return STATIC_ENCRYPT_STRING;
	}

}
