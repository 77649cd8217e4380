/*
 * Turns game queue, sub-type and stat-summary identifiers into display strings taken from the
 * app's string resources. The two string-taking methods parse their input with the matching enum's
 * valueOf and then map the constant to a resource through a switch. If parsing or the lookup
 * throws, they hand back the caller's string unchanged. getNameSafe does the same for queue types
 * by parsing first and then delegating to getLocalizedQueueTypeName, so both entry points share
 * one queue mapping. Every method is static and no state is kept, so calls need no setup or
 * ordering.
 */
package com.dorrevel.android.data;

import android.content.Context;

import com.dorrevel.android.R;
import com.dorrevel.android.data.dto.PlayerStatSummaryType;
import com.dorrevel.android.data.dto.QueueType;
import com.dorrevel.android.data.dto.SubType;

/**
 * Has no fields; every call's result depends only on its arguments and the Context used to read
 * string resources.
 */
public class QueueTypeHelper {

    // Given QueueType as a string, try to convert to its localized name
    public static String getNameSafe(String queueType, Context context) {
        // The try wraps both the parse and the lookup. An unknown name makes valueOf throw
        // IllegalArgumentException and a null one throws NullPointerException, and catching
        // Exception also covers resource lookup failures. For example "RANKED_SOLO_5x5" yields the
        // ranked_solo_5v5 string, while "FOO" comes back as "FOO".
        try {
            QueueType type = QueueType.valueOf(queueType);
            return QueueTypeHelper.getLocalizedQueueTypeName(type, context);
        } catch (Exception e) {
            // Falling back to the raw input means a queue name with no matching constant still
            // shows as readable text; a null input returns null.
            return queueType;
        }
    }

    // Given SubType as a string, try to convert to its localized name
    public static String getLocalizedSubTypeName(String subTypeName, Context context) {
        // The parameter is reassigned inside the try before any lookup can throw, so the untouched
        // value is kept here for the catch to return.
        String original = subTypeName;
        try {
            SubType type = SubType.valueOf(subTypeName);
            // The enum's own name is set first and acts as the result for any SubType constant not
            // matched by the switch below.
            subTypeName = type.getName();
            // There is no default case, so constants missing from these cases keep the getName
            // value set just above.
            switch (type) {
                // NONE shares the custom string with QueueType.CUSTOM in
                // getLocalizedQueueTypeName.
                case NONE:
                    subTypeName = context.getString(R.string.custom);
                    break;
                case NORMAL:
                    subTypeName = context.getString(R.string.normal_5x5);
                    break;
                case NORMAL_3x3:
                    subTypeName = context.getString(R.string.normal_3x3_game);
                    break;
                case ODIN_UNRANKED:
                    subTypeName = context.getString(R.string.dominion_crystal_scar);
                    break;
                // Several sub-types reuse the same resources as the queue and summary mappings;
                // this case, AramUnranked5x5 and ARAM_5x5 all resolve to R.string.aram.
                case ARAM_UNRANKED_5x5:
                    subTypeName = context.getString(R.string.aram);
                    break;
                case BOT:
                    subTypeName = context.getString(R.string.summoners_rift_coop_vs_ai_beginner_bot);
                    break;
                case BOT_3x3:
                    subTypeName = context.getString(R.string.twisted_treeline_bot);
                    break;
                case RANKED_SOLO_5x5:
                    subTypeName = context.getString(R.string.ranked_solo_5v5);
                    break;
                case RANKED_TEAM_3x3:
                    subTypeName = context.getString(R.string.ranked_team_3v3);
                    break;
                case RANKED_TEAM_5x5:
                    subTypeName = context.getString(R.string.ranked_team_5v5);
                    break;
                case ONEFORALL_5x5:
                    subTypeName = context.getString(R.string.one_for_all);
                    break;
                case FIRSTBLOOD_1x1:
                    subTypeName = context.getString(R.string.snowdown_showdown_1x1);
                    break;
                case FIRSTBLOOD_2x2:
                    subTypeName = context.getString(R.string.snowdown_showdown_2x2);
                    break;
                case SR_6x6:
                    subTypeName = context.getString(R.string.hexakill);
                    break;
                case CAP_5x5:
                    subTypeName = context.getString(R.string.team_builder);
                    break;
                case URF:
                    subTypeName = context.getString(R.string.ultra_rapid_fire);
                    break;
                case URF_BOT:
                    subTypeName = context.getString(R.string.ultra_rapid_fire_bot);
                    break;
                case NIGHTMARE_BOT:
                    subTypeName = context.getString(R.string.summoners_rift_nightmare_bots);
                    break;
                case ASCENSION:
                    subTypeName = context.getString(R.string.ascension);
                    break;
                case HEXAKILL:
                    subTypeName = context.getString(R.string.twisted_treeline_6x6_hexakill);
                    break;
                case KING_PORO:
                    subTypeName = context.getString(R.string.king_poro);
                    break;
                // This maps to counter_pick, while the QueueType constant of the same name maps to
                // nemesis_draft, so the two methods give different text for it.
                case COUNTER_PICK:
                    subTypeName = context.getString(R.string.counter_pick);
                    break;
                case BILGEWATER:
                    subTypeName = context.getString(R.string.black_market_brawlers);
                    break;
            }
        } catch (Exception e) {
            // Any failure, including a null or unknown name, returns exactly what the caller
            // passed in rather than a partly resolved value.
            return original;
        }
        return subTypeName;
    }

