/*
 * Runs the DES known-answer vector through EncDecUtils in both directions.
 */
package com;

import static org.junit.Assert.*;

import org.junit.Test;

public class EncDecUtilsTest {

	/** The DES known-answer vector: key 133457799BBCDFF1, plain 0123456789ABCDEF, cipher 85E813540F0AB405 */
	@Test
	public void softEncryptAndSoftDecryptMatchTheDesVector() {
		EncDecUtils des = new EncDecUtils();
		byte[] key = "133457799bbcdff1".getBytes();
		byte[] cipher = new byte[20];
		byte[] plain = new byte[20];
		// The trailing NULs lie past the sixteen digits that are read, so they are ignored. Only
		// the first 16 of the 20 output bytes are checked, and they are lowercase.
		des.softEncrypt("0123456789ABCDEF\0\0\0\0".getBytes(), cipher, key);
		assertEquals("85e813540f0ab405", new String(cipher, 0, 16));
		des.softDecrypt(cipher, plain, key);
		assertEquals("0123456789abcdef", new String(plain, 0, 16));
	}
}
