/*
 * Shows an about screen whose text views each open a fixed web page, mail address or share page
 * through the platform's view intent, and whose version line shows the installed package's version
 * name. onCreateView inflates the layout, gives each view a click listener that hands its URI to
 * go, then fills in the version text.
 */
package com.dorrevel.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutFragment extends Fragment {

  /**
   * Takes no arguments because the fragment keeps no state, which also lets the framework recreate
   * it through the public empty constructor.
   */
  public static AboutFragment newInstance() {
    return new AboutFragment();
  }

  public AboutFragment() {
    // Required empty constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_about, container, false);

    TextView statusTv = (TextView) view.findViewById(R.id.help_status_tv);
    // The listeners differ only in the URI they pass to go; each id must exist in fragment_about,
    // or the setOnClickListener call that follows fails on a null view.
    statusTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        go("http://status.app.example/");
      }
    });
    TextView emailTv = (TextView) view.findViewById(R.id.help_email_tv);
    emailTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A mailto URI makes the view intent resolve to a mail app rather than a browser.
        go("mailto:support@mail.example");
      }
    });
    TextView twitterTv = (TextView) view.findViewById(R.id.help_twitter_tv);
    twitterTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        go("https://twitter.com/example_dev");
      }
    });
    TextView googlePlayTv = (TextView) view.findViewById(R.id.help_google_play_tv);
    googlePlayTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        go("https://play.google.com/store/apps/details?id=com.dorrevel.android");
      }
    });
    TextView websiteTv = (TextView) view.findViewById(R.id.about_website_tv);
    websiteTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        go("http://www.app.example/");
      }
    });
    TextView shareFbTv = (TextView) view.findViewById(R.id.about_share_facebook_tv);
    shareFbTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The share URIs carry the store page as a query parameter and a prefilled text written
        // with percent escapes, such as %20 for a space and %23 for a hash sign; Uri.parse keeps
        // these escapes as written.
        go("https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=com.dorrevel.android&title=League%20of%20Asia%20app");
      }
    });
    TextView shareGpTv = (TextView) view.findViewById(R.id.about_share_googleplus_tv);
    shareGpTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        go("https://plus.google.com/share?url=https://play.google.com/store/apps/details?id=com.dorrevel.android");
      }
    });
    TextView shareTwTv = (TextView) view.findViewById(R.id.about_share_twitter_tv);
    shareTwTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        go("https://twitter.com/share?url=https://play.google.com/store/apps/details?id=com.dorrevel.android&text=Check%20out%20the%20%23LoA%20app%21%20%40example_dev");
      }
    });

    // Get version
    String version;
    try {
      // Flags 0 asks for only the basic package record, which is enough for versionName; the catch
      // covers the checked case of the package name not being found.
      PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
      version = pInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("AboutDialog", "Package name not found!");
      // A placeholder keeps the version line readable when the lookup fails.
      version = "?.?.?";
    }
    TextView versionTv = (TextView) view.findViewById(R.id.about_version_tv);
    // Joins the localized label and the version with one space, e.g. a label of Version and a name
    // of 1.4.2 give Version 1.4.2.
    versionTv.setText(String.format("%s %s", getString(R.string.version), version));

    return view;
  }

  // Opens the given link in a matching app
  private void go(String url) {
    // Starts an ACTION_VIEW intent; when no installed app handles the URI, nothing opens.
    try {
      getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (ActivityNotFoundException ignored) {
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

}
