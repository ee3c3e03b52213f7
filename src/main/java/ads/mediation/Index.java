/*
 * Immutable holder for a single int index.
 */
package ads.mediation;

public final class Index {
	public final int index;

	public Index(int idx) {
		this.index = idx;
	}
}
