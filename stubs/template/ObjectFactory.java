// Stand-in for the template engine's object factory (a library the app's binding factories extend).
package template;

public abstract class ObjectFactory {
    public abstract Object create(RenderContext renderContext, LoopContext loopContext) throws TemplateException;
}
