// Stand-in for the Android support library's ViewPager page listener, in the shrunken form the app
// calls: a(int, float, int) scrolled, a(int) scroll state, b(int) page selected.
package android.support.v4.view;

public interface dl {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void a(int state);

    void b(int position);
}
