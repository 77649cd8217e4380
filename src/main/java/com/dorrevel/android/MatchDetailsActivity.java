/*
 * Shows the details of one finished match for one summoner and lets the user open linked champion,
 * item and summoner screens. onCreate reads the match and the summoner from the Intent extras,
 * then starts a background name lookup for every player and shows a blocking progress dialog.
 * Background results do not touch views directly: each listener posts a Message to messageHandler,
 * whose handleMessage calls back into populateMatchViews or openSummoner. The lifecycle methods
 * attach the activity to that handler and detach it again. Both populateMatchViews and
 * openSummoner dismiss the dialog stored under "progress_dialog_tag", so each must follow a call
 * that showed it.
 */
package com.dorrevel.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevel.android.advertising.AdController;
import com.dorrevel.android.data.ChampionData;
import com.dorrevel.android.data.FetchSummoner;
import com.dorrevel.android.data.FetchSummonerListener;
import com.dorrevel.android.data.FetchSummonerNames;
import com.dorrevel.android.data.FetchSummonerNamesListener;
import com.dorrevel.android.data.ItemData;
import com.dorrevel.android.data.MatchStats;
import com.dorrevel.android.data.QueueTypeHelper;
import com.dorrevel.android.data.SummonerSpellData;
import com.dorrevel.android.data.dto.rtmp.FellowPlayerInfo;
import com.dorrevel.android.data.dto.rtmp.PlayerGameStats;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;
import com.dorrevel.android.ui.GenericFragmentDialog;
import com.dorrevel.android.ui.GenericFragmentDialog.GenericFragmentDialogType;
import com.dorrevel.android.ui.GenericFragmentDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchDetailsActivity extends BaseActivity {

	private AdController adController;
	
	/**
	 * Receives the Messages posted by the fetch listeners; onResume gives it this activity and
	 * onDestroy clears it, and the activity is reached through it before any view is changed.
	 */
	com.dorrevel.android.MatchDetailsHandler messageHandler;

	/**
	 * The match being shown, taken from the "match_argument" extra; its fellowPlayers, championId
	 * and teamId drive the lookup and the team split.
	 */
	PlayerGameStats playerGameStats;

	/**
	 * The summoner whose match this is, from the "summoner_info_argument" extra; its region is
	 * reused for every later lookup.
	 */
	SummonerInfo summonerInfo;

	/**
	 * Set in populateMatchViews before showTeamPlayers runs, because showTeamPlayers reads it to
	 * draw each player's champion.
	 */
	private ChampionData championData;

	public MatchDetailsActivity() {
		super();
		messageHandler = new com.dorrevel.android.MatchDetailsHandler();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When redirectedToTitle is set, the layout, lookups and dialog are all skipped.
		if (!redirectedToTitle) {
			setContentView(R.layout.activity_match);

			final ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
			}

			// Both extras are cast without a check, and summonerInfo is dereferenced just below,
			// so callers must always supply both.
			playerGameStats = (PlayerGameStats) getIntent()
					.getSerializableExtra("match_argument");
			summonerInfo = (SummonerInfo) getIntent().getSerializableExtra(
					"summoner_info_argument");
			
			adController = new AdController(this);

			// The current summoner's id goes first and then each fellow player's id, so one
			// request resolves the names of everyone shown in both team lists.
			List<Long> summonerIds = new ArrayList<Long>();
			summonerIds.add(summonerInfo.publicSummonerData.summoner.sumId);
			for (FellowPlayerInfo fellowPlayer : playerGameStats.fellowPlayers) {
				summonerIds.add(fellowPlayer.summonerId);
			}

			new FetchSummonerNames(this, new FetchSummonerNamesListener() {
				@Override
				public void onSummonerNamesFetched(
						HashMap<Long, String> summonerNames) {
					// The result is posted to messageHandler instead of being used here. The
					// "what" value 10 must match the branch in MatchDetailsHandler.processMessage.
					Message m = new Message();
					m.what = 10;
					Bundle b = new Bundle();
					b.putSerializable("summoner_names_argument", summonerNames);
					m.setData(b);
					messageHandler.sendMessage(m);
				}
			}, summonerInfo.publicSummonerData.region, summonerIds).execute();

			// The tag given here is the one populateMatchViews looks up to dismiss this dialog;
			// cancelable is false so the screen stays covered until the names arrive.
			GenericFragmentDialogBuilder dialogBuilder = new GenericFragmentDialogBuilder(
					this, GenericFragmentDialogType.INFO_DIALOG_TYPE);
			GenericFragmentDialog dialog = dialogBuilder
					.setMessage(
							getResources().getString(R.string.updating))
					.setProgressBarVisible(true, true)
					.setCancelable(false).build();
			dialog.show(getSupportFragmentManager(),
					"progress_dialog_tag");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The activity is handed over again on each resume, because onDestroy sets it to null.
		messageHandler.setActivity(this);
		messageHandler.resume();
	}

	@Override
	public void onPause() {
		messageHandler.pause();
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		if (adController != null) {
			adController.destroy();
		}
		// Clearing the activity stops a late fetch result from being delivered to a destroyed
		// screen.
		messageHandler.setActivity(null);
		super.onDestroy();
	}

	/**
	 * Fills the match screen once names have arrived and dismisses the progress dialog. Gold above
	 * 1000 is shown in whole thousands by integer division, so 12345 gives "12k" and 1999 gives
	 * "1k", while exactly 1000 still shows "1000". Creep score adds creeps and monstersTotal, so
	 * 150 and 30 show "180".
	 */
	void populateMatchViews(Map<Long, String> summonerMap) {
		((GenericFragmentDialog) getSupportFragmentManager()
				.findFragmentByTag("progress_dialog_tag")).dismiss();
		((ViewGroup) findViewById(R.id.match_layout)).setVisibility(View.VISIBLE);
		// Static game data comes from the application's shared data holder; championData is kept
		// as a field for showTeamPlayers.
		championData = ((DorreVelApplication) getApplication())
				.getDataDragon().getChampionData();
		ItemData itemData = ((DorreVelApplication) getApplication())
				.getDataDragon().getItemData();
		SummonerSpellData summonerSpellData = ((DorreVelApplication) getApplication())
				.getDataDragon().getSummonerSpellData();
		MatchStats matchDetails = MatchStats
				.getMatchStats(playerGameStats);

		ImageView championImage = ((ImageView) findViewById(R.id.match_champion_icon_iv));
		championImage.setImageBitmap(championData.getChampionImage(
				(int) playerGameStats.championId, this));
		championImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final Intent intent = new Intent(MatchDetailsActivity.this,
						ChampionActivity.class);
				intent.putExtra("champion_id_argument",
						playerGameStats.championId);
				startActivity(intent);
			}
		});

		((ImageView) findViewById(R.id.match_summoner_spell_1_iv))
				.setImageBitmap(summonerSpellData.getSummonerSpellImage(
						playerGameStats.spell1, this));
		((ImageView) findViewById(R.id.match_summoner_spell_2_iv))
				.setImageBitmap(summonerSpellData.getSummonerSpellImage(
						playerGameStats.spell2, this));
		((TextView) findViewById(R.id.match_type_tv))
				.setText(QueueTypeHelper.getLocalizedSubTypeName(
						playerGameStats.subType, this));

		// Empty slots, stored as 0, are dropped so the filled items move to the front: item0 = 0
		// and item1 = 3070 with the rest 0 gives [3070] here.
		final List<Integer> items = new ArrayList<Integer>();
		if (matchDetails.item0 != 0)
			items.add(matchDetails.item0);
		if (matchDetails.item1 != 0)
			items.add(matchDetails.item1);
		if (matchDetails.item2 != 0)
			items.add(matchDetails.item2);
		if (matchDetails.item3 != 0)
			items.add(matchDetails.item3);
		if (matchDetails.item4 != 0)
			items.add(matchDetails.item4);
		if (matchDetails.item5 != 0)
			items.add(matchDetails.item5);
		if (matchDetails.item6 != 0)
			items.add(matchDetails.item6);

		// Pads back to exactly seven entries, so [3070] becomes [3070, 0, 0, 0, 0, 0, 0] and
		// items.get(0) through items.get(6) below always exist.
		for (int i = items.size(); i < 7; i++) {
			items.add(0);
		}

		ImageView item0Image = ((ImageView) findViewById(R.id.match_item_0_iv));
		item0Image.setImageBitmap(itemData.getItemImage(items.get(0), this));
		item0Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long itemId = items.get(0);
				// A padded 0 slot still gets an image, but tapping it opens nothing.
				if (itemId != 0) {
					final Intent intent = new Intent(MatchDetailsActivity.this,
							ItemActivity.class);
					intent.putExtra("item_id_argument", itemId);
					startActivity(intent);
				}
			}
		});

		ImageView item1Image = ((ImageView) findViewById(R.id.match_item_1_iv));
		item1Image.setImageBitmap(itemData.getItemImage(items.get(1), this));
		item1Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long itemId = items.get(1);
				if (itemId != 0) {
					final Intent intent = new Intent(MatchDetailsActivity.this,
							ItemActivity.class);
					intent.putExtra("item_id_argument", itemId);
					startActivity(intent);
				}
			}
		});

		ImageView item2Image = ((ImageView) findViewById(R.id.match_item_2_iv));
		item2Image.setImageBitmap(itemData.getItemImage(items.get(2), this));
		item2Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long itemId = items.get(2);
				if (itemId != 0) {
					final Intent intent = new Intent(MatchDetailsActivity.this,
							ItemActivity.class);
					intent.putExtra("item_id_argument", itemId);
					startActivity(intent);
				}
			}
		});

		ImageView item3Image = ((ImageView) findViewById(R.id.match_item_3_iv));
		item3Image.setImageBitmap(itemData.getItemImage(items.get(3), this));
		item3Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long itemId = items.get(3);
				if (itemId != 0) {
					final Intent intent = new Intent(MatchDetailsActivity.this,
							ItemActivity.class);
					intent.putExtra("item_id_argument", itemId);
					startActivity(intent);
				}
			}
		});

		ImageView item4Image = ((ImageView) findViewById(R.id.match_item_4_iv));
		item4Image.setImageBitmap(itemData.getItemImage(items.get(4), this));
		item4Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long itemId = items.get(4);
				if (itemId != 0) {
					final Intent intent = new Intent(MatchDetailsActivity.this,
							ItemActivity.class);
					intent.putExtra("item_id_argument", itemId);
					startActivity(intent);
				}
			}
		});

		ImageView item5Image = ((ImageView) findViewById(R.id.match_item_5_iv));
		item5Image.setImageBitmap(itemData.getItemImage(items.get(5), this));
		item5Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long itemId = items.get(5);
				if (itemId != 0) {
					final Intent intent = new Intent(MatchDetailsActivity.this,
							ItemActivity.class);
					intent.putExtra("item_id_argument", itemId);
					startActivity(intent);
				}
			}
		});

		ImageView item6Image = ((ImageView) findViewById(R.id.match_item_6_iv));
		item6Image.setImageBitmap(itemData.getItemImage(items.get(6), this));
		item6Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long itemId = items.get(6);
				if (itemId != 0) {
					final Intent intent = new Intent(MatchDetailsActivity.this,
							ItemActivity.class);
					intent.putExtra("item_id_argument", itemId);
					startActivity(intent);
				}
			}
		});

		((TextView) findViewById(R.id.match_level_tv))
				.setText(String.valueOf(matchDetails.level));
		((TextView) findViewById(R.id.match_kda_tv)).setText(String.format(
				"%d/%d/%d", matchDetails.kills, matchDetails.deaths,
				matchDetails.assists));
		((TextView) findViewById(R.id.match_gold_tv))
				.setText(matchDetails.gold > 1000 ? String.format("%dk",
						matchDetails.gold / 1000) : String.format("%d",
						matchDetails.gold));
		((TextView) findViewById(R.id.match_cs_tv)).setText(String.format(
				"%d", matchDetails.creeps + matchDetails.monstersTotal));
		((TextView) findViewById(R.id.match_damage_dealt_tv))
				.setText(String.valueOf(matchDetails.totalDamageDealt));
		((TextView) findViewById(R.id.match_damage_dealt_to_champions_tv))
				.setText(String.valueOf(matchDetails.totalDamageDealtToChampions));
		((TextView) findViewById(R.id.match_team_jungle_tv))
				.setText(String.valueOf(matchDetails.monstersKilledYourJungle));
		((TextView) findViewById(R.id.match_enemy_jungle_tv))
				.setText(String
						.valueOf(matchDetails.monstersKilledEnemyJungle));
		((TextView) findViewById(R.id.match_jungle_cs_total_tv))
				.setText(String.valueOf(matchDetails.monstersTotal));
		((TextView) findViewById(R.id.match_damage_taken_tv))
				.setText(String.valueOf(matchDetails.totalDamageTaken));
		((TextView) findViewById(R.id.match_wards_placed_tv))
				.setText(String.valueOf(matchDetails.wardsPlaced));
		((TextView) findViewById(R.id.match_wards_killed_tv))
				.setText(String.valueOf(matchDetails.wardsKilled));

		// Both lists are built from the current player's point of view: anyone sharing their
		// teamId takes their result, and everyone else takes the opposite one.
		List<FellowPlayerInfo> winningTeamPlayers = new ArrayList<FellowPlayerInfo>();
		List<FellowPlayerInfo> losingTeamPlayers = new ArrayList<FellowPlayerInfo>();

		// The current player has no FellowPlayerInfo of their own, so one is built with the fields
		// showTeamPlayers reads.
		FellowPlayerInfo currentPlayerInfo = new FellowPlayerInfo();
		currentPlayerInfo.championId = playerGameStats.championId;
		currentPlayerInfo.summonerId = summonerInfo.publicSummonerData.summoner.sumId;
		currentPlayerInfo.teamId = (int) playerGameStats.teamId;

		if (matchDetails.win) {
			winningTeamPlayers.add(currentPlayerInfo);
		} else {
			losingTeamPlayers.add(currentPlayerInfo);
		}

		for (FellowPlayerInfo player : playerGameStats.fellowPlayers) {
			if (matchDetails.win) {
				// teamId is compared with the current player's team; on a win, same-team players
				// are winners and the rest losers, and the branch below reverses that.
				if (player.teamId == playerGameStats.teamId) {
					winningTeamPlayers.add(player);
				} else {
					losingTeamPlayers.add(player);
				}
			} else {
				if (player.teamId == playerGameStats.teamId) {
					losingTeamPlayers.add(player);
				} else {
					winningTeamPlayers.add(player);
				}
			}

		}

		// Each list is drawn into its own container; names missing from summonerMap show as
		// unknown.
		ViewGroup winningTeamLayout = (ViewGroup) findViewById(R.id.layout_winning_team_layout);
		showTeamPlayers(winningTeamPlayers, winningTeamLayout, summonerMap);
		ViewGroup losingTeamLayout = (ViewGroup) findViewById(R.id.layout_losing_team_layout);
		showTeamPlayers(losingTeamPlayers, losingTeamLayout, summonerMap);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up navigation first pops the fragment back stack and finishes the activity only when
		// there is nothing to pop; other menu items are left to the superclass.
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
	 * Replaces the contents of playersLayout with one inflated row per player, in list order, even
	 * though the parameter name says winning team, the losing list passes through here too. Each
	 * row shows a champion icon that opens ChampionActivity and the player's name.
	 */
	private void showTeamPlayers(final List<FellowPlayerInfo> winningTeamPlayers,
			ViewGroup playersLayout, final Map<Long, String> summonerMap) {
		// Clearing first means a repeated call rebuilds the rows instead of appending copies.
		playersLayout.removeAllViews();
		for (final FellowPlayerInfo playerInfo : winningTeamPlayers) {
			View view = getLayoutInflater().inflate(
					R.layout.view_match_team_player, null);

			ImageView championImageView = (ImageView) view
					.findViewById(R.id.champion_iv);
			championImageView.setImageBitmap(championData
					.getChampionImage((int) playerInfo.championId, this));
			championImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					final Intent intent = new Intent(
							MatchDetailsActivity.this, ChampionActivity.class);
					intent.putExtra("champion_id_argument",
							playerInfo.championId);
					startActivity(intent);
				}
			});
			TextView playerNameTv = (TextView) view
					.findViewById(R.id.player_name_tv);
			// An id with no fetched name shows the unknown label and gets no click listener, so
			// only named players can be searched.
			if (summonerMap.get(playerInfo.summonerId) == null) {
				playerNameTv.setText(R.string.unknown);
			} else {
				SpannableString spanStr = new SpannableString(summonerMap.get(playerInfo.summonerId));
				// The underline marks the name as tappable; the span covers the whole string, from
				// 0 to its length.
				spanStr.setSpan(new UnderlineSpan(), 0, spanStr.length(), 0);
				playerNameTv.setText(spanStr);
				// The name is read from summonerMap again on click; the region is always the
				// current summoner's, never the clicked player's.
				playerNameTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						searchSummoner(summonerMap.get(playerInfo.summonerId), summonerInfo.publicSummonerData.region);
					}
				});
			}

			playersLayout.addView(view);
		}
	}
	
	/**
	 * Looks a summoner up by name in the given region and reports through messageHandler with what
	 * = 11, which leads to openSummoner. An ad is shown first, then a blocking dialog under
	 * "progress_dialog_tag", the tag openSummoner dismisses.
	 */
	private void searchSummoner(String summonerName, String region) {
		adController.showAd();
		
		// Every space is removed before the lookup, so "Some Name" is sent as "SomeName".
		final String formattedSummonerName = summonerName.replaceAll(" ", "");
		
		new FetchSummoner(this,
				new FetchSummonerListener() {
					@Override
					public void onSummonerFetched(
							SummonerInfo summonerInfo) {
						// The result, possibly null, rides in the Bundle under
						// "summoner_info_argument", the key handleMessage reads back.
						Message m = new Message();
						m.what = 11;
						Bundle b = new Bundle();
						b.putSerializable(
								"summoner_info_argument",
								summonerInfo);
						m.setData(b);
						messageHandler.sendMessage(m);
					}
				}, region,	formattedSummonerName).execute();

		GenericFragmentDialogBuilder dialogBuilder = new GenericFragmentDialogBuilder(
				this, GenericFragmentDialogType.INFO_DIALOG_TYPE);
		GenericFragmentDialog dialog = dialogBuilder.setMessage(getResources().getString(R.string.searching))
				.setProgressBarVisible(true, true)
				.setCancelable(false)
				.build();
		dialog.show(getSupportFragmentManager(), "progress_dialog_tag");
	}
	
	/**
	 * Runs on the handler's side after a summoner search; it dismisses the dialog that
	 * searchSummoner showed, so a search must come first.
	 */
	void openSummoner(SummonerInfo summonerData) {
		((GenericFragmentDialog) getSupportFragmentManager()
				.findFragmentByTag("progress_dialog_tag")).dismiss();
		// On a null result "not found" is shown and nothing opens.
		if (summonerData == null) {
			GenericFragmentDialog.showErrorDialogFromRes(this, R.string.summoner_not_found).show(getSupportFragmentManager(), "error_dialog_tag");
		} else {
			final Intent intent = new Intent(MatchDetailsActivity.this,
					SummonerActivity.class);
			intent.putExtra("summoner_info_argument", summonerData);
			startActivity(intent);
		}
	}

	
	/**
	 * Handler of incoming messages. 
	 */
	static class MatchDetailsHandler extends LooperWeakReferenceHandler<MatchDetailsActivity> {
		/**
		 * Dispatches on msg.what: 10 carries the name map from onCreate's lookup and 11 the result
		 * of searchSummoner. Any other value is ignored.
		 */
		@Override
		public void handleMessage(Message msg, final MatchDetailsActivity activity) {
			if (msg.what == 10) {
				activity.populateMatchViews((HashMap<Long, String>) msg.getData()
						.getSerializable("summoner_names_argument"));
			} else if (msg.what == 11) {
				activity.openSummoner((SummonerInfo) msg.getData()
						.getSerializable("summoner_info_argument"));
			}
		}
	};
}
