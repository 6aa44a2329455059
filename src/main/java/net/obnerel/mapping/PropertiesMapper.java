package net.obnerel.mapping;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PropertiesMapper {
	/** @return each rule's key set to the source's value of the field that the rule names. */
	public static Map map(Map source, Map rules) {
		Map result = new HashMap();
		if (rules != null) {
			for (Iterator i = rules.entrySet().iterator(); i.hasNext();) {
				Map.Entry rule = (Map.Entry)i.next();
				Object value = source.get(rule.getValue());
				if (value != null) {
					result.put(rule.getKey(), value);
				}
			}
		}
		return result;
	}
}
