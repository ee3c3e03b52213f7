/*
 * Each binding holds two context references, set once in the constructor and exposed as final
 * public fields; NestedBinding adds no state and differs only as a subtype.
 */
package app.binding;

import template.LoopContext;
import template.RenderContext;

/**
 * The objects the binding factories build: each keeps the render and loop context it was made with.
 */
public final class Bindings {
    /**
     * Private, so the outer holder class is never instantiated.
     */
    private Bindings() {
    }

    public static class Binding {
        public final RenderContext renderContext;
        public final LoopContext loopContext;

        public Binding(RenderContext renderContext, LoopContext loopContext) {
            this.renderContext = renderContext;
            this.loopContext = loopContext;
        }

        public static class NestedBinding extends Binding {
            public NestedBinding(RenderContext renderContext, LoopContext loopContext) {
                super(renderContext, loopContext);
            }
        }
    }
}
