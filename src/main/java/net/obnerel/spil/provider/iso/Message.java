package net.obnerel.spil.provider.iso;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import net.obnerel.application.message.MessageUtils;
import net.obnerel.application.resource.Configuration;
import net.obnerel.exception.ExtendedException;
import net.obnerel.msgtrans.interfaces.Filter;
import net.obnerel.msgtrans.iso.SPILTranslator;
import net.obnerel.msgtrans.iso.TranslatorConfiguration;
import net.obnerel.spil.transport.Transport;
import net.obnerel.xmlmessage.generated.TxnReq;
import net.obnerel.xmlmessage.generated.TxnResp;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.log4j.Logger;

/**
 * This is the generic ISO Message which deals with the specifics of
 * actually sending over the wire, translating, etc.
 */
public class Message {
	// ISO field numbers of the amount and merchant date fields
	static final String AMOUNT = "4";
	/**
	 * ISO field numbers are used as map keys in string form, e.g. "4" and "13".
	 */
	static final String MERCHDATE = "13";
	
	private static final Logger logger = Logger.getLogger(Message.class);

	private SPILTranslator translator;

	/**
	 * Obtain a mapping from the configuration
	 * @param alias the alias for the mapping
	 * @return the Map for the alias.
	 */
	
	
	public static final Map getMapping(String alias) {
		return Configuration.subset("translate", alias);
	}
	
	protected Message(TranslatorConfiguration config, Filter objISOToTxn,
			Filter objTxnToISO ) {
			translator = new SPILTranslator(config,objISOToTxn,objTxnToISO);
		}
	public byte[] translate(TxnReq txnreq) throws Exception {
		return translator.translate(txnreq);
	}
	public void translate(TxnResp txnresp, InputStream is) throws Exception {
		translator.translate(txnresp,is);
	}
	
	/**
	 * This is the "normal" way to use an ISO message.  Send it through SPIL, get
	 * a response and encode any failure as a response code.
	 * 
	 * @param transport the Transport the message is sent over.
	 * @param txnresp the response we're building.
	 * @param conformProperties any properties that need to be forwarded to the provider.
	 */
	public void process(Transport transport, TxnResp txnresp, ExtendedProperties conformProperties) {
		try {
			byte[] bytes = translate(txnresp.getTxnReq());
			InputStream is = transport.message(bytes);
			// A null stream means no reply was received; it is coded 15, the same as an unexpected
			// exception.
			if (is != null) {
				translate(txnresp,is);
			} else {
				txnresp.setRespCode(15L);
			}
		} catch (Exception e) {
			/*
			 * Encode the exception as a Response Code and Log it.
			 */
			if (e instanceof ExtendedException) {
				txnresp.setRespCode(((ExtendedException)e).getRespCode());
			} else if (e instanceof IOException) {
				txnresp.setRespCode(107L);
			} else {
				txnresp.setRespCode(15L);
			}
			logger.error(MessageUtils.format(txnresp,e));
		}

		
	}

}
