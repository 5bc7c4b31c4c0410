/*
 * Produces a 12-character checksum for a message under a key. calculateCheckSum appends a hex form
 * of sampled message bits to the message and passes it to doEncrypt. doEncrypt folds the text's
 * 16-character blocks together by hex-digit XOR and appends a four-digit sum of the folded block's
 * character codes. It then sends the rebuilt block through softEncrypt, softDecrypt and
 * softEncrypt with keys derived from the key.
 */
package com;

/**
 * <p>Description: This is the class which provides the functionality of Checksum Calculation</p>
 * <p>Input attributes: Plain message String, checksum key</p>
 */
public class CheckSumCalculator extends EncDecUtils {

public CheckSumCalculator() {	
	}

	/**
	 * An empty message or a key under 16 characters raises RuntimeException, and longer keys are
	 * cut to their first 16. Example: a 20-character message gives seq_start 4 and 160 bits, so
	 * bits 4, 20, ..., 148 are sampled, ten in all.
	 */
	public String calculateCheckSum(String sMsg, String kValue) {
		int strlen;
		int seq_start;
		String msgSampledHex;
		int msgSampledBinLen;
		char[] msgRawBin;
		char[] msgSampledBin;
		int j = 0, i = 0;
		int keylen = 0;
		String origMsgStr = null;
		String tmp_kValue = null;
		msgSampledBin = new char[32000];
		if (sMsg.length()<1){
			throw new RuntimeException("Message String should be GREATER than 0");
		}
		if (kValue.length()<16){
			throw new RuntimeException("Key is too Small [Enter 16 digit Key Value]");
		}
		    strlen = sMsg.length();
		    seq_start = strlen % 16;
		    int binlen = 8 * strlen;
		    msgRawBin = ascToBin(sMsg, strlen).toCharArray();
		    
			// every 16th bit, starting at the offset given by the message length
			for (i = seq_start; i < binlen; i+=16) {				
				msgSampledBin[j++] = msgRawBin[i];
			}
			msgSampledBinLen = j;
			// new String(msgSampledBin) spans all 32000 chars, so msgSampledBinLen limits binToHex
			// to the bits actually sampled.
			msgSampledHex = binToHex(new String(msgSampledBin).getBytes(), msgSampledBinLen);
			origMsgStr = new StringBuffer().append(sMsg).append(msgSampledHex).toString();
			keylen = kValue.length();
			if(keylen > 16) tmp_kValue= kValue.substring(0, 16);
			else tmp_kValue = kValue;
						
			return doEncrypt(origMsgStr,origMsgStr.length(),tmp_kValue);					
	}

