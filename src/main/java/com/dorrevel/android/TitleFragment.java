/*
 * Runs the title screen, where the user types a summoner name, picks region SG, TW or ID, and
 * starts a lookup, or taps a recent search to run it again. A search checks the network, shows a
 * progress dialog, strips spaces and runs FetchSummoner. The listener posts the result to
 * SummonerHandler, which calls openSummonerActivity to open SummonerActivity and record the
 * search. The handler is bound and resumed in onResume, paused in onPause and unbound in onStop,
 * and the chosen region is saved in the default shared preferences.
 */
package com.dorrevel.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorrevel.android.advertising.AdController;
import com.dorrevel.android.data.FetchSummoner;
import com.dorrevel.android.data.FetchSummonerListener;
import com.dorrevel.android.data.SearchedSummoner;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;
import com.dorrevel.android.ui.GenericFragmentDialog;
import com.dorrevel.android.ui.GenericFragmentDialog.GenericFragmentDialogType;
import com.dorrevel.android.ui.GenericFragmentDialogBuilder;
import com.dorrevel.android.util.NetworkUtils;

import java.util.Random;

public class TitleFragment extends Fragment {

    public static TitleFragment newInstance() {
        return new TitleFragment();
    }

    private AdController adManager;
    /**
     * Holds the region used for the current search and stored with a successful result; it is set
     * from the radio group before a typed search, or from the entry for a recent one.
     */
    String region = "SG";
    private RecentSearchesAdapter recentAdapter;

    /**
     * Lives as long as the fragment and has no fragment bound until onResume calls setFragment.
     */
    SummonerHandler handler = new com.dorrevel.android.SummonerHandler();

