/*
 * Lets the user pick the app language from a spinner. onCreateView rebuilds six LanguageItem
 * entries, marks the one whose code is a prefix of the default locale string, and binds them
 * through a LanguageAdapter. When the user picks a different row, the listener stores that row's
 * code in the default shared preferences and shows an info dialog with a language-change warning.
 */
package com.dorrevel.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.dorrevel.android.ui.GenericFragmentDialog;
import com.dorrevel.android.ui.GenericFragmentDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingsFragment extends Fragment {

  List<LanguageItem> languages = new ArrayList<LanguageItem>();
  /**
   * selectedIndex is the row shown; lastSelectedIndex is the row whose code was last matched or
   * saved, and it is used to ignore repeat callbacks.
   */
  int selectedIndex = 0;
  int lastSelectedIndex = 0;

  private AdapterView.OnItemSelectedListener languageListener = new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Check if user actually selected different language
      if (position != lastSelectedIndex) {
        selectedIndex = position;
        if (selectedIndex < languages.size()) {
          lastSelectedIndex = selectedIndex;
          saveLanguage(languages.get(selectedIndex).code);
        }
      }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
      // Do nothing
    }
  };

  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }

  public SettingsFragment() {
    // Required empty constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_settings, container, false);

    // Populate languages, afresh each time the view is made
    languages.clear();
    languages.add(new LanguageItem(this, getString(R.string.language_en_native_name), "en", R.drawable.en_flag));
    languages.add(new LanguageItem(this, getString(R.string.language_th_native_name), "th", R.drawable.th_flag));
    languages.add(new LanguageItem(this, getString(R.string.language_vi_native_name), "vi", R.drawable.vi_flag));
    languages.add(new LanguageItem(this, getString(R.string.language_id_native_name), "in", R.drawable.id_flag));
    languages.add(new LanguageItem(this, getString(R.string.language_zh_cn_native_name), "zh_CN", R.drawable.cn_flag));
    languages.add(new LanguageItem(this, getString(R.string.language_zh_native_name), "zh_TW", R.drawable.tw_flag));

    // Check default locale
    Locale locale = Locale.getDefault();
    for (int i = 0; i < languages.size(); i++) {
      // Codes are tried in list order as prefixes of the locale string, e.g. zh_TW skips zh_CN and
      // matches index 5, and in_ID matches in at index 3. With no match, both indexes keep their
      // previous values, which are 0 on a new fragment.
      if (locale.toString().startsWith(languages.get(i).code)) {
        selectedIndex = i;
        lastSelectedIndex = i;
        break;
      }
    }

    // Configure adapter
    LanguageAdapter adapter = new LanguageAdapter(
            this, getActivity(), languages.toArray(new LanguageItem[0]));

    // Configure language spinner
    Spinner langSpinner = (Spinner) view.findViewById(R.id.language_spinner);
    langSpinner.setAdapter(adapter);
    // Passing false sets the row without animation, and the listener is attached only after this
    // call.
    langSpinner.setSelection(selectedIndex, false);
    langSpinner.setOnItemSelectedListener(languageListener);
    return view;
  }

  private void saveLanguage(String code) {
    final SharedPreferences.Editor pref =
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();

    // Save current language
    pref.putString("version_key", "0.0.0");
    // The stored version_key is reset to 0.0.0 along with the language, and commit writes both
    // synchronously before the dialog appears.
    pref.putString("current_language", code);
    pref.commit();

    GenericFragmentDialogBuilder builder = new GenericFragmentDialogBuilder(getActivity(),
            GenericFragmentDialog.GenericFragmentDialogType.INFO_DIALOG_TYPE);
    builder.setTitleRes(R.string.warning);
    builder.setMessage(getString(R.string.language_change_warning));
    builder.setDismissButton(getString(R.string.ok));
    builder.build().show(getActivity().getSupportFragmentManager(), "");
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }
}
