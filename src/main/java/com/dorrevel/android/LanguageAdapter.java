/*
 * Feeds a fixed array of LanguageItem rows to an adapter view, drawing each row from view_language
 * as a flag image and a name. Rows are recycled: getView inflates only when no old view is passed
 * in, then rewrites both fields, so a reused row never shows the previous item.
 */
package com.dorrevel.android;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class LanguageAdapter extends BaseAdapter {
  final SettingsFragment settingsFragment;
  LanguageItem[] items = null;
  Context context;

  public LanguageAdapter(SettingsFragment settingsFragment, Context context, LanguageItem[] items) {
    super();
    this.settingsFragment = settingsFragment;
    this.context = context;
    this.items = items;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (null == convertView) {
      // The context is cast to Activity to get its inflater, so the adapter must be built with an
      // activity context.
      LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
      convertView = layoutInflater.inflate(R.layout.view_language, parent, false);
    }

    LanguageItem item = items[position];

    // Set flag image
    {
      ImageView iv = (ImageView) convertView.findViewById(R.id.language_iv);
      iv.setImageResource(item.flagResId);
    }

    // Set language Display name
    {
      TextView tv = (TextView) convertView.findViewById(R.id.language_name_tv);
      tv.setText(item.name);
    }

    return convertView;
  }

  @Override
  public Object getItem(int position) {
    return items[position];
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, since rows have no other stable key.
    return position;
  }

  @Override
  public boolean isEnabled(int position) {
    return true;
  }

  @Override
  public int getCount() {
    return items.length;
  }
}
