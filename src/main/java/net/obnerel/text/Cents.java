package net.obnerel.text;

import java.math.BigDecimal;

public class Cents {
	/** @return dollars as rounded whole cents: 12.34 gives "1234". */
	public static String toCents(Double dollars) {
		return String.valueOf(Math.round(dollars.doubleValue() * 100));
	}

	/** @return cents as dollars: "000000003766" gives "37.66". */
	public static String toDollar(String cents) {
		return new BigDecimal(cents).movePointLeft(2).toPlainString();
	}
}
