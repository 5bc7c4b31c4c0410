package com;

/**
 * <p>Description: This is the class to provide the utils for checksum verification class.</p>
 */
public class CheckSumUtils {
	
	/**
	 * Converts the leading characters of a string to their 8-bit binary representation
	 * @param pcData
	 * @param endOfAsciiCharString	 
	 * @return Returns the Binary representation of the given ASCII with the given param
	 */	
	public String ascToBin(String  pcData, int endOfAsciiCharString){
		String bin = null;
		int[] binarray =  new int[32000];
		int[]  buf =  new int[10];
		int tmp = 0;
		int arryPos = 0;
		int i = 0, k =0;
		for(k = 0;k<endOfAsciiCharString;k++) { 
		tmp = pcData.charAt(k);
		for(i=7; i>=0 ;i--){
			buf[i]=(tmp % 2);
			tmp /= 2;			
		}
		
		for(i=0; i<8 ;i++){
			binarray[arryPos++] = buf[i];			
		}
		}
		
		bin = Integer.toString(binarray[0]);
		for(k =1;k<arryPos;k++)
		{			
			bin = new StringBuffer().append(bin).append(Integer.toString(binarray[k])).toString();	
		}		
		return bin;
	}
	
	 /**
     * XORs two arrays of hex digits digit by digit and writes the resulting hex digits to output
     * @param output
     * @param sSrc1
     * @param sSrc2
     * @param len
     */
    public void axor(byte[] output,byte[] sSrc1, byte[] sSrc2, int len) {
        int tempInt = 0;
        int i = 0;
        byte[] cT = null;
        char sSrctemp1 = 0;
        char sSrctemp2 = 0;
        
        for (i = 0; i < len; i++){
        	sSrctemp1 = (char) sSrc1[i];
        	sSrctemp2 = (char) sSrc2[i];
            if (sSrctemp1 >= '0' && sSrctemp1 <= '9') sSrctemp1 -= 48;
            else sSrctemp1 = (char) (Character.toUpperCase(sSrctemp1) - 55);
            if (sSrctemp2 >= '0' && sSrctemp2 <= '9') sSrctemp2 -= 48;
            else sSrctemp2 = (char) (Character.toUpperCase(sSrctemp2) - 55);
            tempInt = (sSrctemp1 ^ sSrctemp2);
            cT = Integer.toHexString(tempInt).getBytes();
            output[i] = cT[0];
        }       
        
}

	public int binToDec(byte[] sBuff, int size) {
		int k = 0;
		int pos = -1;
		int num = 0;
		for (k = size - 1; k >= 0; k--) {
			pos += 1;
			if ((sBuff[k] - 48) != 0) {
				num += pow(2, pos);
			}
		}
		return num;

	}
	
	/**
	 * This method is used for coding purpose to convert Binary to Hex
	 * @param sBuff
	 * @param size
	 * @return Returns the Hex representation the given Binary value.
	 */
	public String binToHex(byte[] sBuff,int size){
		int i =0, k =0;
		byte[] msg2 = new byte[4];
		StringBuffer str=null;
		String msg3 = "";
		String hex = "";
		int num =0;
		str  = new StringBuffer();
		char[] msg1=null;
		int size1 = size;
		while (k<size){
			memset(msg2, 0, 4);
			if((size1 < 4) && (size1 > 0)){				
				// left-pad the last incomplete group with zeros
				for(i=0; i<(4-size1); i++) str.append("0");
				cStrnCpy(msg2,0,sBuff,size1,k);
				msg3 = str.toString() + new String(msg2);				
				msg2 = msg3.getBytes(); 
			}
			else cStrnCpy(msg2,0,sBuff,4,k);
			num = binToDec(msg2,4);
			
			switch(num){
			case 10 : msg1 = "A".toCharArray();break;
			case 11 : msg1 = "B".toCharArray();break;
			case 12 : msg1 = "C".toCharArray();break;
			case 13 : msg1 = "D".toCharArray();break;
			case 14 : msg1 = "E".toCharArray();break;
			case 15 : msg1 = "F".toCharArray();break;
			default : msg1 = Integer.toString(num).toCharArray();break;
			}
			hex = new StringBuffer().append(hex).append(new String(msg1)).toString();			
			k = k + 4;			
			size1 = size1 - 4;			
		}
		return hex;
	}

