/*
 * A TimedAdUnit built from start and end values, with null as the third argument.
 */
package ads.mediation;

public final class TimeRange extends TimedAdUnit {
    public TimeRange(long start, long end) {
        super(start, end, null);
    }
}
