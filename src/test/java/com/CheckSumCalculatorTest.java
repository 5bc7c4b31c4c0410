/*
 * Checks that CheckSumCalculator gives a repeatable twelve-digit checksum that changes with the
 * message or the key, reads only the first sixteen key characters, and throws on an empty message
 * or a short key.
 */
package com;

import static org.junit.Assert.*;

import org.junit.Test;

public class CheckSumCalculatorTest {

	private final CheckSumCalculator calculator = new CheckSumCalculator();

	@Test
	public void checksumIsTwelveDigitsAndChangesWithMessageAndKey() {
		String checksum = calculator.calculateCheckSum("BILLER1|TXN1|NA|100.00", "1234567890123456");
		assertTrue(checksum, checksum.matches("[0-9]{12}"));
		assertEquals(checksum, calculator.calculateCheckSum("BILLER1|TXN1|NA|100.00", "1234567890123456"));
		// A one-cent change in the amount must be enough to change the checksum.
		assertNotEquals(checksum, calculator.calculateCheckSum("BILLER1|TXN1|NA|100.01", "1234567890123456"));
		assertNotEquals(checksum, calculator.calculateCheckSum("BILLER1|TXN1|NA|100.00", "1234567890123457"));
	}

	@Test
	public void ignoresKeyCharactersPastTheSixteenth() {
		assertEquals(calculator.calculateCheckSum("message", "1234567890123456"), calculator.calculateCheckSum("message", "1234567890123456789"));
	}

	@Test
	public void rejectsAnEmptyMessageAndAShortKey() {
		assertThrows(RuntimeException.class, () -> calculator.calculateCheckSum("", "1234567890123456"));
		// Fifteen characters is one short of what the calculator reads, so this must throw.
		assertThrows(RuntimeException.class, () -> calculator.calculateCheckSum("message", "123456789012345"));
	}
}
