// Stand-in for Dagger's DoubleCheck under its R8 name: a provider that asks its delegate once and keeps the value.
package fd;

public final class b_2<T> implements gd.a_2<T>, ed.a_2<T> {
    private static final Object UNSET = new Object();
    private gd.a_2<T> provider;
    private volatile Object instance = UNSET;

    public b_2(gd.a_2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    // Dagger's DoubleCheck checks whether a recursive call already stored a
                    // different instance; this stub does not.
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static gd.a_2 a(gd.a_2 delegate) {
        return delegate instanceof b_2 ? delegate : new b_2(delegate);
    }
}
