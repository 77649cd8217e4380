/*
 * Collects dialog settings into a Bundle under the string keys that
 * GenericFragmentDialog.onCreateDialog reads, and attaches that Bundle to a single fragment when
 * build() is called. Because the settings travel as fragment arguments rather than fields, they
 * are still there when the fragment is recreated. Each setter overwrites any earlier value for its
 * key.
 */
package com.dorrevel.android.ui;

import android.content.Context;
import android.os.Bundle;

import com.dorrevel.android.ui.GenericFragmentDialog.GenericFragmentDialogType;

public class GenericFragmentDialogBuilder {
	
	private GenericFragmentDialog fragment;
	private Bundle arguments;
	private GenericFragmentDialogType type;
	
	public GenericFragmentDialogBuilder(Context context, GenericFragmentDialogType type) {
		this.type = type;
		fragment = new GenericFragmentDialog();
		arguments = new Bundle();
		// Stored as the enum constant's name, for example ERROR_DIALOG_TYPE.
		arguments.putString("type", type.toString());
	}
	
	public GenericFragmentDialogBuilder setTitleRes(int titleTextRes) {
		arguments.putInt("title_res", titleTextRes);
		return this;
	}
	
	public GenericFragmentDialogBuilder setTitleBackgroundColor(int backgroundColor) {
		arguments.putInt("title_background_color", backgroundColor);
		return this;
	}

	public GenericFragmentDialogBuilder setMessage(String messageText) {
		arguments.putString("message", messageText);
		return this;
	}
	
	public GenericFragmentDialogBuilder setMessageBackgroundColor(int backgroundColor) {
		arguments.putInt("message_background_color", backgroundColor);
		return this;
	}
	
	public GenericFragmentDialogBuilder setMessageTextColor(int textColor) {
		// This key must match the one onCreateDialog checks character for character, or the colour
		// is ignored.
		arguments.putInt("message_test_color", textColor);
		return this;
	}
	
	public GenericFragmentDialogBuilder setProgressBarVisible(boolean visible, boolean indeterminate) {
		// Both flags are written together, so onCreateDialog reads a real value for the bar kind
		// rather than the false default.
		arguments.putBoolean("progress_bar_visible", visible);
		arguments.putBoolean("progress_bar_indeterminate", indeterminate);
		return this;
	}
	
	public GenericFragmentDialogBuilder setCancelable(boolean cancelable) {
		arguments.putBoolean("cancelable", cancelable);
		return this;
	}

	/**
	 * Text only: onCreateDialog gives this button a handler that just dismisses, with no activity
	 * callback.
	 */
	public GenericFragmentDialogBuilder setDismissButton(String text) {
		arguments.putString("dismiss_button", text);
		return this;
	}
	
	public GenericFragmentDialogBuilder setPositiveButton(String text) {
		arguments.putString("positive_button", text);
		return this;
	}
	
	public GenericFragmentDialogBuilder setNeutralButton(String text) {
		arguments.putString("neutral_button", text);
		return this;
	}

	/**
	 * Hands the Bundle to setArguments on the one fragment made in the constructor. Repeated calls return
	 * that same fragment.
	 */
	public GenericFragmentDialog build() {
		fragment.setArguments(arguments);
		return fragment;
	}
	
}
