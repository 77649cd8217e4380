// Stand-in for the Android support library's fragment manager, in the shrunken form the app calls:
// a(int) and a(String) find fragments, a() begins a transaction, c() pops the back stack.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.a.w;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class af {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    public static final int CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    private final w mActivity;
    private final List<Fragment> mAdded = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState;

    public af(w activity) {
        mActivity = activity;
    }

    public Fragment a(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mFragmentId == id) return mAdded.get(i);
        }
        return null;
    }

    public Fragment a(String tag) {
        return findFragmentByTag(tag);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mTag != null && mAdded.get(i).mTag.equals(tag)) return mAdded.get(i);
        }
        return null;
    }

    public Transaction a() {
        return new Transaction();
    }

    /** Nothing adds to the back stack, so there is never anything to pop. */
    public boolean c() {
        return false;
    }

    /** Adds a fragment at once and brings it to the activity's state. */
    void add(Fragment f, int containerId, String tag) {
        register(f, containerId, containerId, tag);
        moveToState(f, mState);
    }

    private void register(Fragment f, int id, int containerId, String tag) {
        f.mActivity = mActivity;
        f.mFragmentManager = this;
        f.mFragmentId = id;
        f.mContainerId = containerId;
        f.mTag = tag;
        mAdded.add(f);
    }

    void remove(Fragment f) {
        if (mAdded.remove(f)) moveToState(f, 0);
    }

    /** Inflates a layout's fragment tag: the fragment's view stands under the tag's id. */
    public View inflate(View parent, Context context, AttributeSet attrs) {
        String name = attrs.getAttributeValue(ANDROID_NS, "name");
        Fragment f;
        try {
            f = (Fragment) context.getClassLoader().loadClass(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate fragment " + name, e);
        }
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        register(f, id, 0, attrs.getAttributeValue(ANDROID_NS, "tag"));
        moveToState(f, CREATED);
        f.mView = f.performCreateView((ViewGroup) parent);
        f.mView.setId(id);
        moveToState(f, mState);
        return f.mView;
    }

    /** Called by the activity as it moves through its own lifecycle. */
    public void dispatch(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mAdded)) moveToState(f, state);
    }

    private void moveToState(Fragment f, int state) {
        while (f.mState < state) {
            switch (++f.mState) {
                case CREATED:
                    f.a((Activity) mActivity);
                    f.a((Bundle) null);
                    break;
                case VIEW_CREATED:
                    if (f.mView == null) {
                        ViewGroup container = f.mContainerId == 0 ? null : (ViewGroup) mActivity.findViewById(f.mContainerId);
                        f.mView = f.performCreateView(container);
                        if (f.mView != null && container != null) container.addView(f.mView);
                    }
                    f.d((Bundle) null);
                    break;
                case RESUMED:
                    f.v();
                    break;
            }
        }
        while (f.mState > state) {
            switch (f.mState--) {
                case RESUMED:
                    f.w();
                    break;
                case STARTED:
                    f.x();
                    break;
                case VIEW_CREATED:
                    f.g();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                case CREATED:
                    f.d();
                    f.mActivity = null;
                    break;
            }
        }
    }

    /** Runs after the current step, as the real commit does. */
    public class Transaction {
        private int mContainerId;
        private Fragment mFragment;
        private String mTag;
        private boolean mReplace;

        public Transaction b(int containerId, Fragment fragment, String tag) {
            mReplace = true;
            return add(containerId, fragment, tag);
        }

        Transaction add(int containerId, Fragment fragment, String tag) {
            mContainerId = containerId;
            mFragment = fragment;
            mTag = tag;
            return this;
        }

        public void a() {
            mHandler.post(() -> {
                if (mReplace) {
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old.mContainerId == mContainerId) remove(old);
                    }
                }
                af.this.add(mFragment, mContainerId, mTag);
            });
        }
    }
}
