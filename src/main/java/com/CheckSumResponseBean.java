/*
 * Carries the received pipe-delimited response and the properties-file path into
 * TPSLUtil.transactionResponseMessage; both default to empty strings.
 */
package com;

public class CheckSumResponseBean {	
	String strMSG="";	
	String strPropertyPath="";
	
	public String getStrMSG() {
		return strMSG;
	}
	
	public void setStrMSG(String strMSG) {
		this.strMSG = strMSG;
	}
	
	public String getStrPropertyPath() {
		return strPropertyPath;
	}
	
	public void setStrPropertyPath(String strPropertyPath) {
		this.strPropertyPath = strPropertyPath;
	}
	
}
