/*
 * Response bean that keeps its request and takes the results, copied in by property name: a
 * numeric response code, plus the balance and amount as dollar text.
 */
package net.obnerel.xmlmessage.generated;

/** The response to a TxnReq; balance and amount in dollars. */
public class TxnResp {
	private TxnReq txnReq;
	/**
	 * Holds 0 until translation or a failure sets it.
	 */
	private long respCode;
	private String balance;
	private String amount;

	public TxnResp(TxnReq txnReq) {
		this.txnReq = txnReq;
	}

	public TxnReq getTxnReq() {
		return txnReq;
	}

	public long getRespCode() {
		return respCode;
	}

	public void setRespCode(long respCode) {
		this.respCode = respCode;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
