// Stand-in for the Android support library's action bar, in the shrunken form the app calls, over
// the platform's own: a(boolean) home as up, b(boolean) home button, a(String) title, b(String)
// subtitle, c() themed context.
package android.support.v7.a;

import android.app.ActionBar;
import android.content.Context;

public class a {
    private final ActionBar mActionBar;

    a(ActionBar actionBar) {
        mActionBar = actionBar;
    }

    public void a(boolean showHomeAsUp) {
        mActionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void b(boolean enabled) {
        mActionBar.setHomeButtonEnabled(enabled);
    }

    public void a(String title) {
        mActionBar.setTitle(title);
    }

    public void b(String subtitle) {
        mActionBar.setSubtitle(subtitle);
    }

    public Context c() {
        return mActionBar.getThemedContext();
    }
}
