/*
 * Slides the splash view up into place the first time the observed view is laid out with non-zero
 * height. It starts at 1.05 times top plus bottom and decelerates to 0 over the duration given in
 * resources. It then unregisters itself and sets the activity's b to true.
 */
package ads.mediation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.fyber.fairbid.sdk.R;
import com.fyber.fairbid.sdk.testsuite.views.TestSuiteActivity;

public final class SplashSlideInListener implements View.OnLayoutChangeListener {
    public final TestSuiteActivity activity;
    public final View splashView;

    public SplashSlideInListener(TestSuiteActivity testSuiteActivity, View view) {
        this.activity = testSuiteActivity;
        this.splashView = view;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero-height layout is skipped and the listener stays registered, so it waits for a
        // layout that has height.
        if (top == bottom) {
            return;
        }
        view.setVisibility(0);
        // The start offset, in pixels, is taken from top plus bottom. For example, top 0 and
        // bottom 1000 start the splash 1050 below its resting place.
        float[] fArr = {(top + bottom) * 1.05f, 0.0f};
        ObjectAnimator duration = ObjectAnimator.ofFloat(this.splashView, "translationY", fArr).setDuration(this.activity.getResources().getInteger(R.integer.fb_splash_screen_slide_in_duration));
        duration.setInterpolator(new DecelerateInterpolator());
        duration.start();
        // Removing the listener here means the animation runs only once, even if the layout
        // changes again.
        view.removeOnLayoutChangeListener(this);
        this.activity.b = true;
    }
}
