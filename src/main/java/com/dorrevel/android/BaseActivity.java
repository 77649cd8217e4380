/*
 * Base for the app's activities: on creation it sends any subclass other than TitleActivity back
 * to TitleActivity when the application's data dragon is not loaded. On each resume it reports a
 * screen view, named after the concrete class, to the application's analytics tracker.
 */
package com.dorrevel.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorrevel.android.data.DataDragon;

public class BaseActivity extends AppCompatActivity {

  /**
   * Set when onCreate has redirected and finished the activity, so subclasses can check it and
   * skip their own setup.
   */
  protected boolean redirectedToTitle = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Redirect to title if data dragon is not loaded properly
    DataDragon dataDragon = ((DorreVelApplication) getApplication()).getDataDragon();
    if (!(this instanceof TitleActivity) && !dataDragon.isLoaded()) {
      Intent intent = new Intent(this, TitleActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
      redirectedToTitle = true;
    }

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Get tracker
    com.google.android.gms.analytics.Tracker t = ((DorreVelApplication) getApplication()).getTracker();
    t.setScreenName(this.getClass().getName());
    t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
  }

}
