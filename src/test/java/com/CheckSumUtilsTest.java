/*
 * Checks the bit, hex and XOR conversions of CheckSumUtils on small known inputs.
 */
package com;

import static org.junit.Assert.*;

import org.junit.Test;

public class CheckSumUtilsTest {

	@Test
	public void conversionsTheChecksumRestsOn() {
		CheckSumUtils utils = new CheckSumUtils();
		assertEquals("0100000101111010", utils.ascToBin("Az!", 2));
		assertEquals("417A", utils.binToHex("0100000101111010".getBytes(), 16));
		// With six bits, the leftover pair becomes its own hex digit, which gives A1.
		assertEquals("A1", utils.binToHex("101001".getBytes(), 6));
		byte[] out = new byte[4];
		// Mixed-case hex digits are accepted as input, and the result comes out lowercase.
		utils.axor(out, "0f9A".getBytes(), "ff3a".getBytes(), 4);
		assertEquals("f0a0", new String(out));
	}
}
