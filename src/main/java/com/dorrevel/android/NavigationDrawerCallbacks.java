package com.dorrevel.android;

/**
 * Callbacks that the navigation drawer's host activity implements: the chosen drawer position.
 */
public interface NavigationDrawerCallbacks {
	void onNavigationDrawerItemSelected(int position);
}
