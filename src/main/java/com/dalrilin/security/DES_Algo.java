/*
 * Encrypts and decrypts strings with DESede in ECB mode with PKCS5 padding, and carries ciphertext
 * as hex text. The constructor pads the object type with the inherited getUserDefinedKey and then
 * builds a 24-byte key from it. Encrypt and decrypt share one Cipher and key.
 */
package com.dalrilin.security;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class DES_Algo extends EncoderAlgo {

	private static final String UNICODE_FORMAT = "UTF-8";

	// placeholder key part
	private byte[] keyPart1 = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	private SecretKey key;

	private Cipher cipher;

	public DES_Algo(String objectType) {
		byte[] arrayBytes = getPasswordEncryptionKey(getUserDefinedKey(objectType));

		// The key is null only when UTF-8 encoding fails inside getPasswordEncryptionKey.
		if (arrayBytes == null) {
			throw new IllegalArgumentException("encryption key was null");
		}

		try {
			key = new SecretKeySpec(arrayBytes, "DESede");
			cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");

		} catch (Exception e) {
		}
	}

	/**
	 * Method to Encrypt The String
	 */
	@Override
	public String encrypt(String unencryptedString) {
		String encryptedString = null;

		// Null or whitespace-only input gives an empty string without touching the cipher.
		if (unencryptedString == null || unencryptedString.trim().length() == 0) {
			return "";
		}

		try {
			// Re-initialising on every call switches the shared Cipher between encrypt and decrypt
			// modes.
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] plainText = unencryptedString.getBytes(UNICODE_FORMAT);
			byte[] encryptedText = cipher.doFinal(plainText);
			// Hex encoding lets the ciphertext bytes travel as a plain String, which decrypt turns
			// back into bytes.
			encryptedString = new String(Hex.encodeHex(encryptedText));

		} catch (Exception e) {
		}
		return encryptedString;
	}

	/**
	 * Method To Decrypt An Encrypted String
	 */
	@Override
	public String decrypt(String encryptedString) {

		if (encryptedString == null || encryptedString.trim().length() == 0) {

			return "";
		}

		String decryptedText = null;
		try {
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] encryptedText = Hex.decodeHex(encryptedString.toCharArray());
			byte[] plainText = cipher.doFinal(encryptedText);
			decryptedText = new String(plainText);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return decryptedText;
	}

	private byte[] getPasswordEncryptionKey(String userObjectType) {
		byte[] keyAsBytes = null;
		byte[] keyPart2 = null;

		try {
			// 24-byte key, padded with spaces
			keyAsBytes = new byte[] { 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32,
					32, 32, 32, 32 };

			// For example, "abc" arrives already padded to 12 characters and is copied whole into
			// bytes 8 to 19. Bytes 20 to 23 keep their initial value.
			if (userObjectType.length() > 16) {
				keyPart2 = userObjectType.substring(0, 16).getBytes(UNICODE_FORMAT);
			}
			else {
				keyPart2 = userObjectType.getBytes(UNICODE_FORMAT);
			}

			System.arraycopy(keyPart1, 0, keyAsBytes, 0, keyPart1.length);
			// The length is clamped to the 16 bytes left after keyPart1, because multi-byte UTF-8
			// characters can make 16 characters longer than 16 bytes.
			System.arraycopy(keyPart2, 0, keyAsBytes, keyPart1.length, Math.min(keyPart2.length, keyAsBytes.length - keyPart1.length));

		} catch (UnsupportedEncodingException e) {
			keyAsBytes = null;
		}
		return keyAsBytes;
	}

}
