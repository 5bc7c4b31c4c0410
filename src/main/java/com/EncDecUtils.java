package com;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>Description: This is the class which provides the single DES encryption and decryption of hex text for the checksum calculation.</p>
 * <p>Input attributes: 16 hex digit input, 16 hex digit key</p>
 */
public class EncDecUtils extends CheckSumUtils {

	/**
	 * Encrypts the first 16 hex digits of input with the first 16 hex digits of key by single DES
	 * @param input
	 * @param output	receives the 16 lowercase hex digits of the result
	 * @param key
	 */
	public void softEncrypt(byte[] input, byte[] output, byte[] key){
		softDes(Cipher.ENCRYPT_MODE, input, output, key);
	}

	/**
	 * Decrypts the first 16 hex digits of input with the first 16 hex digits of key by single DES
	 * @param input
	 * @param output	receives the 16 lowercase hex digits of the result
	 * @param key
	 */
	public void softDecrypt(byte[] input, byte[] output, byte[] key){
		softDes(Cipher.DECRYPT_MODE, input, output, key);
	}

	private void softDes(int mode, byte[] input, byte[] output, byte[] key){
		byte[] result = null;
		String resultHex = null;
		try{
			Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
			cipher.init(mode, new SecretKeySpec(hexToBytes(key), "DES"));
			result = cipher.doFinal(hexToBytes(input));
		}catch(GeneralSecurityException e){
			throw new RuntimeException("DES is not available", e);
		}
		resultHex = binToHex(ascToBin(new String(result, StandardCharsets.ISO_8859_1), 8).getBytes(), 64).toLowerCase();
		cStrnCpy(output, 0, resultHex.getBytes(), 16, 0);
	}

	/**
	 * Converts the first 16 hex digits to 8 bytes
	 * @param hex
	 * @return Returns the 8 bytes
	 */
	private byte[] hexToBytes(byte[] hex){
		byte[] bytes = new byte[8];
		for(int i = 0; i < 8; i++) bytes[i] = (byte) Integer.parseInt(new String(hex, 2 * i, 2, StandardCharsets.ISO_8859_1), 16);
		return bytes;
	}
}
