/*
 * Declares the encrypt, decrypt and matches contract that EncoderAlgo implements, along with
 * string codes that name the algorithms.
 */
package com.dalrilin.security;

public interface EncoderAlgoIntf {

	public static final String PLAIN_ALGO = "0";
	public static final String MD5_ALGO = "1";
	public static final String XOR_ALGO = "6";
	public static final String DES_ALGO = "7";

	public String encrypt(String sourceString) throws Exception;

	public String decrypt(String encryptedString) throws Exception;

	public boolean matches(String inputString, String encryptedString) throws Exception;
}
