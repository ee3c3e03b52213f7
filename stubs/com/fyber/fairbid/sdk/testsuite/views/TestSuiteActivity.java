// Stand-in for the FairBid SDK test-suite activity: the host of the project's test-suite screens (fragments in R.id.fragment_frame).
package com.fyber.fairbid.sdk.testsuite.views;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.fyber.fairbid.FairBid;
import com.fyber.fairbid.sdk.R;

public class TestSuiteActivity extends Activity {
    /** Set once the splash view has started sliding in. */
    public boolean b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.fyber.fairbid.internal.e_2.a.testSuiteContext.a(this);
        setContentView(R.layout.fb_activity_test_suite);
        if (savedInstanceState == null) {
            ads.mediation.TestSuiteFragment main = new ads.mediation.TestSuiteFragment();
            Bundle arguments = new Bundle();
            arguments.putString("FB_APPID", FairBid.getAppId());
            arguments.putString("opening_method", getIntent().getStringExtra("opening_method"));
            main.setArguments(arguments);
            getFragmentManager().beginTransaction().replace(R.id.fragment_frame, main, "TestSuiteFragment").commit();
        }
    }

    /** Goes back to the previous screen, or closes the test suite from its first one. */
    public void showPreviousFragment() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /** EventBus messages addressed to the activity: none changes it, each is consumed. */
    public static boolean a(TestSuiteActivity activity, Message message) {
        return true;
    }

    @Override
    public void onBackPressed() {
        showPreviousFragment();
    }
}