	/**
	 * msglen is the length before padding and bounds the block loop; msg must hold at least 16
	 * characters for the first substring.
	 */
	private String doEncrypt(String msg,int msglen,String key){
		String sBuff =null;
		String sBuffHex = null, sCBC = null, sTmp = null, sSingle=null;
		int i = 0, j=0,seq_start =0, seq_end = 0, k=0, checksum =0;
		byte[] leadingbyte;
		byte[] bTBuff;
		byte[] tTkey;
		byte[] bTbuf,runningkey,tmpRunningkey;
		byte[] outputBytes;
		byte[] outputPlainDecBytes;
		byte[] encryptedBytes;
		byte[] decryptedBytes;
		String tmpFullBlkInHex = null;
	
	// pad with "f" characters when the length is not a multiple of 16
	for (i = 0; i < 15; i++) {
			if ((msglen % 16) != 0) {
				msg = new StringBuffer().append(msg).append("f").toString();
			} else
				break;
		}
	
	leadingbyte=new byte[16];
	bTBuff = new byte[16];
	bTbuf= new byte[16];
	runningkey = new byte[16];
	tmpRunningkey = new byte[16];
	memset(bTbuf, 0, 16);
	
	byte[] sKey = key.toLowerCase().getBytes();
	tTkey = "0000000000000000".getBytes();
	
	byte[] encryptedTTkey = new byte[16];
	softDecrypt(sKey,encryptedTTkey,tTkey);
	sBuff = msg.substring(0,16);
	sBuff = ascToBin(sBuff, 16);
	sBuffHex = binToHex(sBuff.getBytes(), sBuff.length());
	
	sSingle = sBuffHex.substring(0, 16);
	sCBC = sBuffHex.substring(16, 32);
	
	
	 memset(bTbuf, 0, 16);
	 // The first block's 32 hex digits are split into halves and XORed into bTbuf, the running
	 // 16-digit value.
	 axor(bTbuf, sSingle.getBytes(), sCBC.getBytes(), 16);
	 
	// XOR every further 16-character block into the running value
	for (i = 1; (i * 16) < msglen; i++) {
				seq_start = i * 16;
				seq_end = seq_start + 16;
				sBuff = msg.substring(seq_start, seq_end);
				sBuff = ascToBin(sBuff, 16);
				sBuffHex = binToHex(sBuff.getBytes(), sBuff.length());
				sSingle = sBuffHex.substring(0, 16);
				sCBC = sBuffHex.substring(16, 32);
				
				 memset(bTBuff, 0, 16);
				 axor(bTBuff, sSingle.getBytes(), sCBC.getBytes(), 16);
				 
				 // leadingbyte receives the running value XOR this block and is copied back, so
				 // bTbuf carries the fold into the next pass.
				 axor(leadingbyte,bTbuf,bTBuff, 16);
				
				 memset(bTbuf, 0, 16);
				 for(j=0;j<16;j++) bTbuf[j] = leadingbyte[j];
				
			}
	memset(encryptedTTkey, 0, 16);
	softDecrypt(sKey,encryptedTTkey,tTkey);
	for(j = 0;j<16;j++) runningkey[j] = encryptedTTkey[j];
	sTmp = new String(bTbuf);
	
	checksum = 0;
	for(i =0;i<16;i++) checksum += (sTmp.charAt(i));
	// Keeps the last four digits of the sum, zero-padded: 987 gives "0000987" and then "0987",
	// while 12345 gives "000012345" and then "2345".
	String chksm = "0000"+checksum;
	k = 0;
	i = chksm.length()-4;
	chksm = chksm.substring(i,i+4);
		
	// key bytes in reversed order
	for(i=runningkey.length-1 ; i>=0;i--)
	{
		tmpRunningkey[k++] = runningkey[i];
	}
	
	bTbuf = new byte[16];
	memset(bTbuf,0,16);
	// The new 16-character block is the first 11 folded digits, a fixed 8 and the four-digit sum.
	sTmp = sTmp.substring(0,11);
	sTmp =sTmp+"8";
	sTmp = sTmp + chksm;
	sBuff = sTmp.substring(0, 16);
	sBuff = ascToBin(sBuff, 16);
	sBuffHex = binToHex(sBuff.getBytes(), sBuff.length());
	sSingle = sBuffHex.substring(0, 16);
	sCBC = sBuffHex.substring(16, 32);
	 
	axor(bTbuf, sSingle.getBytes(), sCBC.getBytes(), 16);
	
	outputBytes = new byte[20];
	outputPlainDecBytes = new byte[20];
	decryptedBytes = new byte[20];
	encryptedBytes = new byte[20];
			
	// The block passes through softEncrypt with encryptedTTkey, softDecrypt with the reversed key
	// bytes, and softEncrypt with encryptedTTkey again.
	softEncrypt(bTbuf, outputBytes,  encryptedTTkey);
	
	softDecrypt(outputBytes,decryptedBytes,tmpRunningkey);
	softEncrypt(decryptedBytes,encryptedBytes,encryptedTTkey);	
	// The count extract_dec returns is the position in outputPlainDecBytes where extract_hex
	// continues writing.
	i = extract_dec(encryptedBytes, outputPlainDecBytes);	
	extract_hex(encryptedBytes, outputPlainDecBytes, i);		 		
	extract_asc(encryptedBytes, outputPlainDecBytes, i);

	// take only 12 bytes from the 20 bytes
	tmpFullBlkInHex = new String(outputPlainDecBytes);
	// Positions in the 20-byte buffer that the extract calls leave unwritten stay zero bytes.
	tmpFullBlkInHex = tmpFullBlkInHex.substring(0,12);

		
 return tmpFullBlkInHex;
	}
}
