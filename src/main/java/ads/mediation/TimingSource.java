/*
 * Contract for a timed operation: an adjustable timeout, an expiry check, a start time and a
 * boolean integration flag.
 */
package ads.mediation;

public interface TimingSource {
    long getTimeoutMillis();
    void setTimeoutMillis(long timeout);
    boolean isExpired();
    long getStartTime();
    boolean isSoomlaIntegrated();
}
