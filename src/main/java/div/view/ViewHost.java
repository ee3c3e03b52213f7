/*
 * Contract for an object that owns a View: it takes a binding state with a flag, a focused id and
 * a variable name, and exposes its expression resolver.
 */
package div.view;

import android.view.View;

import androidx.annotation.NonNull;

import expressions.ExpressionResolver;

import binding.BindingState;

public interface ViewHost {
    void bindState(@NonNull BindingState bindingState, boolean flag);

    void setFocusedId(@NonNull String str);

    void setVariableName(@NonNull String str);

    @NonNull
    ExpressionResolver getExpressionResolver();

    @NonNull
    View getView();
}
