/*
 * Generic interface with type parameters T and R and no methods.
 */
package ads.mediation;

public interface Mapper<T, R> {

}
