/*
 * Receives an error as a code string plus a message string.
 */
package ads.mediation;

public interface ErrorListener {
    void onError(String code, String message);
}
