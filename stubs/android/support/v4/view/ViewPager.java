// Stand-in for the Android support library's ViewPager: a(ak) sets the pages, a(dl) the listener;
// the current page's fragment is shown and the others are gone.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.ak;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private ak mAdapter;
    private dl mListener;
    private int mCurItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(ak adapter) {
        mAdapter = adapter;
        mAdapter.getPage(this, mCurItem, true);
    }

    public void a(dl listener) {
        mListener = listener;
    }

    public ak getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        if (item == mCurItem) return;
        mCurItem = item;
        mAdapter.getPage(this, item, true);
        showCurrentPage();
        if (mListener != null) mListener.b(item);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        showCurrentPage();
    }

    private void showCurrentPage() {
        for (int i = 0; mAdapter != null && i < mAdapter.b(); i++) {
            Fragment page = mAdapter.getPage(this, i, false);
            if (page != null && page.u() != null) page.u().setVisibility(i == mCurItem ? VISIBLE : GONE);
        }
    }
}
