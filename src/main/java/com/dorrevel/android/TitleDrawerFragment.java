package com.dorrevel.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class TitleDrawerFragment extends Fragment {

  /**
   * Host activity cast in the attach callback below; null again once the detach callback below
   * runs, so selectItem only notifies while attached.
   */
  private NavigationDrawerCallbacks callbacks;
  ActionBarDrawerToggle drawerToggle;
  private DrawerLayout drawerLayout;
  private ListView drawerList;
  private View fragmentContainerView;

  /**
   * Index into the drawer's string array: 0 search, 1 status, 2 settings, 3 about. This index is
   * what onNavigationDrawerItemSelected receives.
   */
  private int selectedPosition = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs before the list view or drawer layout exist; selectItem's null checks allow that and
    // still notify the host of the starting page.
    super.onCreate(savedInstanceState);
    // Select either the default item (0) or the last selected item.
    selectItem(selectedPosition);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
    // The whole fragment view is the ListView itself, so the returned view and drawerList are the
    // same object.
    drawerList = (ListView) inflater.inflate(
        R.layout.fragment_drawer, container, false);
    drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectItem(position);
      }
    });
    // Item order here fixes the positions passed to onNavigationDrawerItemSelected; reordering
    // strings changes which page each index opens.
    drawerList.setAdapter(new ArrayAdapter<String>(
        getActionBarCompat().getThemedContext(),
        android.R.layout.simple_list_item_activated_1,
        android.R.id.text1,
        new String[]{
            getString(R.string.summoner_search),
            getString(R.string.status),
            getString(R.string.settings),
            getString(R.string.about),
        }));

    // Re-applies the highlight for a position chosen before this view was created.
    drawerList.setItemChecked(selectedPosition, true);
    return drawerList;
  }

  private ActionBar getActionBarCompat() {
    return ((AppCompatActivity) getActivity()).getSupportActionBar();
  }

  /**
   * Users of this fragment must call this method to set up the navigation drawer interactions.
   *
   * @param fragmentId   The android:id of this fragment in its activity's layout.
   * @param drawerLayout The DrawerLayout containing this fragment's UI.
   */
  public void setUp(int fragmentId, DrawerLayout drawerLayout) {
    // Until setUp runs, fragmentContainerView and drawerLayout are null and selectItem skips the
    // drawer step.
    fragmentContainerView = getActivity().findViewById(fragmentId);
    this.drawerLayout = drawerLayout;

    // set a custom shadow that overlays the main content when the drawer opens
    this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

    ActionBar actionBar = getActionBarCompat();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);

    // The drawer toggle ties together the proper interactions
    // between the navigation drawer and the action bar app icon.
    drawerToggle = new ActionBarDrawerToggle(
      getActivity(),                    /* host Activity */
        this.drawerLayout,           /* DrawerLayout object */
        R.drawable.ic_drawer,    /* nav drawer image to replace 'Up' caret */
        R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
        R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
    ) {
      @Override
      public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Both drawer callbacks return early after the super call unless isAdded() is true, and
        // otherwise make the same call on getActivity().
        if (!TitleDrawerFragment.this.isAdded()) {
          return;
        }
      TitleDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
      }

      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (!TitleDrawerFragment.this.isAdded()) {
          return;
        }
      TitleDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
      }
    };

    // Posted to the layout's message queue so drawerToggle.syncState() runs after the current pass rather
    // than during setUp.
    this.drawerLayout.post(new Runnable() {
      @Override
      public void run() {
        drawerToggle.syncState();
      }
    });

    this.drawerLayout.addDrawerListener(drawerToggle);
  }

  /**
   * Safe to call at any point in the lifecycle: each step is skipped while its target is still
   * null.
   */
  private void selectItem(int position) {
    selectedPosition = position;
    if (drawerList != null) {
      drawerList.setItemChecked(position, true);
    }
    if (drawerLayout != null) {
      drawerLayout.closeDrawer(fragmentContainerView);
    }
    if (callbacks != null) {
      callbacks.onNavigationDrawerItemSelected(position);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement NavigationDrawerCallbacks; otherwise attaching fails with
    // ClassCastException.
    try {
      callbacks = (NavigationDrawerCallbacks) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callbacks = null;
  }
}