    /**
     * Works like getLocalizedSubTypeName but parses PlayerStatSummaryType, whose constants use
     * mixed-case names. The input must match a constant exactly and case-sensitively:
     * "RankedSolo5x5" resolves to the ranked_solo_5v5 string, but "RANKED_SOLO_5x5" fails valueOf
     * and is returned unchanged.
     */
    public static String getLocalizedPlayerStatSummaryTypeName(String summaryTypeName, Context context) {
        // Kept for the same reason as in the sub-type method: the parameter is overwritten before
        // the switch can throw.
        String original = summaryTypeName;
        try {
            PlayerStatSummaryType type = PlayerStatSummaryType.valueOf(summaryTypeName);
            // The getName value set here is the result for any summary constant the switch does
            // not list.
            summaryTypeName = type.getName();
            switch (type) {
                // Unranked reuses normal_5x5 like SubType.NORMAL. Unranked3x3 below uses
                // normal_3x3, whereas SubType.NORMAL_3x3 uses normal_3x3_game.
                case Unranked:
                    summaryTypeName = context.getString(R.string.normal_5x5);
                    break;
                case Unranked3x3:
                    summaryTypeName = context.getString(R.string.normal_3x3);
                    break;
                case OdinUnranked:
                    summaryTypeName = context.getString(R.string.dominion_crystal_scar);
                    break;
                case AramUnranked5x5:
                    summaryTypeName = context.getString(R.string.aram);
                    break;
                case CoopVsAI:
                    summaryTypeName = context.getString(R.string.summoners_rift_coop_vs_ai_beginner_bot);
                    break;
                case CoopVsAI3x3:
                    summaryTypeName = context.getString(R.string.twisted_treeline_bot);
                    break;
                case RankedSolo5x5:
                    summaryTypeName = context.getString(R.string.ranked_solo_5v5);
                    break;
                case RankedTeam3x3:
                    summaryTypeName = context.getString(R.string.ranked_team_3v3);
                    break;
                case RankedTeam5x5:
                    summaryTypeName = context.getString(R.string.ranked_team_5v5);
                    break;
                case OneForAll5x5:
                    summaryTypeName = context.getString(R.string.one_for_all);
                    break;
                case FirstBlood1x1:
                    summaryTypeName = context.getString(R.string.snowdown_showdown_1x1);
                    break;
                case FirstBlood2x2:
                    summaryTypeName = context.getString(R.string.snowdown_showdown_2x2);
                    break;
                case SummonersRift6x6:
                    summaryTypeName = context.getString(R.string.hexakill);
                    break;
                case CAP5x5:
                    summaryTypeName = context.getString(R.string.team_builder);
                    break;
                case URF:
                    summaryTypeName = context.getString(R.string.ultra_rapid_fire);
                    break;
                case URFBots:
                    summaryTypeName = context.getString(R.string.ultra_rapid_fire_bot);
                    break;
                case NightmareBot:
                    summaryTypeName = context.getString(R.string.summoners_rift_nightmare_bots);
                    break;
                case Ascension:
                    summaryTypeName = context.getString(R.string.ascension);
                    break;
                case Hexakill:
                    summaryTypeName = context.getString(R.string.twisted_treeline_6x6_hexakill);
                    break;
                case KingPoro:
                    summaryTypeName = context.getString(R.string.king_poro);
                    break;
                case Bilgewater:
                    summaryTypeName = context.getString(R.string.black_market_brawlers);
                    break;
            }
        } catch (Exception e) {
            // As in the sub-type method, a failed parse or lookup returns the caller's original
            // string.
            return original;
        }
        return summaryTypeName;
    }

