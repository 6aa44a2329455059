package net.obnerel.application.message;

import net.obnerel.xmlmessage.generated.TxnResp;

public class MessageUtils {
	/** @return the log line of a failed transaction. */
	public static String format(TxnResp txnresp, Exception e) {
		return "respCode " + txnresp.getRespCode() + ": " + e;
	}
}
