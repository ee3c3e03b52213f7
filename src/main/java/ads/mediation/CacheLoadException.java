/*
 * Abstract checked exception for cache loading failures, created with or without a message.
 */
package ads.mediation;

public abstract class CacheLoadException extends Exception {
    public CacheLoadException() {
    }

    public CacheLoadException(String message) {
        super(message);
    }
}
