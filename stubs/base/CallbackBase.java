// Stand-in for the base class (a library's, under a renamed package) that app.callbacks.AbstractCallbackHandler extends.
package base;

public abstract class CallbackBase {
}
