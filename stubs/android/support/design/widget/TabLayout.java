// Stand-in for the Android design library's TabLayout: a(ViewPager) makes one tab per page title,
// and a tap selects that page.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.app.ak;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(final ViewPager pager) {
        removeAllViews();
        ak adapter = pager.getAdapter();
        for (int i = 0; i < adapter.b(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.c(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setAlpha(i == 0 ? 1f : 0.5f);
            tab.setOnClickListener(v -> {
                for (int t = 0; t < getChildCount(); t++) getChildAt(t).setAlpha(t == position ? 1f : 0.5f);
                pager.setCurrentItem(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
