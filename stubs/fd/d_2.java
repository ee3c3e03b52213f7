// Stand-in for Dagger's InstanceFactory under its R8 name: a provider of one given instance.
package fd;

public final class d_2<T> implements c_2<T>, ed.a_2<T> {
    private final T instance;

    private d_2(T instance) {
        this.instance = instance;
    }

    /**
     * This accepts null, unlike Dagger's InstanceFactory.create, which throws on a null instance.
     */
    public static <T> d_2<T> a(T instance) {
        return new d_2<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