	/**
	 * Copies source into dest from pos on; the first byte is always copied,
	 * further ones up to the end of source or its first zero byte
	 * @param dest
	 * @param pos
	 * @param source		 
	 */
	 public final void cStrCpy(byte[] dest, int pos, byte[] source) {
	 	int sPos =0,i=pos;
	 	do {
	 		dest[i++] = source[sPos++];
	 	} while (source.length > sPos && source[sPos] != 0);	 	
	}
	 
	 /**
     * Clears pcDest and copies at most len bytes of pcSource, starting at sPos, to pcDest from dPos on,
     * stopping at the first zero byte
     * @param pcDest
     * @param dPos
     * @param pcSource
     * @param len
     * @param sPos		 
     */
     public final void cStrnCpy(byte[] pcDest,int dPos,byte[] pcSource, int len,int sPos) {	
    	memset(pcDest, 0, pcDest.length);
    	int dest_pos = dPos;
    	int length = len;
    	int source_pos = sPos;    	   	
    	if(sPos<0) source_pos = 0;
    	int strLen = pcSource.length;    	
        while ( (strLen > source_pos) && (length-- >0) && (pcSource[source_pos] != '\0')) {            
            pcDest[dest_pos++] = pcSource[source_pos++];
        }        
    }

     /**
      * Appends, for each of the first 16 bytes that is neither a decimal nor a hex digit,
      * the sum of the digit characters of its decimal value to the text of dSourceValue
      * @param pcEBCDICValue
      * @param dSourceValue
      * @param sOldLen	 
      * @return Returns the resulting string
      */     
	public String  extract_asc(byte[] pcEBCDICValue, byte[] dSourceValue, int sOldLen){
		int i = 0,tempInt =0;	
		String tmpRetbyteArryInString = null;
		tmpRetbyteArryInString = new String(dSourceValue);
		String tmp1;
		for(i =0;i<16;i++){
			if ((pcEBCDICValue[i] >=58 && pcEBCDICValue[i] <=96) || (pcEBCDICValue[i] >= 103 && pcEBCDICValue[i] <= 126)) {
				sOldLen++;	
				tmp1 = Integer.toString(pcEBCDICValue[i]); 				
				int len = tmp1.length();
				tempInt =0;
				for(int j =0;j<len;j++){
				tempInt += (tmp1.charAt(j));
				}
				tmpRetbyteArryInString = new StringBuffer().append(tmpRetbyteArryInString).append(tempInt).toString();
			}
		}		
		return tmpRetbyteArryInString;
	}
	
	/**
     * Copies the decimal digit bytes among the first 16 bytes to dSourceValue
     * @param pcEBCDICValue
     * @param dSourceValue		 
     * @return Returns the number of bytes copied
     */	
	public int extract_dec(byte[] pcEBCDICValue, byte[] dSourceValue){
	int sOldLen = 0,i=0;
	for (i=0; i<16 ;i++ ){	
		if(pcEBCDICValue[i] >= 48 && pcEBCDICValue[i] <= 57){
		dSourceValue[sOldLen++] = pcEBCDICValue[i];
		}
	}
		return sOldLen;
	}
	
	/**
     * Maps the bytes 'a' to 'j' among the first 16 bytes to the digits '0' to '9'
     * and writes them to dSourceValue from sCurPos on
     * @param pcEBCDICValue
     * @param dSourceValue	
     * @param sCurPos
     * @return Returns the position after the last byte written
     */	
	int extract_hex(byte[] pcEBCDICValue, byte[] dSourceValue, int sCurPos){
	int i = 0;
	for (i = 0; i < 16; i++) {
		
		if (pcEBCDICValue[i] >= 97 && pcEBCDICValue[i] <= 106) {			
			dSourceValue[sCurPos++] = (byte) (pcEBCDICValue[i] - 97 + 48);
		}
	}
		
		
		return sCurPos;
	}
	
	/**
     * Sets the first lim bytes of arr to chVal
     * @param arr
     * @param chVal
     * @param lim		
     */
	public final void memset(byte[] arr,int chVal, int lim){
		int i = 0;
		for(i=0; (arr.length>i) && ((i<lim)); i++) arr[i] = (byte) chVal;		
	}
	
	/**
	 * Raises base1 to the given non-negative power
	 * @param base1
	 * @param pow
	 */	 
	public int pow(int base1, int pow){
		return (pow == 0 ? 1 : base1 * pow(base1, pow - 1));
	}
		
	/**
	 * Returns the number of bytes before the first zero byte
	 * @param message
	 */
	public final int strlen(byte[] message){
		int i =0;
		while(message.length > i && message[i] !=0) i++;
		return i;			
	}	
}
