// Stand-in for the Android support library's ActionBarDrawerToggle: the action bar's home item
// opens or closes the drawer, and its description follows the drawer's state.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    protected final Activity mActivity;
    private final DrawerLayout mDrawerLayout;
    private final int mOpenDescRes;
    private final int mCloseDescRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
                                 int closeDrawerContentDescRes) {
        mActivity = activity;
        mDrawerLayout = drawerLayout;
        mOpenDescRes = openDrawerContentDescRes;
        mCloseDescRes = closeDrawerContentDescRes;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home) return false;
        mDrawerLayout.setDrawerOpen(!mDrawerLayout.isDrawerOpen());
        return true;
    }

    @Override
    public void a(View drawerView) {
        setDescription(mCloseDescRes);
    }

    @Override
    public void b(View drawerView) {
        setDescription(mOpenDescRes);
    }

    private void setDescription(int resId) {
        ActionBar actionBar = mActivity.getActionBar();
        if (actionBar != null) actionBar.setHomeActionContentDescription(resId);
    }
}
