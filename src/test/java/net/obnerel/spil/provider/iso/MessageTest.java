/*
 * Runs Message.process end to end over a Transport. The helper builds a request, wires a fresh
 * Message the way Purchase does, and returns the filled response. One test makes two purchases
 * against one host, so the second sees the debited balance. The other shows transport and input
 * failures ending as response codes rather than exceptions.
 */
package net.obnerel.spil.provider.iso;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import host.IsoHost;
import net.obnerel.exception.ExtendedException;
import net.obnerel.msgtrans.iso.TranslatorConfiguration;
import net.obnerel.spil.transport.Transport;
import net.obnerel.xmlmessage.generated.TxnReq;
import net.obnerel.xmlmessage.generated.TxnResp;

import org.junit.Test;

public class MessageTest {
	private TxnResp process(Transport transport, String amount) throws IOException {
		TxnReq txnreq = new TxnReq();
		txnreq.setAccount("4111111111111111");
		txnreq.setAmount(amount);
		txnreq.setMerchDate("20261218");
		TxnResp txnresp = new TxnResp(txnreq);
		new Message(new TranslatorConfiguration("iso87.xml"), new ISOToTxnFilter("acme"),
				new TxnToISOFilter("acme", "purchase")).process(transport, txnresp, null);
		return txnresp;
	}

	@Test
	public void purchasesAgainstHost() throws IOException {
		IsoHost host = new IsoHost(5000);
		TxnResp txnresp = process(host, "12.34");
		assertEquals(0, txnresp.getRespCode());
		assertEquals("37.66", txnresp.getBalance());
		assertEquals("12.34", txnresp.getAmount());
		// 5000 cents minus 1234 leaves 3766, so 4000 cents exceeds it and the host answers 51.
		assertEquals(51, process(host, "40.00").getRespCode());
	}

	@Test
	public void failuresBecomeRespCodes() throws IOException {
		// Lambdas act as transports here: a null reply gives 15, an ExtendedException keeps its
		// own code, and an IOException gives 107.
		assertEquals(15, process(bytes -> null, "12.34").getRespCode());
		assertEquals(91, process(bytes -> { throw new ExtendedException(91); }, "12.34").getRespCode());
		assertEquals(107, process(bytes -> { throw new IOException(); }, "12.34").getRespCode());
		// An amount that cannot be parsed ends with the same code as a missing reply.
		assertEquals(15, process(new IsoHost(5000), "abc").getRespCode());
	}
}
