/*
 * Dialog that shows its content inside a bottom sheet driven by a ConsentSheetBehavior. Each
 * setContentView call goes through installContent, which creates the container on first use, puts
 * the content into a sheet frame, and wires outside clicks, accessibility and touch handling. It
 * then hands the container to the base Dialog. The cancelable flag is kept in step with the
 * behavior's hideable setting, and the sheet callback turns the behavior reaching state 5 into
 * cancel().
 */
package com.velvovik.internal.consent;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pelvovex.mcpemod.R;

import java.lang.ref.WeakReference;

public final class ConsentDialog extends Dialog {
    public boolean dismissWithAnimation;
    public FrameLayout container;
    public FrameLayout coordinator;
    public FrameLayout contentContainer;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * Records whether canceledOnTouchOutside has been set explicitly or already read from the
     * theme by the outside click listener.
     */
    public boolean canceledOnTouchOutsideResolved;
    public ConsentSheetBehavior<FrameLayout> behavior;
    @NonNull
    public final ConsentSheetBehavior.SheetCallback bottomSheetCallback = new ConsentSheetBehavior.SheetCallback() {
        @Override
        public final void onSlide() {
        }

        @Override
        public final void onStateChanged(int newState) {
            if (newState == 5) {
                ConsentDialog.this.cancel();
            }
        }
    };

    public ConsentDialog(@NonNull Context context) {
        super(context, 2131952085);
    }

    public final FrameLayout installContent(@Nullable View contentView, int contentLayoutId, @Nullable ViewGroup.LayoutParams params) {
        // The container must exist first, because contentContainer and the behavior are created
        // there.
        ensureContainer();
        FrameLayout coordinator = container.findViewById(R.id.coordinator);
        // A layout id is inflated only when no view is passed; it uses the coordinator for layout
        // params but is not attached there, since the content goes into contentContainer.
        if (contentLayoutId != 0 && contentView == null) {
            contentView = getLayoutInflater().inflate(contentLayoutId, coordinator, false);
        }
        // Old content is removed first, so repeated setContentView calls replace the content
        // instead of stacking it.
        contentContainer.removeAllViews();
        if (params == null) {
            contentContainer.addView(contentView);
        } else {
            contentContainer.addView(contentView, params);
        }
        coordinator.findViewById(R.id.touch_outside).setOnClickListener(new ConsentOutsideClickListener(this));
        ViewCompat.setAccessibilityDelegate(contentContainer, new ConsentAccessibilityDelegate(this));
        // ConsentTouchBlocker returns true for every event, so touches that land on the sheet
        // frame are consumed there.
        contentContainer.setOnTouchListener(new ConsentTouchBlocker());
        return container;
    }

    public final void ensureContainer() {
        // The setup runs once per dialog; later calls find container set and return, so views and
        // the callback are not added twice.
        if (container == null) {
            container = (FrameLayout) View.inflate(getContext(), R.layout.cas_design_bottom_sheet_dialog, null);
            coordinator = container.findViewById(R.id.coordinator);
            contentContainer = new FrameLayout(container.getContext());
            behavior = new ConsentSheetBehavior<>(container.getContext());
            // -1 and -2 are match parent width and wrap content height.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            // 49 = top | center horizontal gravity
            layoutParams.gravity = 49;
            // The behavior tracks the sheet frame through a weak reference; the insets listener
            // reads it to request a layout.
            behavior.viewRef = new WeakReference<>(contentContainer);
            coordinator.addView(contentContainer, layoutParams);
            ConsentSheetBehavior<FrameLayout> behavior = this.behavior;
            ConsentSheetBehavior.SheetCallback callback = bottomSheetCallback;
            if (!behavior.callbacks.contains(callback)) {
                behavior.callbacks.add(callback);
            }
            // Hideable starts equal to cancelable, and setCancelable keeps the two in step
            // afterwards.
            this.behavior.setHideable(this.cancelable);
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(installContent(null, layoutResID, null));
    }

    @Override
    public final void setContentView(@NonNull View contentView) {
        super.setContentView(installContent(contentView, 0, null));
    }

    @Override
    public final void setContentView(@NonNull View contentView, ViewGroup.LayoutParams params) {
        super.setContentView(installContent(contentView, 0, params));
    }

    @Override
    public final void cancel() {
        // cancel may run before any content is set, so the container and behavior are created on
        // demand.
        if (this.behavior == null) {
            ensureContainer();
        }
        ConsentSheetBehavior<FrameLayout> behavior = this.behavior;
        // With animation enabled, the first call only moves the sheet to state 5 and leaves the
        // dialog open. Once the behavior reports state 5, the callback calls cancel again, which
        // now reaches super.cancel.
        if (this.dismissWithAnimation && behavior.state != 5) {
            behavior.setState(5);
        } else {
            super.cancel();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both frames are set to fit system windows only once the dialog has a window; a frame
        // that has not been created yet is skipped.
        if (getWindow() != null) {
            View container = this.container;
            if (container != null) {
                container.setFitsSystemWindows(true);
            }
            FrameLayout coordinator = this.coordinator;
            if (coordinator != null) {
                coordinator.setFitsSystemWindows(true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Colour 0 makes the status bar fully transparent.
            window.setStatusBarColor(0);
            window.addFlags(Integer.MIN_VALUE);
            if (sdkInt < 23) {
                window.addFlags(67108864);
            }
            // -1 by -1 makes the window match its parent in both directions, so the sheet is laid
            // out across the full screen.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ConsentSheetBehavior<FrameLayout> behavior = this.behavior;
        // A sheet left in state 5, for example by an animated cancel, is moved to state 4 when the
        // dialog starts again, so it is no longer in the state that cancels the dialog.
        if (behavior != null && behavior.state == 5) {
            behavior.setState(4);
        }
    }

    @Override
    public final void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // The behavior is updated only on an actual change; before ensureContainer runs only the
        // field changes, and ensureContainer applies it later.
        if (cancelable != flag) {
            cancelable = flag;
            ConsentSheetBehavior<FrameLayout> behavior = this.behavior;
            if (behavior != null) {
                behavior.setHideable(flag);
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean flag) {
        super.setCanceledOnTouchOutside(flag);
        // Enabling cancel on outside touch also turns cancelable on, as the base Dialog does; only
        // the field is written, and the behavior's hideable setting stays as it was.
        if (flag && !cancelable) {
            cancelable = true;
        }
        this.canceledOnTouchOutside = flag;
        // Marking the value resolved makes the outside click listener use it instead of reading
        // the theme attribute.
        this.canceledOnTouchOutsideResolved = true;
    }

}
