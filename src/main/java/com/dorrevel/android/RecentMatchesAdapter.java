/*
 * Binds each game in the owning fragment's games list to one recent-match row, showing champion
 * images, summoner spells, the win or loss outcome, queue, date, KDA, gold, creeps and seven item
 * slots. It holds no data of its own and reads the fragment's games, championData, itemData,
 * summonerSpellData and summonerInfo on every call, so the fragment must set them before the list
 * asks for rows. Taps on the champion icon, the row background and the item slots start
 * ChampionActivity, MatchDetailsActivity and ItemActivity, passing ids or objects as intent
 * extras.
 */
package com.dorrevel.android;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevel.android.data.MatchStats;
import com.dorrevel.android.data.QueueTypeHelper;
import com.dorrevel.android.data.dto.rtmp.PlayerGameStats;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class RecentMatchesAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Owning fragment, used for its data fields, strings and the activity that starts the detail
	 * screens.
	 */
	final RecentMatchesFragment fragment;

	/**
	 * The first argument is the owning fragment despite its name; the second is only used to look
	 * up the layout inflater.
	 */
	public RecentMatchesAdapter(RecentMatchesFragment context, Context c) {
		this.fragment = context;
		this.context = c;

	}

	// fill a recent match row for each game referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		// if convertView is null, then we need to make a new one!
		// otherwise, convertView is a recycled view, so just reset its content
		// and return it
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflates with the parent for layout params but attachToRoot false, since ListView
		// attaches the row itself; a recycled row skips this and is rebound below.
		if (convertView == null) { 
			convertView = inflater.inflate(R.layout.view_recent_match, parent,
					false);
		} 
		
		// Indexes the fragment's list directly; getCount returns 0 for a null list, so ListView
		// does not call this then.
		final PlayerGameStats game = fragment.games.get(position);
		Resources resources = fragment.getActivity().getResources();
		// A null entry returns the row without binding any of its views.
		if(game!= null) {
			ImageView championIconView = (ImageView) convertView.findViewById(R.id.match_champion_icon_iv);
			ImageView championPortraitView = (ImageView) convertView.findViewById(R.id.match_background_champion_image);
			// The same champion bitmap fills both the small icon and the large background
			// portrait.
			championIconView.setImageBitmap(fragment.championData.getChampionImage((int)game.championId, fragment.getActivity()));
			championPortraitView.setImageBitmap(fragment.championData.getChampionImage((int)game.championId, fragment.getActivity()));
			ViewGroup.LayoutParams lp = championPortraitView.getLayoutParams();
			// Portrait width is the whole screen width divided by 1.65 and truncated, e.g. 1080 px
			// gives 654 px, regardless of the row's own width.
			lp.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels / 1.65);
			championPortraitView.setLayoutParams(lp);
			
			// The game is final so the listener captures this row's game; the champion id goes out
			// as the extra.
			championIconView.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					Intent intent = new Intent(fragment.getActivity(), ChampionActivity.class);
					intent.putExtra("champion_id_argument", game.championId);
					fragment.getActivity().startActivity(intent);
				}
			});
			
			ImageView spell1View = (ImageView) convertView.findViewById(R.id.match_summoner_spell_1_iv);
			spell1View.setImageBitmap(fragment.summonerSpellData.getSummonerSpellImage(game.spell1, fragment.getActivity()));
			
			ImageView spell2View = (ImageView) convertView.findViewById(R.id.match_summoner_spell_2_iv);
			spell2View.setImageBitmap(fragment.summonerSpellData.getSummonerSpellImage(game.spell2, fragment.getActivity()));
			
			// Stats derived from the game; its win flag picks the outcome text, color and title
			// backgrounds below.
			MatchStats gameStats = MatchStats.getMatchStats(game);
			TextView matchOutcomeView = (TextView) convertView.findViewById(R.id.match_outcome_tv);
			TextView kdaTitleView = (TextView) convertView.findViewById(R.id.match_kda_title_tv);
			TextView goldTitleView = (TextView) convertView.findViewById(R.id.match_gold_title_tv);
			TextView creepsTitleView = (TextView) convertView.findViewById(R.id.match_creeps_title_tv);
			TextView dateTitleView = (TextView) convertView.findViewById(R.id.match_date_title_tv);
			FrameLayout leftView = (FrameLayout) convertView.findViewById(R.id.match_list_item_bg);
			RelativeLayout matchListTopView = (RelativeLayout) convertView.findViewById(R.id.match_list_item_content);
			// Both branches set all four title backgrounds, so a recycled row from a game with the
			// other outcome is fully reset.
			if(gameStats.win) {
				matchOutcomeView.setText(fragment.getString(R.string.win));
				matchOutcomeView.setTextColor(resources.getColor(R.color.win_green));
				kdaTitleView.setBackgroundResource(R.drawable.stat_name_with_radius_win);
				goldTitleView.setBackgroundResource(R.drawable.stat_name_with_radius_win);
				creepsTitleView.setBackgroundResource(R.drawable.stat_name_with_radius_win);
				dateTitleView.setBackgroundResource(R.drawable.stat_name_with_radius_win);
			} else {
				matchOutcomeView.setText(fragment.getString(R.string.loss));
				matchOutcomeView.setTextColor(resources.getColor(R.color.loss_red));
				kdaTitleView.setBackgroundResource(R.drawable.stat_name_with_radius_loss);
				goldTitleView.setBackgroundResource(R.drawable.stat_name_with_radius_loss);
				creepsTitleView.setBackgroundResource(R.drawable.stat_name_with_radius_loss);
				dateTitleView.setBackgroundResource(R.drawable.stat_name_with_radius_loss);
			}
			
			// Tapping the row background opens the match details with the full game and the
			// fragment's summoner info.
			leftView.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					Intent intent = new Intent(fragment.getActivity(), MatchDetailsActivity.class);
					intent.putExtra("match_argument", game);
					intent.putExtra("summoner_info_argument", fragment.summonerInfo);
					fragment.getActivity().startActivity(intent);
				}
			});
			
			TextView queueNameView = (TextView) convertView.findViewById(R.id.match_queue_tv);
			// Queue label is looked up from the game's subType in the activity's locale.
			queueNameView.setText(QueueTypeHelper.getLocalizedSubTypeName(game.subType, fragment.getActivity()));
			
			TextView matchDateView = (TextView) convertView.findViewById(R.id.match_date_tv);
			// Short date and short time in the device locale, with every slash turned into a dash.
			matchDateView.setText(DateFormat.getDateTimeInstance(
					DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(game.createDate).replace('/', '-'));
			
			TextView matchKdaView = (TextView) convertView.findViewById(R.id.match_kda_tv);
			// Shown as kills/deaths/assists, e.g. 5, 2 and 11 give "5/2/11".
			matchKdaView.setText(String.format("%d/%d/%d", gameStats.kills, 
					gameStats.deaths, gameStats.assists));
			
			TextView matchGoldView = (TextView) convertView.findViewById(R.id.match_gold_tv);
			// Above 1000 the gold is shown in whole thousands, truncated by integer division:
			// 12850 gives "12k", while exactly 1000 stays "1000".
			matchGoldView.setText(gameStats.gold > 1000 ? 
					String.format("%dk", gameStats.gold / 1000) : String.format("%d", gameStats.gold));
			
			TextView matchCreepsView = (TextView) convertView.findViewById(R.id.match_creeps_tv);
			// Lane creeps and monsters are summed into one count, e.g. 150 and 30 give "180".
			matchCreepsView.setText(String.format("%d", gameStats.creeps + gameStats.monstersTotal));			
			
			// Non-zero item ids are packed to the front in slot order, so empty slots move to the
			// end, e.g. ids 0, 3, 0, 5 then zeros give 3, 5, 0, 0, 0, 0, 0.
			final List<Integer> itemIdList = new ArrayList<Integer>();
			if(gameStats.item0 != 0) itemIdList.add(gameStats.item0);
			if(gameStats.item1 != 0) itemIdList.add(gameStats.item1);
			if(gameStats.item2 != 0) itemIdList.add(gameStats.item2);
			if(gameStats.item3 != 0) itemIdList.add(gameStats.item3);
			if(gameStats.item4 != 0) itemIdList.add(gameStats.item4);
			if(gameStats.item5 != 0) itemIdList.add(gameStats.item5);
			if(gameStats.item6 != 0) itemIdList.add(gameStats.item6);
			
			// Pads with 0 up to seven entries so get(0) to get(6) below always have a value.
			for(int i = itemIdList.size() ; i < 7; i++) {
				itemIdList.add(0);	
			}
			
			ImageView item0View = (ImageView) convertView.findViewById(R.id.match_item_0_iv);
			item0View.setImageBitmap(fragment.itemData.getItemImage(itemIdList.get(0), fragment.getActivity()));
			// The tap does nothing for an empty slot (id 0); the id is widened to long, so the
			// extra is stored as a long.
			item0View.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					long itemId = itemIdList.get(0);
					if(itemId != 0) {
						Intent intent = new Intent(fragment.getActivity(), ItemActivity.class);
						intent.putExtra("item_id_argument", itemId);
						fragment.getActivity().startActivity(intent);
					}
				}
			});
			
			ImageView item1View = (ImageView) convertView.findViewById(R.id.match_item_1_iv);
			item1View.setImageBitmap(fragment.itemData.getItemImage(itemIdList.get(1), fragment.getActivity()));
			item1View.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					long itemId = itemIdList.get(1);
					if(itemId != 0) {
						Intent intent = new Intent(fragment.getActivity(), ItemActivity.class);
						intent.putExtra("item_id_argument", itemId);
						fragment.getActivity().startActivity(intent);
					}
				}
			});
			
			ImageView item2View = (ImageView) convertView.findViewById(R.id.match_item_2_iv);
			item2View.setImageBitmap(fragment.itemData.getItemImage(itemIdList.get(2), fragment.getActivity()));
			item2View.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					long itemId = itemIdList.get(2);
					if(itemId != 0) {
						Intent intent = new Intent(fragment.getActivity(), ItemActivity.class);
						intent.putExtra("item_id_argument", itemId);
						fragment.getActivity().startActivity(intent);
					}
				}
			});
			
			ImageView item3View = (ImageView) convertView.findViewById(R.id.match_item_3_iv);
			item3View.setImageBitmap(fragment.itemData.getItemImage(itemIdList.get(3), fragment.getActivity()));
			item3View.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					long itemId = itemIdList.get(3);
					if(itemId != 0) {
						Intent intent = new Intent(fragment.getActivity(), ItemActivity.class);
						intent.putExtra("item_id_argument", itemId);
						fragment.getActivity().startActivity(intent);
					}
				}
			});
			
			ImageView item4View = (ImageView) convertView.findViewById(R.id.match_item_4_iv);
			item4View.setImageBitmap(fragment.itemData.getItemImage(itemIdList.get(4), fragment.getActivity()));
			item4View.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					long itemId = itemIdList.get(4);
					if(itemId != 0) {
						Intent intent = new Intent(fragment.getActivity(), ItemActivity.class);
						intent.putExtra("item_id_argument", itemId);
						fragment.getActivity().startActivity(intent);
					}
				}
			});
			
			ImageView item5View = (ImageView) convertView.findViewById(R.id.match_item_5_iv);
			item5View.setImageBitmap(fragment.itemData.getItemImage(itemIdList.get(5), fragment.getActivity()));
			item5View.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					long itemId = itemIdList.get(5);
					if(itemId != 0) {
						Intent intent = new Intent(fragment.getActivity(), ItemActivity.class);
						intent.putExtra("item_id_argument", itemId);
						fragment.getActivity().startActivity(intent);
					}
				}
			});
			
			// Seventh slot, the last index the padding above guarantees.
			ImageView item6View = (ImageView) convertView.findViewById(R.id.match_item_6_iv);
			item6View.setImageBitmap(fragment.itemData.getItemImage(itemIdList.get(6), fragment.getActivity()));
			item6View.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					long itemId = itemIdList.get(6);
					if(itemId != 0) {
						Intent intent = new Intent(fragment.getActivity(), ItemActivity.class);
						intent.putExtra("item_id_argument", itemId);
						fragment.getActivity().startActivity(intent);
					}
				}
			});
		}
		// Returned whether or not the game was null.
		return convertView;
	}
	

	//---returns the number of games---
	public int getCount() {
		// A null list counts as zero rows.
		return fragment.games == null ? 0 : fragment.games.size();
	}

	//---returns the game at a position---
	public Object getItem(int position) {
		return fragment.games == null ? null :fragment.games.get(position);
	}

	/**
	 * The position doubles as the id, so ids follow list order rather than the game.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Every row reports enabled, whatever its game.
	 */
	public boolean isEnabled(int position) {
		return true;
	}
}
