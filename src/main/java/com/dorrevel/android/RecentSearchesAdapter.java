/*
 * Feeds a ListView with the recently searched summoners kept in the application's summoner data,
 * one row per entry showing the profile icon, name and region. The list reference is taken from
 * the application object when the adapter is built and taken again by refresh(), which then
 * notifies the view so that every row is rebuilt. Row positions map straight to list indices, and
 * the item id is the position itself.
 */
package com.dorrevel.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrevel.android.data.SearchedSummoner;
import com.loopj.android.image.SmartImageView;

import java.util.List;
import java.util.Locale;

class RecentSearchesAdapter extends BaseAdapter {

    /**
     * getCount, getItem and getView all index into this reference, so refresh() replaces it
     * whenever the application's list may have changed.
     */
    List<SearchedSummoner> summoners;

    private Context context;

    public RecentSearchesAdapter(Context context) {
        this.context = context;
        this.summoners = ((DorreVelApplication) this.context.getApplicationContext()).getDataDragon().getSummonerData().getSummoners();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = convertView;
        // A recycled row from the ListView is reused as is, and a new one is inflated only when
        // none is supplied; attachToRoot is false because the ListView adds the row itself.
        if (v == null) {
            v = inflater.inflate(com.dorrevel.android.R.layout.view_searched_summoner, parent, false);
        }

        SearchedSummoner searchedSummoner = summoners.get(position);

        // Summoner Icon
        SmartImageView summonerIcon = (SmartImageView) v.findViewById(com.dorrevel.android.R.id.summoner_icon_iv);
        // Locale.US keeps %d in ASCII digits whatever the device locale, so the URL stays well
        // formed; for example, icon id 7 gives icon_7.png.
        summonerIcon.setImageUrl(String.format(Locale.US, "http://data.iconhost.example/current/icons/icon_%d.png", searchedSummoner.getIconId()));

        // Summoner name
        TextView summonerName = (TextView) v.findViewById(com.dorrevel.android.R.id.summoner_name_tv);
        summonerName.setText(searchedSummoner.getSummonerName());

        // Summoner region
        TextView summonerRegion = (TextView) v.findViewById(com.dorrevel.android.R.id.summoner_region_tv);
        summonerRegion.setText(searchedSummoner.getRegion());

        return v;
    }

    @Override
    public Object getItem(int position) {
        return summoners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getCount() {
        return summoners.size();
    }

    /**
     * Takes the list from the application again and calls notifyDataSetChanged, so the ListView
     * asks again for the count and the rows.
     */
    public void refresh() {
        this.summoners = ((DorreVelApplication) this.context.getApplicationContext()).getDataDragon().getSummonerData().getSummoners();
        notifyDataSetChanged();
    }

}
