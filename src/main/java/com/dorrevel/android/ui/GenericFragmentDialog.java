/*
 * Rebuilds a GenericDialog from the fragment's argument Bundle each time the dialog is created, so
 * a dialog recreated by the fragment manager gets the same title, message, colours, progress bar
 * and buttons. Positive, neutral and negative clicks go to the hosting activity through
 * GenericFragmentDialogListener together with this fragment's tag, while the dismiss button only
 * closes the dialog. The keys read here are the ones GenericFragmentDialogBuilder writes, and
 * showErrorDialog uses that builder to make a red-titled error dialog.
 */
package com.dorrevel.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dorrevel.android.R;

/**
 * 
 * GenericFragmentDialog is based on GenericDialog and handles button callbacks.
 * Create a new GenericFragmentDialog by using a GenericFragmentDialogBuilder.
 * 
 */
public class GenericFragmentDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Arguments must be set before the dialog is created, as the builder's build() does; with
		// none, the first containsKey call throws NullPointerException.
		Bundle args = getArguments();
		GenericDialogBuilder builder = new GenericDialogBuilder(getActivity());
		
		if (args.containsKey("type")) {
			// The dialog type is currently not used
		}
		
		// A literal title wins over a resource title when both keys are present; the message below
		// follows the same rule.
		if (args.containsKey("title")) {
			builder.setTitle(args.getString("title"));
		} else if (args.containsKey("title_res")) {
			builder.setTitleRes(args.getInt("title_res"));
		}
		
		if (args.containsKey("title_image")) {
			builder.setTitleImageRes(args.getInt("title_image"));
		}
		
		if (args.containsKey("title_background_color")) {
			builder.setTitleBackgroundColor(args.getInt("title_background_color"));
		}
		
		if (args.containsKey("message")) {
			builder.setMessage(args.getString("message"));
		} else if (args.containsKey("message_res")) {
			builder.setMessageRes(args.getInt("message_res"));
		}
		
		if (args.containsKey("message_background_color")) {
			builder.setMessageBackgroundColor(args.getInt("message_background_color"));
		}
		
		if (args.containsKey("message_test_color")) {
			builder.setMessageTextColor(args.getInt("message_test_color"));
		}
		
		if (args.containsKey("cancelable")) {
			setCancelable(args.getBoolean("cancelable"));
		}
		
		if (args.containsKey("progress_bar_visible")) {
			// getBoolean returns false for a missing key, so without progress_bar_indeterminate
			// the determinate bar is chosen.
			builder.setProgressBarVisible(args.getBoolean("progress_bar_visible"), 
					args.getBoolean("progress_bar_indeterminate"));
		}
		
		// Dismiss and neutral share one button view; when both keys exist, the neutral block runs
		// later and its text and activity callback replace this one.
		if (args.containsKey("dismiss_button")) {
			builder.setNeutralButton(args.getString("dismiss_button"), new DialogInterface.OnClickListener() {	
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
			});
		}
		
		if (args.containsKey("positive_button")) {
			// getActivity() must implement GenericFragmentDialogListener, or the click throws
			// ClassCastException. GenericDialog dismisses after this callback returns.
			builder.setPositiveButton(args.getString("positive_button"), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					((GenericFragmentDialogListener)getActivity()).onDialogButtonClicked(getTag(), 
							GenericFragmentDialogButton.POSITIVE_BUTTON);
					
				}
			});
		}
		
		if (args.containsKey("neutral_button")) {
			builder.setNeutralButton(args.getString("neutral_button"), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					((GenericFragmentDialogListener)getActivity()).onDialogButtonClicked(getTag(), 
							GenericFragmentDialogButton.NEUTRAL_BUTTON);					
				}
			});
		}
		
		if (args.containsKey("negative_button")) {
			builder.setNegativeButton(args.getString("negative_button"), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					((GenericFragmentDialogListener)getActivity()).onDialogButtonClicked(getTag(), 
							GenericFragmentDialogButton.NEGATIVE_BUTTON);					
				}
			});
		}
		
		return builder.build();
	}
	
	@Override
    public void onDestroyView() {
		// Clear the dialog's dismiss message before its view goes away
        if ((getDialog() != null) && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }
	
	/**
	 * Only builds the fragment, with an error title, red title bar, the given message and an OK
	 * button; the caller still has to show it.
	 */
	public static GenericFragmentDialog showErrorDialog(Context context, String message) {
		GenericFragmentDialogBuilder builder = new GenericFragmentDialogBuilder(context, 
				GenericFragmentDialogType.ERROR_DIALOG_TYPE);
		builder.setTitleRes(R.string.error);
		builder.setTitleBackgroundColor(context.getResources().getColor(R.color.red));
		builder.setMessage(message);
		builder.setDismissButton(context.getString(R.string.ok));
		return builder.build();
	}
	
	public static GenericFragmentDialog showErrorDialogFromRes(Context context, int stringId) {
		return showErrorDialog(context, context.getString(stringId));
	}
	
	/**
	 * Stored under "type" by name only. onCreateDialog does not act on it.
	 */
	public enum GenericFragmentDialogType {
		INFO_DIALOG_TYPE,
		ERROR_DIALOG_TYPE,
		PROGRESS_DIALOG_TYPE
	}
	
	/**
	 * Tells the activity listener which button was clicked.
	 */
	public enum GenericFragmentDialogButton {
		POSITIVE_BUTTON,
		NEGATIVE_BUTTON,
		NEUTRAL_BUTTON
	}
	
}
