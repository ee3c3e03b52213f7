// Stand-in for Dagger's DelegateFactory under its R8 name: a provider whose delegate c is set once, later.
package fd;

public final class a_2<T> implements c_2<T> {
    /**
     * This field can be assigned again at any time, unlike Dagger's DelegateFactory, whose
     * setDelegate throws IllegalStateException when a delegate is already set.
     */
    public gd.a_2<T> c;

    @Override
    public T get() {
        if (c == null) throw new IllegalStateException();
        return c.get();
    }
}
