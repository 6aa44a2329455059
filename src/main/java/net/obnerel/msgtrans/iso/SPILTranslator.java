/*
 * Converts between transaction beans and ISO 8583 bytes. Outbound, the request's bean properties
 * pass as a string map through txnToIso, and the numbered keys are packed into a message built
 * from the configuration's parse guides. Inbound, the reply is read whole and parsed, and its
 * present fields pass through isoToTxn before being copied onto the response bean.
 */
package net.obnerel.msgtrans.iso;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import com.solab.iso8583.IsoMessage;

import net.obnerel.msgtrans.interfaces.Filter;
import net.obnerel.xmlmessage.generated.TxnReq;
import net.obnerel.xmlmessage.generated.TxnResp;

import org.apache.commons.beanutils.BeanUtils;

public class SPILTranslator {
	private TranslatorConfiguration config;
	private Filter isoToTxn;
	private Filter txnToIso;

	public SPILTranslator(TranslatorConfiguration config, Filter isoToTxn, Filter txnToIso) {
		this.config = config;
		this.isoToTxn = isoToTxn;
		this.txnToIso = txnToIso;
	}

	/**
	 * Packs the request through txnToIso: key "0" is the message type, "2" to "128" are fields,
	 * other keys are passed over.
	 */
	public byte[] translate(TxnReq txnreq) throws Exception {
		Map isomap = txnToIso.filter(BeanUtils.describe(txnreq));
		// Key "0" is parsed as hex, so "0200" gives type 0x200; a missing key makes parseInt
		// throw.
		IsoMessage msg = config.newMessage(Integer.parseInt((String)isomap.get("0"), 16));
		for (int i = 2; i <= 128; i++) {
			Object value = isomap.get(String.valueOf(i));
			if (value != null) {
				// Each field is typed by the parse guide for this message type, so every packed
				// field number must appear in that guide.
				msg.setField(i, config.value(msg.getType(), i, (String)value));
			}
		}
		return msg.writeData();
	}

	/**
	 * Unpacks the reply, its fields by number, through isoToTxn into the response.
	 */
	public void translate(TxnResp txnresp, InputStream is) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		// Reads to end of stream, so the transport's stream must end after the reply.
		for (int n; (n = is.read(buf)) != -1;) {
			bytes.write(buf, 0, n);
		}
		IsoMessage msg = config.parseMessage(bytes.toByteArray(), 0);
		Map isomap = new HashMap();
		for (int i = 2; i <= 128; i++) {
			if (msg.hasField(i)) {
				isomap.put(String.valueOf(i), msg.getField(i).toString());
			}
		}
		// populate matches keys to property names and converts text to each property's type, such
		// as the long respCode.
		BeanUtils.populate(txnresp, isoToTxn.filter(isomap));
	}
}
