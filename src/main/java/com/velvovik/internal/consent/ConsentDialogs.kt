/*
 * Factories for the consent UI. createBottomSheetDialog builds and configures the Material bottom
 * sheet entirely through reflection. If that class or one of its methods is missing, the call
 * throws, and ConsentDialogPlatform.showDialog catches this to fall back to ConsentDialog.
 */
package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import com.velvovik.internal.NotInlineFunction
import com.pelvovex.mcpemod.R

internal object ConsentDialogs {

    @NotInlineFunction
    fun createUmpPlatform(context: Context): ConsentPlatform = UmpConsentPlatform(context)

    fun createBottomSheetDialog(context: Context): Dialog {
        val classDialog = Class.forName("com.google.android.material.bottomsheet.BottomSheetDialog")
        val constructor = classDialog.getConstructor(Context::class.java)
        val dialog = constructor.newInstance(context) as Dialog
        classDialog.getMethod("setCancelable", Boolean::class.java)
            .invoke(dialog, false)
        classDialog.getMethod("setDismissWithAnimation", Boolean::class.java)
            .invoke(dialog, true)
        classDialog.getMethod("setContentView", Int::class.java)
            .invoke(dialog, R.layout.cas_consent_layout)
        // The behavior object comes from getBehavior and is configured through its own runtime
        // class, because its type is never referenced directly.
        val behavior = classDialog.getMethod("getBehavior").invoke(dialog)
        // Behavior.setDraggable(false)
        behavior::class.java.getMethod("setDraggable", Boolean::class.java)
            .invoke(behavior, false)
        // Behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior::class.java.getMethod("setState", Int::class.java)
            .invoke(behavior, 3)
        return dialog
    }
}
