/*
 * Request bean whose three text properties BeanUtils.describe turns into the map that the request
 * filter converts to ISO fields.
 */
package net.obnerel.xmlmessage.generated;

/** A transaction request: amount in dollars ("12.34"), merchDate as YYYYMMDD. */
public class TxnReq {
	private String account;
	/**
	 * Dollar text; FilterTest shows "12.34" becoming field 4 "1234".
	 */
	private String amount;
	private String merchDate;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getMerchDate() {
		return merchDate;
	}

	public void setMerchDate(String merchDate) {
		this.merchDate = merchDate;
	}
}
