/*
 * Builds the pipe-delimited request message for a transaction and recomputes the checksum of a
 * response for comparison. For both directions it reads a properties file whose path comes in a
 * bean. transactionRequestMessage gets BillerId, ResponseUrl and CRN through readPropertyFileData,
 * assembles the message and appends its checksum. transactionResponseMessage rebuilds the response
 * without its last field and returns a fresh checksum. generateCheckSum reads CheckSumKey from the
 * same file and delegates to CheckSumCalculator, and failures are printed and come back as empty
 * strings.
 */
package com;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * <p>Description: This is the TPSL Utility class which can be used by the merchant for the following functions...</p>
 * <p>Functions: 1) Formation of Request Message
 * 				 2) Verification of checksum in Response Message </p>
 *
 */

public class TPSLUtil{	
	/**
	 * Reads the file again on each call. Returns "" when CheckSumKey is absent or when anything
	 * throws, including the calculator's RuntimeException for an empty message or a short key; the
	 * stream is closed in finally either way.
	 */
	public String generateCheckSum(String msg, String propFilePathLoc){	
		Properties prop = null;
		FileInputStream in = null;
		String chksumKey = "";
		CheckSumCalculator checksumCal = null;
		String checksum = "";
		prop 	= new Properties();
		try{
		 	checksumCal = new CheckSumCalculator();
		 	in = new FileInputStream(propFilePathLoc);	 	
		 	
		 	prop.load(in);
				
			chksumKey = prop.getProperty("CheckSumKey");
			
			if (chksumKey != null){
				checksum = checksumCal.calculateCheckSum(msg, chksumKey);				
			}
			else{
				checksum = "";				
			}		
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			try{ if(in != null) in.close(); }catch(Exception ex){ ex.printStackTrace(); }
		}					
		return checksum;
	}
	
/**
 * Returns BillerId, ResponseUrl and CRN in that order, with null for a missing key. If opening or
 * loading the file fails, the list holds a single "", which callers detect because its size is not
 * 3.
 */
public ArrayList readPropertyFileData(String propFilePathLoc){
	Properties prop = null;
	FileInputStream in = null;
	String billerId = "";
	String responseUrl = ""; 
	String crn = "";
	ArrayList listForBillerIdAndResUrl = new ArrayList();
	prop = new Properties();
	try{
		in = new FileInputStream(propFilePathLoc);
		prop.load(in);
		billerId = prop.getProperty("BillerId");
		responseUrl = prop.getProperty("ResponseUrl");
		crn = prop.getProperty("CRN");
		listForBillerIdAndResUrl.add(billerId);
		listForBillerIdAndResUrl.add(responseUrl);
		listForBillerIdAndResUrl.add(crn);
	}
	catch(Exception ex){
		ex.printStackTrace();
		listForBillerIdAndResUrl.add("");		
	}finally{
		try{ if(in != null) in.close(); }catch(Exception ex){ ex.printStackTrace(); }
	}
	
	return listForBillerIdAndResUrl;
}

	
/**
 * Forms the request message from the given bean and appends its checksum.
 * @param objParameters	Object of class CheckSumRequestBean
 * @return  Checksumed Request Message String, or an empty string on failure
* <p>Input attributes: Custom Bean class of Checksum along with PropertyFile Path in Merchant web server</p>
 */	
	public String transactionRequestMessage(Object objParameters){
		String finalStr = "";
		String billerID = "";
		String clientCode = "NA";
		String txtCurrency = "NA";
		String txnType = "NA";
		String bankToken = "NA";
		String responseUrl = "";
		String crn = "";
		String reqMsg = "";
		String checksum = "";
		ArrayList listForBillerIdAndResUrl = new ArrayList();
		try{
		// A bean of another type throws ClassCastException, and a getter that returns null throws
		// NullPointerException; the catch turns either into an empty result.
		CheckSumRequestBean obj = (CheckSumRequestBean)objParameters;
		
		String strMerchantTranId = obj.getStrMerchantTranId();
		String strMarketCode = obj.getStrMarketCode();
		String strAccountNo = obj.getStrAccountNo();		
		String strAmt = obj.getStrAmt();	
		String strBankCode = obj.getStrBankCode();
		String strPropertyPath = obj.getStrPropertyPath();//For reading Checksum key added in Property File.
		
		// All six bean values must be non-empty, otherwise the method returns "" without reading
		// the file.
		if (!strMerchantTranId.equals("") && !strMarketCode.equals("") && !strAccountNo.equals("")  && !strAmt.equals("")  && !strBankCode.equals("") && !strPropertyPath.equals("")){
			
			listForBillerIdAndResUrl = readPropertyFileData(strPropertyPath);
			if(listForBillerIdAndResUrl.size() == 3){
				billerID = (String)listForBillerIdAndResUrl.get(0);				
				responseUrl = (String)listForBillerIdAndResUrl.get(1);
				crn = (String)listForBillerIdAndResUrl.get(2);	
				
				// 24 fields: billerID, transaction id, two NA, amount, bank code, two NA, crn,
				// seven NA, market code, account number, five NA, response URL. A property missing
				// from the file appears as the text null.
				reqMsg = billerID + "|" + strMerchantTranId + "|" + clientCode + "|" + txtCurrency + "|" + strAmt + "|" + strBankCode + "|" + txnType + "|" + bankToken + "|" + crn + "|NA|NA|NA|NA|NA|NA|NA" + "|" + strMarketCode + "|" + strAccountNo + "|NA|NA|NA|NA|NA|" + responseUrl;				
				
				
				
				checksum = generateCheckSum(reqMsg, strPropertyPath);			
				// The checksum becomes a 25th field only when it is non-empty; otherwise the whole
				// result stays "".
				if(!checksum.equals("")) finalStr = reqMsg + "|" + checksum;
			}
			else{
				finalStr ="";		
			}			
		}		
		
	 } catch(Exception e){e.printStackTrace();}	
		
		return finalStr;
	}
	
