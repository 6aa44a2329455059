/*
 * Runs purchases from the command line against an in-process ISO host that holds a balance in
 * cents. Purchase is a Message wired with the ISO 8583 configuration and a filter for each
 * direction. main sends one request per amount argument through process and prints the response
 * code and balance that each reply yields. The host keeps its balance between calls, so later
 * amounts see earlier debits.
 */
import java.io.IOException;

import host.IsoHost;
import net.obnerel.msgtrans.iso.TranslatorConfiguration;
import net.obnerel.spil.provider.iso.ISOToTxnFilter;
import net.obnerel.spil.provider.iso.Message;
import net.obnerel.spil.provider.iso.TxnToISOFilter;
import net.obnerel.xmlmessage.generated.TxnReq;
import net.obnerel.xmlmessage.generated.TxnResp;

import org.apache.log4j.BasicConfigurator;

/** Purchases on the stand-in host. Arguments: a balance in cents, then amounts in dollars. */
public class Purchase extends Message {
	Purchase() throws IOException {
		super(new TranslatorConfiguration("iso87.xml"), new ISOToTxnFilter("acme"), new TxnToISOFilter("acme", "purchase"));
	}

	public static void main(String[] args) throws IOException {
		BasicConfigurator.configure();
		Purchase purchase = new Purchase();
		// args[0] is the opening balance in cents, so a missing or non-numeric value throws before
		// any request is sent.
		IsoHost host = new IsoHost(Long.parseLong(args[0]));
		for (int i = 1; i < args.length; i++) {
			TxnReq txnreq = new TxnReq();
			txnreq.setAccount("4111111111111111");
			txnreq.setAmount(args[i]);
			txnreq.setMerchDate("20261218");
			TxnResp txnresp = new TxnResp(txnreq);
			purchase.process(host, txnresp, null);
			System.out.println(args[i] + ": respCode " + txnresp.getRespCode() + ", balance " + txnresp.getBalance());
		}
	}
}
