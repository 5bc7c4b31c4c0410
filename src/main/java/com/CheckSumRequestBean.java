/*
 * Carries the request values from the caller to TPSLUtil.transactionRequestMessage, which reads
 * each one through its getter. Every field starts as an empty string, so an unset value fails that
 * method's non-empty check instead of throwing.
 */
package com;

/**
 * <p>Description: This is the bean which transacts the common transaction data between the Merchant application and Utility class.</p>
 */
public class CheckSumRequestBean {
	
	String strMerchantTranId="";
	String strMarketCode="";
	String strAccountNo="";
	/**
	 * Placed verbatim as the fifth field of the request message.
	 */
	String strAmt="";
	String strBankCode="";
	/**
	 * Path of the properties file that supplies CheckSumKey, BillerId, ResponseUrl and CRN.
	 */
	String strPropertyPath="";
	String strResponseMsg="";
	
	public String getStrMerchantTranId() {
		return strMerchantTranId;
	}
	public void setStrMerchantTranId(String strMerchantTranId) {
		this.strMerchantTranId = strMerchantTranId;
	}
	public String getStrMarketCode() {
		return strMarketCode;
	}
	public void setStrMarketCode(String strMarketCode) {
		this.strMarketCode = strMarketCode;
	}
	public String getStrAccountNo() {
		return strAccountNo;
	}
	public void setStrAccountNo(String strAccountNo) {
		this.strAccountNo = strAccountNo;
	}
	public String getStrAmt() {
		return strAmt;
	}
	public void setStrAmt(String strAmt) {
		this.strAmt = strAmt;
	}
	public String getStrBankCode() {
		return strBankCode;
	}
	public void setStrBankCode(String strBankCode) {
		this.strBankCode = strBankCode;
	}
	public String getStrPropertyPath() {
		return strPropertyPath;
	}
	public void setStrPropertyPath(String strPropertyPath) {
		this.strPropertyPath = strPropertyPath;
	}
	public String getStrResponseMsg() {
		return strResponseMsg;
	}
	public void setStrResponseMsg(String strResponseMsg) {
		this.strResponseMsg = strResponseMsg;
	}
}
