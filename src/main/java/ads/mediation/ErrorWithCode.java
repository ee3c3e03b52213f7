/*
 * A CacheLoadException that also carries an integer code.
 */
package ads.mediation;

public final class ErrorWithCode extends CacheLoadException {
    public final int code;

    public ErrorWithCode(int i, String str) {
        super(str);
        this.code = i;
    }
}
