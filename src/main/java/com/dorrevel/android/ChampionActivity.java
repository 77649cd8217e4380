/*
 * Fills a detail screen for one champion, chosen by the id in the launching intent, with its
 * stats, tips, passive and four spells from the application's shared ChampionData. onCreate does
 * all the work in one pass: it looks the champion up, then writes each value into a view of
 * activity_champion and hides cost and range lines that do not apply. Two private helpers shape
 * the text on the way: stripHtml turns the data's markup into plain lines, and formatSpellCost
 * fills a spell's resource template with its cost and effect values. The Up button pops the
 * fragment back stack or closes the activity.
 */
package com.dorrevel.android;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevel.android.data.ChampionData;
import com.dorrevel.android.data.dto.staticdata.Champion;
import com.dorrevel.android.data.dto.staticdata.ChampionSpell;

import java.util.Locale;

public class ChampionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle sis) {
        // When the inherited redirectedToTitle flag is set, setup stops before setContentView, so
        // no layout is set and nothing below runs.
        super.onCreate(sis); if (redirectedToTitle) return;
        setContentView(R.layout.activity_champion);

        ActionBar ab = getSupportActionBar();
        if (ab != null) ab.setDisplayHomeAsUpEnabled(true);

        // ChampionData comes from the DataDragon that DorreVelApplication creates once in its own
        // onCreate.
        ChampionData championData = ((DorreVelApplication) getApplication()).getDataDragon().getChampionData();
        // The id travels as a long extra and is narrowed to int, and a missing extra gives 0.
        Champion champion = championData.getChampion((int) getIntent().getLongExtra("champion_id_argument", 0));
        // When getChampion yields null, this whole block is skipped and the views keep what the
        // layout XML gives them. Inside, attack speed is derived rather than read: 1 / (1.6 * (1 +
        // offset)), so an offset of -0.1 gives 1 / 1.44, shown as 0.694 after %.3f rounding. Spell
        // indices 0 to 3 are read as Q, W, E and R, so the spell list must hold at least four
        // entries.
        if (champion != null) {
            ((ImageView) findViewById(R.id.champion_iv)).setImageBitmap(championData.getChampionImage(champion.getId(), this));
            ((TextView) findViewById(R.id.champion_name_tv)).setText(champion.getName());

            ((TextView) findViewById(R.id.health_tv)).setText(String.valueOf(champion.getStats().getHp()));
            ((TextView) findViewById(R.id.health_regen_tv)).setText(String.valueOf(champion.getStats().getHpRegen()));
            ((TextView) findViewById(R.id.mana_tv)).setText(String.valueOf(champion.getStats().getMp()));
            ((TextView) findViewById(R.id.mana_regen_tv)).setText(String.valueOf(champion.getStats().getMpRegen()));
            ((TextView) findViewById(R.id.attack_damage_tv)).setText(String.valueOf(champion.getStats().getAttackDamage()));
            ((TextView) findViewById(R.id.attack_speed_tv)).setText(String.format("%.3f", 1 / (1.6 * (1 + champion.getStats().getAttackSpeedOffset()))));
            ((TextView) findViewById(R.id.armor_tv)).setText(String.valueOf(champion.getStats().getArmor()));
            ((TextView) findViewById(R.id.magic_resist_tv)).setText(String.valueOf(champion.getStats().getSpellBlock()));
            ((TextView) findViewById(R.id.range_tv)).setText(String.valueOf(champion.getStats().getAttackRange()));
            ((TextView) findViewById(R.id.movement_speed_tv)).setText(String.valueOf(champion.getStats().getMoveSpeed()));

            StringBuilder sb = new StringBuilder();
            for (String allyTip : champion.getAllytips()) {
                sb.append("\u2022");
                sb.append(stripHtml(allyTip));
                sb.append("\n");
            }
            ((TextView) findViewById(R.id.champion_ally_tips_tv)).setText(sb);

            // A new builder is needed here, or the opponent text would start with the ally tips
            // already appended.
            sb = new StringBuilder();
            for (String opponentTip : champion.getEnemytips()) {
                sb.append("\u2022");
                sb.append(stripHtml(opponentTip));
                sb.append("\n");
            }
            ((TextView) findViewById(R.id.champion_opponent_tips_tv)).setText(sb);

            ((ImageView) findViewById(R.id.champion_passive_iv)).setImageBitmap(championData.getChampionAbilityImage(champion.getId(), ChampionData.ChampionAbilityType.PASSIVE, this));
            ((TextView) findViewById(R.id.champion_passive_name_tv)).setText(getString(R.string.passive) + ": " + champion.getPassive().getName());
            ((TextView) findViewById(R.id.champion_passive_description_tv)).setText(stripHtml(champion.getPassive().getDescription()));

            ((ImageView) findViewById(R.id.champion_q_iv)).setImageBitmap(championData.getChampionAbilityImage(champion.getId(), ChampionData.ChampionAbilityType.Q, this));
            ((TextView) findViewById(R.id.champion_q_name_tv)).setText(getString(R.string.q) + ": " + champion.getSpells().get(0).getName());
            // The cost line is shown only when the cost type is not "NoCost" and the spell has a
            // resource template. Otherwise it is set to GONE so it takes no space, and
            // getCostType() must not be null for the check to run.
            TextView championQCostTv = (TextView) findViewById(R.id.champion_q_cost_tv);
            if (!champion.getSpells().get(0).getCostType().equals("NoCost") && champion.getSpells().get(0).getResource() != null)
                championQCostTv.setText(getString(R.string.cost_colon) + formatSpellCost(champion.getSpells().get(0)));
            else
                championQCostTv.setVisibility(View.GONE);
            TextView championQRangeTv = (TextView) findViewById(R.id.champion_q_range_tv);
            // Only a range of exactly "self" hides the range line. Any other value shows rangeBurn
            // rather than range.
            if (champion.getSpells().get(0).getRange().equals("self"))
                championQRangeTv.setVisibility(View.GONE);
            else
                championQRangeTv.setText(getString(R.string.range_colon) + champion.getSpells().get(0).getRangeBurn());
            ((TextView) findViewById(R.id.champion_q_cooldown_tv)).setText(getString(R.string.cooldown_colon) + champion.getSpells().get(0).getCooldownBurn());
            ((TextView) findViewById(R.id.champion_q_description_tv)).setText(stripHtml(champion.getSpells().get(0).getDescription()));

            ((ImageView) findViewById(R.id.champion_w_iv)).setImageBitmap(championData.getChampionAbilityImage(champion.getId(), ChampionData.ChampionAbilityType.W, this));
            ((TextView) findViewById(R.id.champion_w_name_tv)).setText(getString(R.string.w) + ": " + champion.getSpells().get(1).getName());
            // W reads spell index 1 and follows the same cost and range rules as Q.
            TextView championWCostTv = (TextView) findViewById(R.id.champion_w_cost_tv);
            if (!champion.getSpells().get(1).getCostType().equals("NoCost") && champion.getSpells().get(1).getResource() != null)
                championWCostTv.setText(getString(R.string.cost_colon) + formatSpellCost(champion.getSpells().get(1)));
            else
                championWCostTv.setVisibility(View.GONE);
            TextView championWRangeTv = (TextView) findViewById(R.id.champion_w_range_tv);
            if (champion.getSpells().get(1).getRange().equals("self"))
                championWRangeTv.setVisibility(View.GONE);
            else
                championWRangeTv.setText(getString(R.string.range_colon) + champion.getSpells().get(1).getRangeBurn());
            ((TextView) findViewById(R.id.champion_w_cooldown_tv)).setText(getString(R.string.cooldown_colon) + champion.getSpells().get(1).getCooldownBurn());
            ((TextView) findViewById(R.id.champion_w_description_tv)).setText(stripHtml(champion.getSpells().get(1).getDescription()));

            ((ImageView) findViewById(R.id.champion_e_iv)).setImageBitmap(championData.getChampionAbilityImage(champion.getId(), ChampionData.ChampionAbilityType.E, this));
            ((TextView) findViewById(R.id.champion_e_name_tv)).setText(getString(R.string.e) + ": " + champion.getSpells().get(2).getName());
            // E reads spell index 2 and follows the same cost and range rules as Q.
            TextView championECostTv = (TextView) findViewById(R.id.champion_e_cost_tv);
            if (!champion.getSpells().get(2).getCostType().equals("NoCost") && champion.getSpells().get(2).getResource() != null)
                championECostTv.setText(getString(R.string.cost_colon) + formatSpellCost(champion.getSpells().get(2)));
            else
                championECostTv.setVisibility(View.GONE);
            TextView championERangeTv = (TextView) findViewById(R.id.champion_e_range_tv);
            if (champion.getSpells().get(2).getRange().equals("self"))
                championERangeTv.setVisibility(View.GONE);
            else
                championERangeTv.setText(getString(R.string.range_colon) + champion.getSpells().get(2).getRangeBurn());
            ((TextView) findViewById(R.id.champion_e_cooldown_tv)).setText(getString(R.string.cooldown_colon) + champion.getSpells().get(2).getCooldownBurn());
            ((TextView) findViewById(R.id.champion_e_description_tv)).setText(stripHtml(champion.getSpells().get(2).getDescription()));

            ((ImageView) findViewById(R.id.champion_r_iv)).setImageBitmap(championData.getChampionAbilityImage(champion.getId(), ChampionData.ChampionAbilityType.R, this));
            ((TextView) findViewById(R.id.champion_r_name_tv)).setText(getString(R.string.r) + ": " + champion.getSpells().get(3).getName());
            // R reads spell index 3 and follows the same cost and range rules as Q.
            TextView championRCostTv = (TextView) findViewById(R.id.champion_r_cost_tv);
            if (!champion.getSpells().get(3).getCostType().equals("NoCost") && champion.getSpells().get(3).getResource() != null)
                championRCostTv.setText(getString(R.string.cost_colon) + formatSpellCost(champion.getSpells().get(3)));
            else
                championRCostTv.setVisibility(View.GONE);
            TextView championRRangeTv = (TextView) findViewById(R.id.champion_r_range_tv);
            if (champion.getSpells().get(3).getRange().equals("self"))
                championRRangeTv.setVisibility(View.GONE);
            else
                championRRangeTv.setText(getString(R.string.range_colon) + champion.getSpells().get(3).getRangeBurn());
            ((TextView) findViewById(R.id.champion_r_cooldown_tv)).setText(getString(R.string.cooldown_colon) + champion.getSpells().get(3).getCooldownBurn());
            ((TextView) findViewById(R.id.champion_r_description_tv)).setText(stripHtml(champion.getSpells().get(3).getDescription()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() runs only when popBackStackImmediate() returns false. Either way the item
            // counts as handled.
            if (!getSupportFragmentManager().popBackStackImmediate()) finish();
            return true;
        }
        // Items other than Up are left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Order matters: the literal "<br>" is turned into a newline before the regex strips every
     * other tag, otherwise line breaks would vanish. For example, "Gain <b>10</b><br>Armor" gives
     * "Gain 10\nArmor". Only the exact "<br>" form becomes a newline, so a form such as "<br/>" is
     * removed by the regex with no line break. A null string is returned as null.
     */
    private String stripHtml(String str) {
        if (str != null)
            return str.replace("<br>", "\n").replaceAll("<[^>]+>", "");
        else
            return str;
    }

    /**
     * Fills the spell's resource template. For example, resource "{{ cost }} Mana" with costBurn
     * "50/60/70" gives "50/60/70 Mana". A null resource yields an empty string.
     */
    private String formatSpellCost(ChampionSpell spell) {
        String resource = spell.getResource();
        if (resource == null) return "";

        // The braces are escaped because replaceAll takes a regex, and only the exact spaced form
        // "{{ cost }}" matches.
        String formattedCost = resource.replaceAll("\\{\\{ cost \\}\\}", spell.getCostBurn());
        // The loop starts at 1, so effectBurn entry 0 never fills a placeholder and "{{ eN }}"
        // takes entry N. For example, with three entries, "{{ e1 }}" and "{{ e2 }}" are replaced
        // and any "{{ e3 }}" stays in the text.
        if (spell.getEffectBurn() != null)
            for (int i = 1; i < spell.getEffectBurn().size(); i++) {
                // Locale.US keeps the number in the pattern in ASCII digits whatever the device
                // locale.
                formattedCost = formattedCost.replaceAll(String.format(Locale.US, "\\{\\{ e%d \\}\\}", i), spell.getEffectBurn().get(i));
            }
        return formattedCost;
    }
}
