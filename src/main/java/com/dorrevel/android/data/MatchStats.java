/*
 * Turns one player's list of typed raw game statistics into a flat record with one public field
 * per known statistic. getMatchStats walks the list once and routes each entry by its type string
 * to a single field, narrowing the value to int with a cast. Stat types it does not recognise are
 * ignored, and any field whose type never appears keeps its default of 0 or false, so a missing
 * statistic cannot be told apart from a real zero.
 */
package com.dorrevel.android.data;

import com.dorrevel.android.data.dto.rtmp.PlayerGameStats;
import com.dorrevel.android.data.dto.rtmp.RawStat;

public class MatchStats {
	public boolean win = false;
	public int level = 0;
	public int kills = 0;
	public int deaths = 0;
	public int assists = 0;
	public int gold = 0;
	public int creeps = 0;
	public int monstersKilledYourJungle = 0;
	public int monstersKilledEnemyJungle = 0;
	public int monstersTotal = 0;
	public int item0 = 0;
	public int item1 = 0;
	public int item2 = 0;
	public int item3 = 0;
	public int item4 = 0;
	public int item5 = 0;
	public int item6 = 0;
	public int timeSpentDead = 0;
	public int largestCriticalStrike = 0;
	public int totalCcDealt = 0;
	public int totalHeal = 0;
	public int wardsPlaced = 0;
	public int wardsKilled = 0;
	public int largestKillingSpree = 0;
	public int largestMultiKill = 0;
	public int physicalDamageDealt = 0;
	public int magicDamageDealt = 0;
	public int trueDamageDealt = 0;
	public int totalDamageDealt = 0;
	public int physicalDamageDealtToChampions = 0;
	public int magicDamageDealtToChampions = 0;
	public int trueDamageDealtToChampions = 0;
	public int totalDamageDealtToChampions = 0;
	public int physicalDamageTaken = 0;
	public int magicDamageTaken = 0;
	public int trueDamageTaken = 0;
	public int totalDamageTaken = 0;
	
	/**
	 * Builds a fresh record on every call. If the same stat type appears twice, the later entry
	 * overwrites the earlier one because each case just assigns its field. The order of entries in
	 * the list therefore matters only when types repeat.
	 */
	public static MatchStats getMatchStats(PlayerGameStats baseStats) {
		MatchStats m = new MatchStats();
		
		for (RawStat r : baseStats.statistics) {
			switch (r.statType) {
			case "WIN":
				// Win is true only when the value is exactly 1. Values such as 0 or 2 both leave
				// it false.
				m.win = (r.value == 1);
				break;
			case "LEVEL":
				m.level = (int)r.value;
				break;
			case "CHAMPIONS_KILLED":
				m.kills = (int)r.value;
				break;
			case "NUM_DEATHS":
				m.deaths = (int)r.value;
				break;
			case "ASSISTS":
				m.assists = (int)r.value;
				break;
			case "GOLD_EARNED":
				m.gold = (int)r.value;
				break;
			case "NEUTRAL_MINIONS_KILLED_YOUR_JUNGLE":
				m.monstersKilledYourJungle = (int)r.value;
				break;
			case "NEUTRAL_MINIONS_KILLED_ENEMY_JUNGLE":
				m.monstersKilledEnemyJungle = (int)r.value;
				break;
			// The overall neutral count is stored as its own field, separately from the own-jungle
			// and enemy-jungle counts. It is not summed from those two here, so the three fields
			// can disagree if the source does.
			case "NEUTRAL_MINIONS_KILLED":
				m.monstersTotal = (int)r.value;
				break;
			// Creeps come from MINIONS_KILLED alone. Neutral monsters are kept in the monster
			// fields and are not added to this count.
			case "MINIONS_KILLED":
				m.creeps = (int)r.value;
				break;
			// Seven item slots, ITEM0 through ITEM6, each mapped to its own field. A slot absent
			// from the list stays 0.
			case "ITEM0":
				m.item0 = (int)r.value;
				break;
			case "ITEM1":
				m.item1 = (int)r.value;
				break;
			case "ITEM2":
				m.item2 = (int)r.value;
				break;
			case "ITEM3":
				m.item3 = (int)r.value;
				break;
			case "ITEM4":
				m.item4 = (int)r.value;
				break;
			case "ITEM5":
				m.item5 = (int)r.value;
				break;
			case "ITEM6":
				m.item6 = (int)r.value;
				break;
			case "TOTAL_TIME_SPENT_DEAD":
				m.timeSpentDead = (int)r.value;
				break;
			case "LARGEST_CRITICAL_STRIKE":
				m.largestCriticalStrike = (int)r.value;
				break;
			case "TOTAL_TIME_CROWD_CONTROL_DEALT":
				m.totalCcDealt = (int)r.value;
				break;
			case "TOTAL_HEAL":
				m.totalHeal = (int)r.value;
				break;
			case "WARD_KILLED":
				m.wardsKilled = (int)r.value;
				break;
			case "WARD_PLACED":
				m.wardsPlaced = (int)r.value;
				break;
			case "LARGEST_KILLING_SPREE":
				m.largestKillingSpree = (int)r.value;
				break;
			case "LARGEST_MULTI_KILL":
				m.largestMultiKill = (int)r.value;
				break;
			case "PHYSICAL_DAMAGE_DEALT_PLAYER":
				m.physicalDamageDealt = (int)r.value;
				break;
			case "MAGIC_DAMAGE_DEALT_PLAYER":
				m.magicDamageDealt = (int)r.value;
				break;
			case "TRUE_DAMAGE_DEALT_PLAYER":
				m.trueDamageDealt = (int)r.value;
				break;
			case "TOTAL_DAMAGE_DEALT":
				m.totalDamageDealt = (int)r.value;
				break;
			case "PHYSICAL_DAMAGE_DEALT_TO_CHAMPIONS":
				m.physicalDamageDealtToChampions = (int)r.value;
				break;
			case "MAGIC_DAMAGE_DEALT_TO_CHAMPIONS":
				m.magicDamageDealtToChampions = (int)r.value;
				break;
			case "TRUE_DAMAGE_DEALT_TO_CHAMPIONS":
				m.trueDamageDealtToChampions = (int)r.value;
				break;
			case "TOTAL_DAMAGE_DEALT_TO_CHAMPIONS":
				m.totalDamageDealtToChampions = (int)r.value;
				break;
			case "PHYSICAL_DAMAGE_TAKEN":
				m.physicalDamageTaken = (int)r.value;
				break;
			case "MAGIC_DAMAGE_TAKEN":
				m.magicDamageTaken = (int)r.value;
				break;
			case "TRUE_DAMAGE_TAKEN":
				m.trueDamageTaken = (int)r.value;
				break;
			case "TOTAL_DAMAGE_TAKEN":
				m.totalDamageTaken = (int)r.value;
				break;
			// Any other stat type is silently dropped, so adding a field requires adding a
			// matching case here.
			default:
				break;
			}
		}
		
		return m;
	}
	
}