    /**
     * Called by FetchSummoner; the result, which may be null, is wrapped in a message so that it
     * reaches the fragment through the handler's processMessage.
     */
    private FetchSummonerListener summonerListener = new FetchSummonerListener() {
        @Override
        public void onSummonerFetched(SummonerInfo summoner) {
            Message msg = new Message();
            msg.what = SummonerHandler.SUMMONER_FETCHED;
            Bundle sw = new Bundle();
            sw.putSerializable("summoner_info_argument", summoner);
            msg.setData(sw);
            handler.sendMessage(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_title, container, false);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        ImageView logoBg = (ImageView) v.findViewById(com.dorrevel.android.R.id.title_logo_bg);

        // Randomize the title background image
        int r = (new Random().nextInt(5) + 1);
        // nextInt(5) + 1 gives a value from 1 to 5, so the drawables bg_001 to bg_005 are looked
        // up by name; for example, r = 3 gives bg_003.
        String bgImageName = "bg_00" + r;
        int bgImage = getResources().getIdentifier(bgImageName, "drawable", getActivity().getPackageName());
        logoBg.setImageResource(bgImage);

        EditText summonerEditText = (EditText) v.findViewById(R.id.summoner_edittext);
        summonerEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action starts a search; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    region = getSelectedRegion();
                    submitSearch();
                    handled = true;
                }
                return handled;
            }
        });

        RadioGroup regionGroup = (RadioGroup) v.findViewById(R.id.region_radiogroup);
        // The saved region is checked before the change listener is attached, so restoring it does
        // not write the same value back to the preferences.
        restoreRegionSelection(v);
        regionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("selected_region", getSelectedRegion());
                // commit() writes to the preferences at once and blocks until it is done.
                editor.commit();
            }
        });

        Button searchButton = (Button) v.findViewById(R.id.search_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                region = getSelectedRegion();
                submitSearch();
            }
        });

        // Recent searches
        recentAdapter = new com.dorrevel.android.RecentSearchesAdapter(getActivity());
        ListView summonerLv = (ListView) v.findViewById(R.id.recent_searches_lv);
        summonerLv.setAdapter(recentAdapter);
        summonerLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> list, View arg1, int position, long arg3) {
                SearchedSummoner selectedSummoner = ((DorreVelApplication) getActivity().getApplicationContext()).getDataDragon().getSummonerData().getSummoners().get(position);
                region = selectedSummoner.getRegion();
                // A recent entry is searched with its own stored region rather than the radio
                // selection, and region is set too, so the result is recorded under that region.
                startSearch(selectedSummoner.getSummonerName(), selectedSummoner.getRegion());
            }
        });

        // Advertisement
        adManager = new com.dorrevel.android.advertising.AdController(getActivity());

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Takes the recent searches again each time the fragment comes back to the foreground.
        recentAdapter.refresh();

        // setFragment runs before resume(), so processMessage has a fragment to call once messages
        // are handled again.
        handler.setFragment(this);
        handler.resume();
    }

    @Override
    public void onPause() {
        handler.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        adManager.stop();
        // Unbinding here follows the pause in onPause; the handler holds no fragment again until
        // the next onResume.
        handler.setFragment(null);
        super.onStop();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Uses the region field rather than reading the radio group, so both callers set region first;
     * an empty name shows an error and nothing is fetched.
     */
    final void submitSearch() {
        EditText summoner = (EditText) getView().findViewById(R.id.summoner_edittext);
        String summonerName = summoner.getText().toString();
        if (summonerName.equals("")) {
            showError(R.string.summoner_name_required);
        } else {
            startSearch(summonerName, region);
        }
    }

    private void startSearch(String name, String region) {
        // Check for connection first
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            GenericFragmentDialog noConnectionDialog = GenericFragmentDialog.showErrorDialogFromRes(getActivity(), R.string.error_internet_connection);
            noConnectionDialog.show(getActivity().getSupportFragmentManager(), "error_dialog_tag");
        } else {
            // This tag is the one that showError and openSummonerActivity use to find and dismiss
            // the progress dialog.
            new GenericFragmentDialogBuilder(getActivity(), GenericFragmentDialogType.INFO_DIALOG_TYPE)
                    .setMessage(getResources().getString(R.string.searching))
                    .setProgressBarVisible(true, true)
                    .setCancelable(false)
                    .build()
                    .show(getFragmentManager(), "progress_dialog_tag");

            adManager.onSearchStarted();

            // Remove spaces on summoner names
            name = name.replaceAll(" ", "");

            // Only literal space characters were removed before the fetch; for example, "Foo Bar"
            // is looked up as "FooBar".
            new FetchSummoner(getActivity(), summonerListener, region, name).execute();
        }
    }

    void openSummonerActivity(SummonerInfo summoner) {
        // A null result means the lookup found no summoner, and showError replaces the progress
        // dialog with an error.
        if (summoner == null) {
            showError(R.string.summoner_not_found);
        } else {
            // Close the previous dialog
            GenericFragmentDialog dialog = (GenericFragmentDialog) getFragmentManager().findFragmentByTag("progress_dialog_tag");
            dialog.dismiss();

            Intent intent = new Intent(getActivity(), SummonerActivity.class);
            intent.putExtra("summoner_info_argument", summoner);
            // The recent entry stores the name as spelled in the server response, the region field
            // and the profile icon id.
            getActivity().startActivity(intent);

            ((DorreVelApplication) getActivity().getApplicationContext()).getDataDragon().getSummonerData().addSummoner(
                    new SearchedSummoner(
                            summoner.publicSummonerData.summoner.name,
                            region,
                            summoner.publicSummonerData.summoner.profileIconId));

            // The adapter exists only after onCreateView has run.
            if (recentAdapter != null) {
                recentAdapter.refresh();
            }
        }
    }

    /**
     * Dismisses the progress dialog if one is showing, then shows the red error dialog under the
     * same tag, so a later lookup by that tag finds the error dialog.
     */
    private void showError(int errorMsg) {
        GenericFragmentDialog progressDialog = (GenericFragmentDialog) getFragmentManager().findFragmentByTag("progress_dialog_tag");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        new GenericFragmentDialogBuilder(getActivity(), GenericFragmentDialogType.INFO_DIALOG_TYPE)
                .setMessage(getResources().getString(errorMsg))
                .setMessageBackgroundColor(getResources().getColor(R.color.red))
                .setMessageTextColor(getResources().getColor(R.color.white))
                .setDismissButton(getString(R.string.ok))
                .build()
                .show(getFragmentManager(), "progress_dialog_tag");
    }

    private void restoreRegionSelection(View v) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String selectedRegion = prefs.getString("selected_region", "SG");
        if (selectedRegion.equals("SG")) {
        }

        // SG is the default, and any stored value other than TW or ID also selects the SG button.
        int selectedId = R.id.region_sg_button;
        if (selectedRegion.equals("TW")) {
            selectedId = R.id.region_tw_button;
        } else if (selectedRegion.equals("ID")) {
            selectedId = R.id.region_id_button;
        }
        RadioButton selectedRegionButton = (RadioButton) v.findViewById(selectedId);
        if (selectedRegionButton != null) {
            selectedRegionButton.setChecked(true);
        }
    }

    /**
     * Turns the checked button into a region code; no selection (-1) or any other id falls through
     * to SG, which mirrors restoreRegionSelection.
     */
    final String getSelectedRegion() {
        String selectedRegion;
        switch (((RadioGroup) getView().findViewById(R.id.region_radiogroup)).getCheckedRadioButtonId()) {
            case R.id.region_tw_button:
                selectedRegion = "TW";
                break;
            case R.id.region_id_button:
                selectedRegion = "ID";
                break;
            case R.id.region_sg_button:
            default:
                selectedRegion = "SG";
        }
        return selectedRegion;
    }
}
