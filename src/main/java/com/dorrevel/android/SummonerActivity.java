package com.dorrevel.android;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.dl;
import android.support.v7.a.a;
import android.view.MenuItem;

import com.dorrevel.android.data.dto.rtmp.SummonerInfo;

/**
 * Shows one summoner in a tabbed pager. The summoner comes from the "summoner_info_argument"
 * extra, which must be present.
 */
public class SummonerActivity extends BaseActivity {

	private SummonerPagerAdapter pagerAdapter;
	
	SummonerInfo summonerInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summoner);
        
		// A missing extra or missing nested data causes a failure below when the title is built.
		summonerInfo = (SummonerInfo) getIntent().getExtras().getSerializable("summoner_info_argument");
	
		final a actionBar = g();
		if (actionBar != null) {
			actionBar.a(summonerInfo.publicSummonerData.summoner.name);
			// Formats as the localized level label, a space, then the number. For example, level
			// 30 gives "<label> 30".
			actionBar.b(String.format("%s %d", getString(R.string.level),
					summonerInfo.publicSummonerData.summonerLevelAndPoints.summonerLevel));
			// Enabling Up navigation
			actionBar.a(true);
		}
        
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);        
		pagerAdapter = new SummonerPagerAdapter(this, f());
        viewPager.a(pagerAdapter);
       
        final ViewPager pager = viewPager;
        pager.a(new dl() {
        	@Override
        	public void a(int position, float positionOffset, int positionOffsetPixels) {
        		// Nothing
        	}
			@Override
			public void a(int state) {
				// Nothing
			}
			
			@Override
			public void b(int position) {
				// Real-time data is fetched only for position 3. The cast assumes the adapter
				// always puts a SummonerLiveFragment there.
				if (position == 3) {
					final SummonerLiveFragment liveFragment = (SummonerLiveFragment) f().a(
				       		getSwitcherTag(pager.getId(), position));
					liveFragment.fetchRealTimeData();
				}
			}
        });
        
        TabLayout slidingTabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.a(pager);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			if (!f().c()) {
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
        // For pager id 7 and position 3, this returns "android:switcher:7:3".
        return "android:switcher:" + viewPagerId + ":" + id;
    }
    
}
