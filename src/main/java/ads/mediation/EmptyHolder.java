/*
 * Final class with no fields or methods beyond the implicit constructor.
 */
package ads.mediation;

public final class EmptyHolder {

}
