// Stand-in for kotlin.jvm.internal.Lambda under its R8 name, which the view-tree lambdas of androidx/activity extend.
package kotlin.jvm.internal;

public abstract class l_2 extends Lambda<Object> {
    public l_2(int arity) {
        super(arity);
    }
}
