package com.dorrevel.android;

import static com.dorrevel.android.AppTestSupport.click;
import static com.dorrevel.android.AppTestSupport.startTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The champion and item screens, filled from the downloaded data. */
@RunWith(RobolectricTestRunner.class)
public class ChampionItemTest {

    /**
     * setup takes the activity through create, start and resume. The id is passed as a long extra,
     * so the screen reads it during a normal launch.
     */
    private static <T extends Activity> T open(Class<T> screen, String extra, long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void championScreenShowsStatsTipsPassiveAndSpellsByItsRules() throws Exception {
        // startTitle returns only after the data has loaded, so the screens opened below find it
        // ready.
        startTitle();
        ChampionActivity ember = open(ChampionActivity.class, "champion_id_argument", 1);

        assertEquals("Ember Mage", text(ember, R.id.champion_name_tv));
        assertEquals("511.68", text(ember, R.id.health_tv));
        assertEquals("0.579", text(ember, R.id.attack_speed_tv));
        // Each ally tip gets a leading bullet and a trailing newline, so two tips make two
        // bulleted lines.
        assertEquals("\u2022Save Flare for the enemy carry.\n\u2022Stay behind your minions.\n", text(ember, R.id.champion_ally_tips_tv));
        assertEquals("\u2022Watch her stun counter.\nKeep your distance.\n", text(ember, R.id.champion_opponent_tips_tv));
        assertEquals("Passive: Kindling", text(ember, R.id.champion_passive_name_tv));
        assertEquals("Every fourth spell stuns its target.", text(ember, R.id.champion_passive_description_tv));
        // The casts fail unless the image view holds a BitmapDrawable, so this checks that the R
        // ability image was found and decoded.
        assertNotNull(((BitmapDrawable) ((ImageView) ember.findViewById(R.id.champion_r_iv)).getDrawable()).getBitmap());
        assertEquals("Q: Flare", text(ember, R.id.champion_q_name_tv));
        assertEquals("Cost: 60/65/70/75/80 Mana", text(ember, R.id.champion_q_cost_tv));
        // The range line lists each rank's value joined by slashes; here there are five equal
        // ranks.
        assertEquals("Range: 625/625/625/625/625", text(ember, R.id.champion_q_range_tv));
        assertEquals("Cooldown: 120/100/80", text(ember, R.id.champion_r_cooldown_tv));
        assertEquals("Cost: 20 Mana", text(ember, R.id.champion_e_cost_tv));
        // The E spell has a cost line but no range line, so its range view is hidden rather than
        // left empty.
        assertEquals(View.GONE, ember.findViewById(R.id.champion_e_range_tv).getVisibility());

        // Champion 22 covers the other hidden cases: no E cost line and no Q range line.
        ChampionActivity archer = open(ChampionActivity.class, "champion_id_argument", 22);
        assertEquals(View.GONE, archer.findViewById(R.id.champion_e_cost_tv).getVisibility());
        assertEquals(View.GONE, archer.findViewById(R.id.champion_q_range_tv).getVisibility());
    }

    @Test
    public void itemScreenShowsWhatItBuildsIntoAndFromAndOpensThem() throws Exception {
        startTitle();
        ItemActivity boots = open(ItemActivity.class, "item_id_argument", 1001);

        assertEquals("Swift Boots", text(boots, R.id.item_name_tv));
        assertEquals("300 Gold", text(boots, R.id.item_cost_tv));
        assertEquals("+25 Movement Speed", text(boots, R.id.item_description_tv));
        // Swift Boots builds from no items, so the whole builds-from section is hidden.
        assertEquals(View.GONE, boots.findViewById(R.id.builds_from_layout).getVisibility());
        // Its second upgrade id is not in the item data and is left out.
        assertEquals(1, ((ViewGroup) boots.findViewById(R.id.upgrades_items_layout)).getChildCount());
        View into = ((ViewGroup) boots.findViewById(R.id.upgrades_items_layout)).getChildAt(0);
        assertEquals("Greaves", ((TextView) into.findViewById(R.id.item_order_name_tv)).getText().toString());
        // Tapping the upgrade row starts another item screen whose intent carries the Greaves id,
        // 3006, as a long extra.
        click(into);
        assertEquals(3006L, shadowOf(boots).getNextStartedActivity().getLongExtra("item_id_argument", 0));

        ItemActivity blade = open(ItemActivity.class, "item_id_argument", 3134);
        // Item 3134 builds from two items and into none, so its upgrades section is hidden.
        assertEquals(2, ((ViewGroup) blade.findViewById(R.id.builds_from_items_layout)).getChildCount());
        assertEquals(View.GONE, blade.findViewById(R.id.upgrades_layout).getVisibility());
    }
}
