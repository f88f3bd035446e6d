/*
 * Checks DES_Algo round trips, lowercase hex output, password matching, blank and malformed input,
 * and how the key string is chosen.
 */
package com.dalrilin.security;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DES_AlgoTest {

	@Test
	public void encryptsDecryptsAndMatchesPasswords() throws Exception {
		DES_Algo algo = new DES_Algo("subscriber");
		// The second password has non-ASCII letters and a space, so multi-byte text must survive
		// the round trip.
		for (String password : new String[] { "s3cret", "pässwört 42" }) {
			String encrypted = algo.encrypt(password);
			assertTrue(encrypted.matches("[0-9a-f]+"));
			assertEquals(password, algo.decrypt(encrypted));
			assertTrue(algo.matches(password, encrypted));
			assertFalse(algo.matches(password + "x", encrypted));
		}
	}

	@Test
	public void blankAndMalformedInput() {
		DES_Algo algo = new DES_Algo("subscriber");
		assertEquals("", algo.encrypt(""));
		assertEquals("", algo.decrypt(""));
		assertNull(algo.decrypt("not hex"));
	}

	@Test
	public void keyRules() {
		String byDefault = new DES_Algo("24").encrypt("s3cret");
		// Null and empty keys must encrypt exactly as the key "24" does.
		assertEquals(byDefault, new DES_Algo(null).encrypt("s3cret"));
		assertEquals(byDefault, new DES_Algo("").encrypt("s3cret"));
		// Keys differing only in the seventeenth character must give equal ciphertext, so only the
		// first sixteen characters may count.
		assertEquals(new DES_Algo("abcdefghijklmnopX").encrypt("s3cret"), new DES_Algo("abcdefghijklmnopY").encrypt("s3cret"));
		assertNotEquals(byDefault, new DES_Algo("subscriber").encrypt("s3cret"));
	}
}
