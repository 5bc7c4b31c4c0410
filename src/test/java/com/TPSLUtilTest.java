/*
 * Tests TPSLUtil against a property file that is written to a temporary folder before each test
 * and holds the checksum key, biller id, response URL and currency. The request tests check field
 * positions in the 25-field pipe message, and check that its last field is the calculator's
 * checksum over the rest. The response tests send back a message with a checksum appended. Bad
 * input is expected to give empty strings, not exceptions.
 */
package com;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TPSLUtilTest {

	/**
	 * Sixteen characters, which is the key length the calculator needs.
	 */
	private static final String KEY = "1234567890123456";
	/**
	 * Holds 25 fields. The tests append a checksum as the 26th, and without it the message is
	 * expected to give an empty result.
	 */
	private static final String RESPONSE = "DEMO|NA|TXN1|BILLER1|REF1|BTX1|16-12-2026 10:00:00|NA|INR|100.00|0.00|NA|BNK|Bank|0.00|NA|NA|NA|NA|NA|NA|NA|0300|TPSL1|NA";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final TPSLUtil util = new TPSLUtil();
	private String propertyPath;

	@Before
	public void writePropertyFile() throws Exception {
		propertyPath = writeFile("CheckSumKey=" + KEY + "\nBillerId=BILLER1\nResponseUrl=http://localhost/res\nCRN=INR\n");
	}

	private String writeFile(String text) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes());
		return file.getPath();
	}

	private CheckSumRequestBean request() {
		CheckSumRequestBean bean = new CheckSumRequestBean();
		bean.setStrMerchantTranId("TXN1");
		bean.setStrMarketCode("MKT1");
		bean.setStrAccountNo("ACC1");
		bean.setStrAmt("100.00");
		bean.setStrBankCode("BNK");
		bean.setStrPropertyPath(propertyPath);
		return bean;
	}

	private String response(String msg) {
		CheckSumResponseBean bean = new CheckSumResponseBean();
		bean.setStrMSG(msg);
		bean.setStrPropertyPath(propertyPath);
		return util.transactionResponseMessage(bean);
	}

	@Test
	public void requestMessageHoldsFieldsAndChecksum() {
		String msg = util.transactionRequestMessage(request());
		String[] fields = msg.split("\\|");
		assertEquals(25, fields.length);
		assertEquals("BILLER1", fields[0]);
		assertEquals("TXN1", fields[1]);
		assertEquals("100.00", fields[4]);
		assertEquals("BNK", fields[5]);
		assertEquals("INR", fields[8]);
		assertEquals("MKT1", fields[16]);
		assertEquals("ACC1", fields[17]);
		assertEquals("http://localhost/res", fields[23]);
		// The checksum covers everything before the last pipe, so it only matches if the key read
		// from the file equals KEY.
		assertEquals(new CheckSumCalculator().calculateCheckSum(msg.substring(0, msg.lastIndexOf('|')), KEY), fields[24]);
	}

	@Test
	public void requestMessageIsEmptyForAnEmptyFieldOrMissingFile() {
		CheckSumRequestBean bean = request();
		// Blanking just one field is enough to get an empty message.
		bean.setStrAmt("");
		assertEquals("", util.transactionRequestMessage(bean));
		bean = request();
		bean.setStrPropertyPath(new File(folder.getRoot(), "missing.properties").getPath());
		assertEquals("", util.transactionRequestMessage(bean));
	}

	@Test
	public void responseChecksumMatchesItsLastFieldUntilAFieldChanges() {
		// The checksum over the bare message is the value a sender would append as the last field.
		String sent = util.generateCheckSum(RESPONSE, propertyPath);
		assertEquals(sent, response(RESPONSE + "|" + sent));
		// If the amount is altered but the old checksum is kept, the recomputed checksum must
		// differ from the sent one.
		assertNotEquals(sent, response(RESPONSE.replace("100.00", "900.00") + "|" + sent));
	}

	@Test
	public void responseIsEmptyWhenMalformedOrEmpty() {
		assertEquals("", response(RESPONSE));
		// Separators only, so every field is empty.
		assertEquals("", response("|||"));
		assertEquals("", response(""));
	}

	@Test
	public void generateCheckSumUsesTheFileKeyOrGivesEmpty() throws Exception {
		assertEquals(new CheckSumCalculator().calculateCheckSum("any message", KEY), util.generateCheckSum("any message", propertyPath));
		// A file with no CheckSumKey entry gives an empty checksum rather than an exception.
		assertEquals("", util.generateCheckSum("any message", writeFile("BillerId=BILLER1\n")));
	}

	@Test
	public void readPropertyFileDataReadsBillerIdResponseUrlAndCrn() {
		// The three values come back in this order: biller id, response URL, currency.
		assertEquals(Arrays.asList("BILLER1", "http://localhost/res", "INR"), util.readPropertyFileData(propertyPath));
	}
}
