package net.obnerel.exception;

/** A failure with its response code. */
public class ExtendedException extends Exception {
	private long respCode;

	public ExtendedException(long respCode) {
		this.respCode = respCode;
	}

	public long getRespCode() {
		return respCode;
	}
}
