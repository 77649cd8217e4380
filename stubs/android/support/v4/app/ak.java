// Stand-in for the Android support library's FragmentPagerAdapter, in the shrunken form the app
// calls: a(int) makes a page's fragment, b() counts the pages, c(int) titles a page.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class ak {
    private final af mFragmentManager;

    public ak(af fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return null;
    }

    /** The page's fragment, tagged by pager id and position; made and added when asked to. */
    public Fragment getPage(ViewGroup pager, int position, boolean create) {
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        Fragment f = mFragmentManager.a(tag);
        if (f == null && create) {
            f = a(position);
            mFragmentManager.add(f, pager.getId(), tag);
        }
        return f;
    }
}
