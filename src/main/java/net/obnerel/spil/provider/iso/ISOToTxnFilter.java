package net.obnerel.spil.provider.iso;

import java.util.Map;

import net.obnerel.application.resource.Configuration;
import net.obnerel.mapping.PropertiesMapper;
import net.obnerel.msgtrans.interfaces.Filter;
import net.obnerel.text.Cents;
import net.obnerel.txnxml.mapper.TxnRespField;

import org.apache.commons.lang.StringUtils;

public class ISOToTxnFilter implements Filter {
	private static final String RESP = "resp";
	private static final String EXT_TO_IC = "ext2ic";
	private String vendName;
	
	/**
	 * Construct an ISOToTxnFilter.
	 * 
	 * @param vendName the name of the Vendor type.
	 */
	public ISOToTxnFilter(String vendName) {
		this.vendName = vendName;
	}
	
	/**
	 * Only String values are converted; a missing or non-String value is left unchanged.
	 */
	protected void convertCents(Map map, String fieldName) {
		Object cents = map.get(fieldName);
		if (cents != null && cents instanceof String) {
			map.put(fieldName, Cents.toDollar((String)cents));
		}
	}
	

	/**
	 * Implement the Filter <code>filter</code> method to convert the ISO map
	 * into a Map containing TxnResp elements.
	 * 
	 * @param isomap the ISO response map.
	 * @return a TxnRespQME as a Map.
	 */
	public Map filter (Map isomap) {
		// Mapping rules come from the "translate" subset "<vendName>.resp".
		Map txnmap = PropertiesMapper.map(isomap, Configuration.subset("translate", StringUtils.join(new Object[] {vendName,RESP} , ".")));
		
		String vendRespCode = (String)txnmap.get("vendRespCode");
		// unknown or missing vendor response codes map to 29
		int respCode = 29;
		if (vendRespCode != null) {
			// Looks up "<vendName>.ext2ic.<vendRespCode>" under "respcode"; a non-numeric entry
			// makes parseInt throw out of filter.
			String strcode = (String)Configuration.getProperty("respcode",StringUtils.join(new Object[] {vendName,EXT_TO_IC,vendRespCode},"."));
			if (strcode == null) {
				respCode = 29;
			} else {
				respCode = Integer.parseInt(strcode);
			}
		}
		txnmap.put("respCode",new Integer(respCode));
		// balance and amount fields are stored as cents, convert to dollars
		convertCents(txnmap,TxnRespField.PRODUCTRESP_BALANCE);
		convertCents(txnmap,TxnRespField.PRODUCTRESP_AMOUNT);
		
		return txnmap;
	}
}
