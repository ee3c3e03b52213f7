// Stand-in for the template engine's render context: the values a template is rendered with.
package template;

import java.util.HashMap;
import java.util.Map;

public class RenderContext {
    public final Map<String, Object> values = new HashMap<>();
}
