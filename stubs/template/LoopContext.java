// Stand-in for the template engine's loop context: the index of the current item of a loop.
package template;

public class LoopContext {
    public int index;
}
