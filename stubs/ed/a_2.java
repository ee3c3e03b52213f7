// Stand-in for dagger.Lazy under its R8 name.
package ed;

public interface a_2<T> {
    T get();
}
