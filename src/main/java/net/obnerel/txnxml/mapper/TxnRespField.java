/*
 * Names of TxnResp bean properties, for access by string name.
 */
package net.obnerel.txnxml.mapper;

/** TxnResp property names. */
public class TxnRespField {
	public static final String PRODUCTRESP_BALANCE = "balance";
	public static final String PRODUCTRESP_AMOUNT = "amount";
}
