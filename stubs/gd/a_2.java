// Stand-in for javax.inject.Provider under its R8 name (Dagger), which app/di's factories implement and read.
package gd;

public interface a_2<T> extends provider.Provider<T> {
    T get();
}
