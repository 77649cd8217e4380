// Stand-in for the Android support library's AppCompatActivity, in the shrunken form the app
// calls: an Activity that hosts fragments and runs their lifecycle with its own. f() gives its
// fragment manager, g() its action bar, d() invalidates the options menu.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.af;
import android.util.AttributeSet;
import android.view.View;

public class w extends Activity {
    private final af mFragments = new af(this);

    public af f() {
        return mFragments;
    }

    public af getSupportFragmentManager() {
        return mFragments;
    }

    public a g() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    public void d() {
        invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) return mFragments.inflate(parent, context, attrs);
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatch(af.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.dispatch(af.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatch(af.RESUMED);
    }

    @Override
    protected void onPause() {
        mFragments.dispatch(af.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mFragments.dispatch(af.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mFragments.dispatch(0);
        super.onDestroy();
    }
}