	/**
	 * Returns the checksum recomputed over the first 25 fields of strMSG, for the caller to
	 * compare with the 26th. The result is "" if the message or path is null or empty, if the
	 * field count is wrong, or if anything throws.
	 */
	public String transactionResponseMessage(Object objParameters){		
		String responseMsgCheckSum = "";
		String responseMessageOriginal = "";		
		String strMSG = "";
		String strPropertyPath = "";
		String merchantName = "";
		String clientCode = "";
		String merchantTranId = "";
		String billerID = "";
		String txnRefNo = "";
		String bankTransactionID = "";
		String txnDate = "";
		String res1 = "";
		String currency = "";
		String txtAmount = "";
		String surCharge = "";
		String chargeType = "";
		String bankCode = "";
		String bankName = "";
		String discount = "";
		String addInfo1 = "";
		String addInfo2 = "";
		String addInfo3 = "";
		String addInfo4 = "";
		String addInfo5 = "";
		String addInfo6 = "";
		String addInfo7 = "";
		String authStatus = "";
		String tpslTxnID = "";
		String tpslRef = "";
		try{
			CheckSumResponseBean obj = (CheckSumResponseBean)objParameters;
			strMSG = obj.getStrMSG();
			
			strPropertyPath =  obj.getStrPropertyPath();//For reading Checksum key added in Property File.		
			
			responseMsgCheckSum = "";
				if((strMSG == null) || (strPropertyPath == null) || strMSG.equals("") || strPropertyPath.equals("")){
					responseMsgCheckSum = "";
				}
				else{					
					// StringTokenizer treats adjacent pipes as one delimiter and yields no empty
					// tokens, so a response with an empty field counts fewer than 26 tokens and is
					// rejected.
					StringTokenizer stz = new StringTokenizer(strMSG,"|");
					while(stz.hasMoreTokens()){	
						
						// countTokens counts the tokens still remaining. On the first pass that is
						// the whole message, and consuming all 26 ends the loop after one pass.
						if(stz.countTokens() == 26){						
						 merchantName = stz.nextToken();
						 clientCode = stz.nextToken();
						 merchantTranId = stz.nextToken();
						 billerID = stz.nextToken();
						 txnRefNo = stz.nextToken();
						 bankTransactionID = stz.nextToken();
						 txnDate = stz.nextToken();
						 res1 = stz.nextToken();
						 currency = stz.nextToken();
						 txtAmount = stz.nextToken();
						 surCharge = stz.nextToken();					 
						 chargeType = stz.nextToken();
						 bankCode = stz.nextToken();
						 bankName = stz.nextToken();
						 discount = stz.nextToken();
						 addInfo1 = stz.nextToken();
						 addInfo2 = stz.nextToken();
						 addInfo3 = stz.nextToken();
						 addInfo4 = stz.nextToken();
						 addInfo5 = stz.nextToken();
						 addInfo6 = stz.nextToken();
						 addInfo7 = stz.nextToken();
						 authStatus = stz.nextToken();
						 tpslTxnID = stz.nextToken();
						 tpslRef = stz.nextToken();
						 // the checksum sent with the response is skipped
						 stz.nextToken();
						 // The tokens come back without their delimiters, so the 25 fields are
						 // rejoined with pipes in the order received.
						 responseMessageOriginal = merchantName + "|" + clientCode + "|" + merchantTranId + "|" + billerID + "|" + txnRefNo + "|" + bankTransactionID + "|" + txnDate + "|" + res1 + "|" + currency + "|" + txtAmount + "|" + surCharge + "|" + chargeType + "|" + bankCode + "|" + bankName + "|" + discount + "|" + addInfo1 + "|" + addInfo2 + "|" + addInfo3 + "|" + addInfo4 + "|" + addInfo5 + "|" + addInfo6 + "|" + addInfo7 + "|" + authStatus + "|" + tpslTxnID + "|" + tpslRef;
						 responseMsgCheckSum = generateCheckSum(responseMessageOriginal, strPropertyPath);
						}	
						else{
							System.out.println("Inside ELSE of Response UTIL***********");
							responseMsgCheckSum = "";
							break;
						}
					}
					
				}			
			
		}catch(Exception e){
			e.printStackTrace();			
		}		
		return responseMsgCheckSum;		
	}

}
