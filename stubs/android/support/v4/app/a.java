// Stand-in for the Android support library's v4 drawer toggle, in the shrunken form the app calls:
// the v7 toggle with a drawer image that a() puts on the action bar's home item.
package android.support.v4.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;

public class a extends ActionBarDrawerToggle {
    private final int mDrawerImageRes;

    public a(Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes,
             int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        mDrawerImageRes = drawerImageRes;
    }

    public void a() {
        ActionBar actionBar = mActivity.getActionBar();
        if (actionBar != null) actionBar.setHomeAsUpIndicator(mDrawerImageRes);
    }
}
