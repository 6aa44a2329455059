package net.obnerel.spil.transport;

import java.io.InputStream;

/**
 * Carries one message to the provider.
 */
public interface Transport {
	/** @return the reply, or null where none came. */
	InputStream message(byte[] bytes) throws Exception;
}
