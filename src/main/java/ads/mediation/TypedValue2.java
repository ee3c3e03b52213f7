/*
 * Empty generic interface parameterized by a value type V; declares no methods.
 */
package ads.mediation;

public interface TypedValue2<V> {}
