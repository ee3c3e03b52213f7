/*
 * A MapProvider subtype that adds no members of its own.
 */
package ads.mediation;

public interface HeaderSource extends MapProvider {
}
