/*
 * Supplies four summoner pages to a view pager: summary, recent matches, ranked stats and live.
 * Each page is built from the activity's current summonerInfo, and titles are uppercased in the
 * default locale.
 */
package com.dorrevel.android;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Locale;

public class SummonerPagerAdapter extends FragmentPagerAdapter {

  final SummonerActivity summonerActivity;

  public SummonerPagerAdapter(SummonerActivity summonerActivity, FragmentManager fm) {
    super(fm);
    this.summonerActivity = summonerActivity;
  }

  @Override
  public Fragment getItem(int position) {
    // Instantiate the fragment for the given page.
    Fragment fragment;
    // Positions outside 1 to 3 fall through to the summary page, so an unexpected index still
    // yields a fragment rather than null.
    switch (position) {
      case 1:
        fragment = RecentMatchesFragment.newInstance(summonerActivity.summonerInfo);
        break;
      case 2:
        fragment = SummonerRankedStatsFragment.newInstance(summonerActivity.summonerInfo);
        break;
      case 3:
        fragment = SummonerLiveFragment.newInstance(summonerActivity.summonerInfo);
        break;
      case 0:
      default:
        fragment = SummonerSummaryFragment.newInstance(summonerActivity.summonerInfo);
        break;
    }
    return fragment;
  }

  /**
   * The count must match the cases in getItem and getPageTitle; raising it alone would add extra
   * summary pages without titles.
   */
  @Override
  public int getCount() {
    // Show 4 total pages.
    return 4;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    Locale l = Locale.getDefault();
    switch (position) {
      case 0:
        return summonerActivity.getString(R.string.tab_summary).toUpperCase(l);
      case 1:
        return summonerActivity.getString(R.string.tab_recent_matches).toUpperCase(l);
      case 2:
        return summonerActivity.getString(R.string.tab_ranked_stats).toUpperCase(l);
      case 3:
        return summonerActivity.getString(R.string.tab_live).toUpperCase(l);
    }
    // Reached only for positions outside 0 to 3.
    return null;
  }
}
