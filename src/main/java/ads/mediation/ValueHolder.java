/*
 * Immutable wrapper around a single Payload reference.
 */
package ads.mediation;

public final class ValueHolder {
	public final Payload value;

	public ValueHolder(final Payload value) {
		this.value = value;
	}
}
