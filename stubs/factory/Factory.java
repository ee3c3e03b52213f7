// Stand-in for the dependency-injection Factory (Dagger's, renamed package) that app/factories and androidx/activity/b0_2 implement.
package factory;

public interface Factory extends gd.a_2<Object> {
    Object get();

    /** A new product for each call. */
    default Product create() {
        return new Product();
    }
}
