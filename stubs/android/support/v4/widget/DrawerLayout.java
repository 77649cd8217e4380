// Stand-in for the Android support library's DrawerLayout: the child with a horizontal
// layout_gravity is the drawer, shown when open and gone when closed; listeners hear both.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    /** a(View) hears the drawer open, b(View) hears it close. */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);
    }

    private final List<DrawerListener> mListeners = new ArrayList<>();
    private Drawable mShadow;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        mListeners.add(listener);
    }

    public void a(DrawerListener listener) {
        mListeners.add(listener);
    }

    public void setDrawerShadow(int resId, int gravity) {
        mShadow = getContext().getDrawable(resId);
    }

    /** Closes the drawer. */
    public void i(View drawerView) {
        setDrawerOpen(false);
    }

    public boolean isDrawerOpen() {
        View drawer = findDrawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void setDrawerOpen(boolean open) {
        View drawer = findDrawer();
        if (drawer == null || isDrawerOpen() == open) return;
        drawer.setVisibility(open ? VISIBLE : GONE);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != drawer) getChildAt(i).setForeground(open ? mShadow : null);
        }
        for (DrawerListener listener : new ArrayList<>(mListeners)) {
            if (open) listener.a(drawer);
            else listener.b(drawer);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer();
        if (drawer != null) drawer.setVisibility(GONE);
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            int gravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != 0) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
