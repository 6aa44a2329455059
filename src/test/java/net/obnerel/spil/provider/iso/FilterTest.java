/*
 * Tests the two filters on their own, without packing. The request filter turns dollars into cents
 * and the date into month and day, and it adds a constant message type and processing code. The
 * reply filter maps field 39 to a numeric code and turns cent fields back into dollars.
 */
package net.obnerel.spil.provider.iso;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class FilterTest {
	@Test
	public void txnToIsoMapsConvertsAndAddsConstants() {
		Map txn = new HashMap();
		txn.put("account", "4111111111111111");
		txn.put("amount", "12.34");
		txn.put("merchDate", "20261218");
		Map iso = new TxnToISOFilter("acme", "purchase").filter(txn);
		assertEquals("4111111111111111", iso.get("2"));
		assertEquals("1234", iso.get("4"));
		// Only the last four digits of the date, its month and day, reach field 13.
		assertEquals("1218", iso.get("13"));
		assertEquals("0200", iso.get("0"));
		assertEquals("000000", iso.get("3"));
	}

	@Test
	public void isoToTxnLooksUpRespCodeAndConvertsCents() {
		Map iso = new HashMap();
		iso.put("39", "00");
		iso.put("4", "000000001234");
		iso.put("54", "000000003766");
		ISOToTxnFilter filter = new ISOToTxnFilter("acme");
		Map txn = filter.filter(iso);
		assertEquals(0, txn.get("respCode"));
		assertEquals("12.34", txn.get("amount"));
		assertEquals("37.66", txn.get("balance"));

		// A code other than "00" and a missing field 39 both give the same numeric code.
		iso.put("39", "05");
		assertEquals(29, filter.filter(iso).get("respCode"));
		iso.remove("39");
		assertEquals(29, filter.filter(iso).get("respCode"));
	}
}
