// Stand-in for the template engine's failure type.
package template;

public class TemplateException extends Exception {
    public TemplateException(String message) {
        super(message);
    }
}
