/*
 * A CacheLoadException that also carries an integer error code.
 */
package ads.mediation;

public final class CodedException extends CacheLoadException {
	public final int code;

	public CodedException(int code, String msg) {
		super(msg);
		this.code = code;
	}
}
