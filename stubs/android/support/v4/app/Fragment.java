// Stand-in for the Android support library's Fragment, in the shrunken form the app calls: each
// lifecycle step has a one-letter name whose default runs the usual name, so a fragment may
// override either.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.a.w;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    w mActivity;
    af mFragmentManager;
    Bundle mArguments;
    String mTag;
    int mFragmentId;
    int mContainerId;
    View mView;
    int mState;

    public final w k() { return mActivity; }
    public final w getActivity() { return mActivity; }
    public final Resources l() { return getResources(); }
    public final Resources getResources() { return mActivity.getResources(); }
    public final af m() { return mFragmentManager; }
    public final af getFragmentManager() { return mFragmentManager; }
    public final Bundle j() { return mArguments; }
    public final Bundle getArguments() { return mArguments; }
    public void g(Bundle args) { mArguments = args; }
    public void setArguments(Bundle args) { mArguments = args; }
    public final String a(int resId) { return getResources().getString(resId); }
    public final String getString(int resId) { return getResources().getString(resId); }
    public final boolean o() { return mActivity != null && mState > 0; }
    public final boolean q() {
        return o() && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }
    public final View u() { return mView; }
    public final View getView() { return mView; }
    public final String i() { return mTag; }
    /** No fragment here adds menu items, so there is nothing to record. */
    public void e(boolean hasMenu) { }

    public void a(Activity activity) { onAttach(activity); }
    public void onAttach(Activity activity) { }
    public void a(Bundle savedInstanceState) { }
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
    public void d(Bundle savedInstanceState) { }
    public void v() { onResume(); }
    public void onResume() { }
    public void w() { onPause(); }
    public void onPause() { }
    public void x() { onStop(); }
    public void onStop() { }
    public void g() { }
    public void d() { }

    /** Makes the fragment's view for the manager; a dialog fragment shows its dialog instead. */
    View performCreateView(ViewGroup container) {
        return a(mActivity.getLayoutInflater(), container, null);
    }
}
