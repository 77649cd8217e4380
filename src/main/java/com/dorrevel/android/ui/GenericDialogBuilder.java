/*
 * Wraps a single GenericDialog made at construction and forwards each fluent setter straight to
 * it, returning itself for chaining. Changes land on the live dialog at once, so build() only
 * hands back that same instance; setter calls after build(), or a second build(), affect and
 * return the same dialog.
 */
package com.dorrevel.android.ui;

import android.content.Context;
import android.content.DialogInterface;

public class GenericDialogBuilder {
	
	private GenericDialog dialog;
	
	public GenericDialogBuilder(Context context) {
		dialog = new GenericDialog(context);
	}
	
	public GenericDialogBuilder setTitleRes(int titleTextRes) {
		// Resource ids are resolved through the dialog's own context, which carries the dialog
		// theme.
		dialog.setTitleText(dialog.getContext().getString(titleTextRes));
		return this;
	}
	
	public GenericDialogBuilder setTitle(String titleText) {
		dialog.setTitleText(titleText);
		return this;
	}
	
	public GenericDialogBuilder setTitleImageRes(int titleImageRes) {
		dialog.setTitleImage(dialog.getContext().getResources().getDrawable(titleImageRes));
		return this;
	}
	
	public GenericDialogBuilder setTitleBackgroundColor(int backgroundColor) {
		dialog.setTitleBackgroundColor(backgroundColor);
		return this;
	}

	public GenericDialogBuilder setMessageRes(int messageTextRes) {
		dialog.setMessageText(dialog.getContext().getString(messageTextRes));
		return this;
	}
	
	public GenericDialogBuilder setMessage(String messageText) {
		dialog.setMessageText(messageText);
		return this;
	}
	
	public GenericDialogBuilder setMessageBackgroundColor(int backgroundColor) {
		dialog.setMessageBackgroundColor(backgroundColor);
		return this;
	}
	
	public GenericDialogBuilder setMessageTextColor(int textColor) {
		dialog.setMessageTextColor(textColor);
		return this;
	}
	
	public GenericDialogBuilder setProgressBarVisible(boolean visible, boolean indeterminate) {
		dialog.setProgressBarVisible(visible, indeterminate);
		return this;
	}

	/**
	 * The listener may be null; the dialog then only dismisses on click.
	 */
	public GenericDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		dialog.setPositiveButton(text, listener);
		return this;
	}
	
	public GenericDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		dialog.setNegativeButton(text, listener);
		return this;
	}
	
	public GenericDialogBuilder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
		dialog.setNeutralButton(text, listener);
		return this;
	}

	public GenericDialog build() {
		return dialog;
	}
	
}
