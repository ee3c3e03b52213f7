/*
 * Single-method callback that receives a String message to report.
 */
package ads.mediation;

public interface StringConsumer { void report(String message); }
