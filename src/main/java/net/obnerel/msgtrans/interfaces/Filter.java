/*
 * Converts one field map into another; SPILTranslator uses one per direction.
 */
package net.obnerel.msgtrans.interfaces;

import java.util.Map;

public interface Filter {
	Map filter(Map map);
}
