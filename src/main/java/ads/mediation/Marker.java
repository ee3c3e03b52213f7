/*
 * Empty marker interface; implementing it adds no methods to a type.
 */
package ads.mediation;

public interface Marker {}
