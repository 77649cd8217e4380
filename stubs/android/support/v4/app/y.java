// Stand-in for the Android support library's DialogFragment, in the shrunken form the app calls:
// c(Bundle) makes the dialog, b(boolean) sets cancelable, b() gives the dialog, a() dismisses.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class y extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog mDialog;
    private boolean mCancelable = true;

    public Dialog c(Bundle savedInstanceState) {
        return new Dialog(k());
    }

    public void b(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) mDialog.setCancelable(cancelable);
    }

    public Dialog b() {
        return mDialog;
    }

    /** Nothing retains its instance here. */
    public boolean s() {
        return false;
    }

    @Override
    public void g() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void a() {
        dismiss();
    }

    public void dismiss() {
        if (mFragmentManager != null) mFragmentManager.remove(this);
    }

    public void a(af manager, String tag) {
        show(manager, tag);
    }

    public void show(af manager, String tag) {
        manager.a().add(0, this, tag).a();
    }

    @Override
    View performCreateView(ViewGroup container) {
        mDialog = c(null);
        mDialog.setCancelable(mCancelable);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == mDialog) dismiss();
    }
}
