/*
 * Shows one item, chosen by the id in the launching intent and taken from the application's shared
 * ItemData, with its image, name, total gold cost and two text descriptions. showItem also lists
 * the items this one upgrades into and the items it builds from, and addItemView draws each one as
 * a small row. Tapping a row starts a new ItemActivity for that item, so browsing stacks
 * activities that Up then closes one at a time. A section with no related items is hidden.
 */
package com.dorrevel.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevel.android.data.ItemData;
import com.dorrevel.android.data.dto.staticdata.Item;

public class ItemActivity extends BaseActivity {
    private ItemData itemData;

    @Override
    protected void onCreate(Bundle sis) {
        // When the inherited redirectedToTitle flag is set, setup stops before any layout is set.
        super.onCreate(sis); if (redirectedToTitle) return;
        setContentView(R.layout.activity_item);

        ActionBar ab = getSupportActionBar();
        if (ab != null) ab.setDisplayHomeAsUpEnabled(true);

        itemData = ((DorreVelApplication) getApplication()).getDataDragon().getItemData();
        // A missing extra gives id 0. The id is a long because addItemView's click handler sends
        // it that way.
        showItem((int) getIntent().getLongExtra("item_id_argument", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This pops a fragment if the back stack has one, and otherwise closes this activity.
            if (!getSupportFragmentManager().popBackStackImmediate()) finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Follows the same rule as ChampionActivity.stripHtml: "<br>" becomes a newline, other tags
     * are dropped, and null passes through.
     */
    private String stripHtml(String str) {
        if (str != null)
            return str.replace("<br>", "\n").replaceAll("<[^>]+>", "");
        else
            return str;
    }

    private void showItem(int itemId) {
        // A null itemData or an id with no item leaves the screen as the layout defines it. The
        // cost line shows the total gold, so a total of 3000 shows "3000" followed by the gold
        // string.
        Item item = itemData == null ? null : itemData.getItem(itemId);
        if (item != null) {
            ((ImageView) findViewById(R.id.item_iv)).setImageBitmap(itemData.getItemImage(itemId, this));
            ((TextView) findViewById(R.id.item_name_tv)).setText(item.getName());
            ((TextView) findViewById(R.id.item_cost_tv)).setText(String.format("%d %s", item.getGold().getTotal(), getString(R.string.gold)));
            ((TextView) findViewById(R.id.item_short_description_tv)).setText(stripHtml(item.getPlaintext()));
            ((TextView) findViewById(R.id.item_description_tv)).setText(stripHtml(item.getDescription()));

            ViewGroup upgradesLayout = ((ViewGroup) findViewById(R.id.upgrades_layout));
            // The upgrades section is visible only when getInto() has at least one id.
            if (item.getInto() != null && item.getInto().size() > 0) {
                upgradesLayout.setVisibility(View.VISIBLE);
                ViewGroup upgradesItemsLayout = ((ViewGroup) findViewById(R.id.upgrades_items_layout));
                // The rows are cleared before filling, so calling showItem again does not add them
                // twice.
                upgradesItemsLayout.removeAllViews();

                for (String _itemId : item.getInto()) {
                    // Related ids are stored as strings, and a non-numeric one makes parseInt
                    // throw NumberFormatException.
                    int __itemId = Integer.parseInt(_itemId);
                    addItemView(itemData.getItem(__itemId), upgradesItemsLayout);
                }
            } else {
                upgradesLayout.setVisibility(View.GONE);
            }

            ViewGroup buildsFromLayout = ((ViewGroup) findViewById(R.id.builds_from_layout));
            if (item.getFrom() != null && item.getFrom().size() > 0) {
                buildsFromLayout.setVisibility(View.VISIBLE);
                ViewGroup buildsFromItemsLayout = ((ViewGroup) findViewById(R.id.builds_from_items_layout));
                // This list is cleared before refilling, for the same reason as the upgrades list.
                buildsFromItemsLayout.removeAllViews();

                for (String _itemId : item.getFrom()) {
                    int __itemId = Integer.parseInt(_itemId);
                    addItemView(itemData.getItem(__itemId), buildsFromItemsLayout);
                }
            } else {
                buildsFromLayout.setVisibility(View.GONE);
            }
        }
    }

    private void addItemView(final Item item, ViewGroup group) {
        // An id the loaded item data does not hold gets no view.
        if (item == null)
            return;
        View itemOrderView = getLayoutInflater().inflate(R.layout.view_item_order, null);
        itemOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent itemActivityIntent = new Intent(ItemActivity.this, ItemActivity.class);
                // The id is put as a long because onCreate reads it with getLongExtra, which would
                // not find an int extra and would fall back to 0.
                itemActivityIntent.putExtra("item_id_argument", (long) item.getId());
                startActivity(itemActivityIntent);
            }
        });

        Bitmap itemImage = itemData.getItemImage(item.getId(), this);
        // With a null bitmap, the row keeps whatever image its layout gives it.
        if (itemImage != null)
            ((ImageView) itemOrderView.findViewById(R.id.item_order_iv)).setImageBitmap(itemImage);
        ((TextView) itemOrderView.findViewById(R.id.item_order_name_tv)).setText(item.getName());
        ((TextView) itemOrderView.findViewById(R.id.item_order_cost_tv)).setText(String.format("%d %s", item.getGold().getTotal(), getString(R.string.gold)));
        group.addView(itemOrderView);
    }
}
