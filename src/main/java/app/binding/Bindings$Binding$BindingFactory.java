/*
 * Builds a fresh Bindings.Binding from the given render and loop contexts on every create call, so
 * no instance is shared.
 */
package app.binding;

import template.LoopContext;
import template.ObjectFactory;
import template.RenderContext;
import template.TemplateException;

public final class Bindings$Binding$BindingFactory extends ObjectFactory {
    @Override
    public final Object create(RenderContext renderContext, LoopContext loopContext) throws TemplateException {
        return new Bindings.Binding(renderContext, loopContext);
    }
}
