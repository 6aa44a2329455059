package net.obnerel.spil.provider.iso;

import java.util.Map;

import net.obnerel.mapping.PropertiesMapper;
import net.obnerel.msgtrans.interfaces.Filter;
import net.obnerel.text.Cents;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class TxnToISOFilter implements Filter {
	private static final Logger logger = Logger.getLogger(TxnToISOFilter.class);
	static final String TXNTOISO = "txn2iso";
	private String msgName;
	private String vendName;

	/**
	 * Construct a TxnToISOFilter tuned to the outbound message of <code>msgName</code>.
	 * 
	 * @param vendName the name of the vendor layer in this system.
	 * @param msgName the name of the outbound message we're tuned to.
	 */
	public TxnToISOFilter(String vendName, String msgName) {
		this.vendName = vendName;
		this.msgName = msgName;
	}
	
	/**
	 * The TxnToISOFilter filter method is responsible for converting a TxnReqQME into
	 * an ISO map that is usable for the ISO translator to finish up with.  The filter
	 * is tuned to a type of outbound message.
	 * 
	 * @param txnmap the TxnReqQME in Map format.
	 * @return the Map suitable for the ISO translation engine.
	 */
	public Map filter (Map txnmap) {
		
		// start with generic transformations that should be true
		// for all messages.
		Map isomap = PropertiesMapper.map(txnmap, Message.getMapping(StringUtils.join(new Object[] {vendName,".",TXNTOISO})));

		if (logger.isDebugEnabled()) {
			logger.debug(txnmap.toString());
			logger.debug(isomap.toString());
		}

		// convert any fields specific to this message
		Map msgmap = Message.getMapping(StringUtils.join(new Object[] {vendName,msgName,TXNTOISO},"."));
		if (msgmap != null) {
			Map msgiso = PropertiesMapper.map(txnmap, msgmap);
			if (msgiso != null) {
				if (logger.isDebugEnabled()) {
					logger.debug(msgiso.toString());
				}
				isomap.putAll(msgiso);
			}
		}

		/*
		 * Convert the amount (if the amount field exists) to cents.
		 */
		Object amount = isomap.get(Message.AMOUNT);
		
		if (amount != null) {
			// The amount must be a decimal String, e.g. "12.34"; otherwise the cast or the Double
			// parse throws.
			isomap.put(Message.AMOUNT, Cents.toCents(new Double((String)amount)));
		}

		/*
		 * Remove YYYY from the merchant date field.
		 */
		Object merchDate = isomap.get(Message.MERCHDATE);
		// Drops the first four characters, so an 8-character YYYYMMDD value becomes MMDD; values
		// of four characters or fewer are kept as is.
		if (merchDate != null && ((String)merchDate).length() > 4) {
			isomap.put(Message.MERCHDATE, ((String)merchDate).substring(4));
		}
		/*
		 * Apply any necessary constants to the ISO Map
		 */
		Map constvals = Message.getMapping(StringUtils.join(new Object[] {vendName,".",msgName}));
		if (constvals != null) {
			// Constants under "<vendName>.<msgName>" are applied last, so they override any mapped
			// field, including amount and date.
			isomap.putAll(constvals);
		}
		return isomap;
	}
}
