/*
 * Subtype of MapProvider that adds no members of its own.
 */
package ads.mediation;

public interface TrackableItem extends MapProvider {}
