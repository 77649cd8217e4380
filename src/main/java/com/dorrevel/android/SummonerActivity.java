/*
 * Shows one summoner's profile as a set of tabbed pages. The summoner arrives in the
 * "summoner_info_argument" extra and fills the action bar title and level subtitle. A ViewPager
 * backed by SummonerPagerAdapter holds the pages, with a TabLayout bound to it. Live game data is
 * fetched only when the page at position 3 is selected, by finding that fragment through the tag
 * the pager adapter gives it.
 */
package com.dorrevel.android;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.dorrevel.android.data.dto.rtmp.SummonerInfo;

public class SummonerActivity extends BaseActivity {

	private SummonerPagerAdapter pagerAdapter;
	
	SummonerInfo summonerInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summoner);
        
		// getExtras() and the cast are not checked, so the extra must be present and be a
		// SummonerInfo.
		summonerInfo = (SummonerInfo) getIntent().getExtras().getSerializable("summoner_info_argument");
	
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(summonerInfo.publicSummonerData.summoner.name);
			// The subtitle joins the localized level label and the number with a space, so level
			// 30 gives the label followed by " 30".
			actionBar.setSubtitle(String.format("%s %d", getString(R.string.level),
					summonerInfo.publicSummonerData.summonerLevelAndPoints.summonerLevel));
			// Enabling Up navigation
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
        
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);        
		pagerAdapter = new SummonerPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
       
        final ViewPager pager = viewPager;
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        	@Override
        	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        		// Nothing
        	}
			@Override
			public void onPageScrollStateChanged(int state) {
				// Nothing
			}
			
			@Override
			public void onPageSelected(int position) {
				// Position 3 is taken to be a SummonerLiveFragment; the cast fails if the adapter
				// puts another fragment there, and the lookup depends on that fragment already
				// being added.
				if (position == 3) {
					final SummonerLiveFragment liveFragment = (SummonerLiveFragment) getSupportFragmentManager().findFragmentByTag(
				       		getSwitcherTag(pager.getId(), position));
					liveFragment.fetchRealTimeData();
				}
			}
        });
        
        TabLayout slidingTabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setupWithViewPager(pager);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			if (!getSupportFragmentManager().popBackStackImmediate()) {
                finish();
            }
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}
	
    /**
     * Returns the tag that the pager adapter has set on its instantiated fragments.
     * @param viewPagerId The ViewPager's ID.
     * @param id The position within the pager adapter of the fragment.
     * @return tag that the pager adapter has set on its instantiated fragment.
     */
    static String getSwitcherTag(int viewPagerId, int id) {
        // For a pager with id 42 and position 3 this builds "android:switcher:42:3".
        return "android:switcher:" + viewPagerId + ":" + id;
    }
    
}