    /**
     * Takes the enum directly, so no parsing or catch is needed here. Passing a null type makes
     * the switch throw NullPointerException to a direct caller; through getNameSafe that cannot
     * happen, because valueOf has already produced a non-null constant.
     */
    public static String getLocalizedQueueTypeName(QueueType type, Context context) {
        String typeName;
        // Unlike the two string-based methods, every path assigns typeName, and unlisted constants
        // fall to the default branch.
        switch (type) {
            case CUSTOM:
                typeName = context.getString(R.string.custom);
                break;
            case NORMAL_5x5_BLIND:
                typeName = context.getString(R.string.normal_5x5_blind_pick);
                break;
            case BOT_5x5:
                typeName = context.getString(R.string.summoners_rift_bots);
                break;
            // The intro, beginner and intermediate bot queues each have their own string, while
            // BOT_5x5 above uses a general Summoner's Rift bots string.
            case BOT_5x5_INTRO:
                typeName = context.getString(R.string.summoners_rift_coop_vs_ai_intro_bot);
                break;
            case BOT_5x5_BEGINNER:
                typeName = context.getString(R.string.summoners_rift_coop_vs_ai_beginner_bot);
                break;
            case BOT_5x5_INTERMEDIATE:
                typeName = context.getString(R.string.historical_summoners_rift_coop_vs_ai_intermediate_bot);
                break;
            case NORMAL_3x3:
                typeName = context.getString(R.string.normal_3x3);
                break;
            case NORMAL_5x5_DRAFT:
                typeName = context.getString(R.string.normal_5x5_draft_pick);
                break;
            case ODIN_5x5_BLIND:
                typeName = context.getString(R.string.dominion_5x5_blind_pick);
                break;
            case ODIN_5x5_DRAFT:
                typeName = context.getString(R.string.dominion_5x5_draft_pick);
                break;
            case BOT_ODIN_5x5:
                typeName = context.getString(R.string.dominion_coop_vs_ai);
                break;
            case RANKED_SOLO_5x5:
                typeName = context.getString(R.string.ranked_solo_5v5);
                break;
            case RANKED_PREMADE_3x3:
                typeName = context.getString(R.string.ranked_premade_3x3);
                break;
            case RANKED_PREMADE_5x5:
                typeName = context.getString(R.string.ranked_premade_5x5);
                break;
            case RANKED_TEAM_3x3:
                typeName = context.getString(R.string.ranked_team_3v3);
                break;
            case RANKED_TEAM_5x5:
                typeName = context.getString(R.string.ranked_team_5v5);
                break;
            case BOT_TT_3x3:
                typeName = context.getString(R.string.twisted_treeline_bot);
                break;
            case GROUP_FINDER_5x5:
                typeName = context.getString(R.string.team_builder);
                break;
            case ARAM_5x5:
                typeName = context.getString(R.string.aram);
                break;
            case ONEFORALL_5x5:
                typeName = context.getString(R.string.one_for_all);
                break;
            case ONEFORALL_MIRRORMODE_5x5:
                typeName = context.getString(R.string.one_for_all_mirror_mode);
                break;
            case FIRSTBLOOD_1x1:
                typeName = context.getString(R.string.snowdown_showdown_1x1);
                break;
            case FIRSTBLOOD_2x2:
                typeName = context.getString(R.string.snowdown_showdown_2x2);
                break;
            case SR_6x6:
                typeName = context.getString(R.string.hexakill);
                break;
            case URF_5x5:
                typeName = context.getString(R.string.ultra_rapid_fire);
                break;
            case BOT_URF_5x5:
                typeName = context.getString(R.string.ultra_rapid_fire_bot);
                break;
            // Each doom bot rank has a separate resource, so adding a rank constant needs its own
            // case; otherwise it falls to the default branch.
            case NIGHTMARE_BOT_5x5_RANK1:
                typeName = context.getString(R.string.doom_bots_rank_1);
                break;
            case NIGHTMARE_BOT_5x5_RANK2:
                typeName = context.getString(R.string.doom_bots_rank_2);
                break;
            case NIGHTMARE_BOT_5x5_RANK5:
                typeName = context.getString(R.string.doom_bots_rank_5);
                break;
            case ASCENSION_5x5:
                typeName = context.getString(R.string.ascension);
                break;
            case HEXAKILL:
                typeName = context.getString(R.string.twisted_treeline_6x6_hexakill);
                break;
            case KING_PORO_5x5:
                typeName = context.getString(R.string.king_poro);
                break;
            // This queue constant reads as nemesis draft, not the counter_pick string used for the
            // SubType of the same name.
            case COUNTER_PICK:
                typeName = context.getString(R.string.nemesis_draft);
                break;
            case BILGEWATER_ARAM_5x5:
                typeName = context.getString(R.string.bilgewater_aram);
                break;
            case BILGEWATER_5x5:
                typeName = context.getString(R.string.black_market_brawlers);
                break;
            // For constants with no case, the enum's toString text is shown. The other two methods
            // use getName for their fallback instead.
            default:
                typeName = type.toString();
        }
        // The result is never null for a non-null type, because every branch assigns a value.
        return typeName;
    }

}
