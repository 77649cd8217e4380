package com.dorrevel.android.ui;

import com.dorrevel.android.ui.GenericFragmentDialog.GenericFragmentDialogButton;

public interface GenericFragmentDialogListener {
	
	/**
	 * Called when a button of a GenericFragmentDialog is clicked.
	 * @param tag the tag of the dialog
	 * @param buttonInt the clicked button
	 */
	public void onDialogButtonClicked(String tag, GenericFragmentDialogButton buttonInt);
	
}
