// Stand-in for Dagger's internal Factory under its R8 name: a provider.
package fd;

public interface c_2<T> extends gd.a_2<T> {
}
