/*
 * Builds a themed dialog from one fixed layout and fills it through setters: title text and image,
 * title colour, message text and colours, one of two progress bars, and up to three buttons. The
 * layout is attached in the constructor, so each setter can look up its view by id at once, before
 * or after show(). Each button wraps the caller's DialogInterface listener, reports
 * BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL, and then dismisses the dialog.
 */
package com.dorrevel.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrevel.android.R;

/**
 * 
 * GenericDialog provides a generic dialog.
 * A full dialog will consist of a title bar, image or text, 
 * a message area, which may include a progress bar, and a button bar.
 * Add these elements to the dialog using a GenericDialogBuilder.
 * 
 */
public class GenericDialog extends Dialog {

	public GenericDialog(Context context) {
		super(context, R.style.AppDialogTheme);
		// Must run before any setter, since each one calls findViewById on this content view and
		// would otherwise get null.
		setContentView(R.layout.dialog_generic);
		
	}
	
	public void setTitleText(String titleText) {
		TextView title = (TextView) findViewById(R.id.textview_title);
		title.setVisibility(View.VISIBLE);
		title.setText(titleText);
	}
	
	public void setTitleImage(Drawable titleImage) {
		ImageView image = (ImageView) findViewById(R.id.imageview_title);
		image.setVisibility(View.VISIBLE);
		image.setImageDrawable(titleImage);
	}
	
	public void setTitleBackgroundColor(int backgroundColor) {
		LinearLayout title = (LinearLayout) findViewById(R.id.title);
		title.setBackgroundColor(backgroundColor);
	}
	
	public void setMessageText(String messageText) {
		TextView message = (TextView) findViewById(R.id.textview_message);
		message.setText(messageText);
	}
	
	public void setMessageBackgroundColor(int backgroundColor) {
		TextView message = (TextView) findViewById(R.id.textview_message);
		message.setBackgroundColor(backgroundColor);
	}
	
	public void setMessageTextColor(int textColor) {
		TextView message = (TextView) findViewById(R.id.textview_message);
		message.setTextColor(textColor);
	}
	
	public void setProgressBarVisible(boolean visible, boolean indeterminate) {
		// The flag picks which of two bars is shown or hidden, and the other bar is left as it is,
		// so switching from determinate to indeterminate needs a separate call that hides the
		// first.
		if (indeterminate) {
			ProgressBar pb = (ProgressBar) findViewById(R.id.indeterminate_pb);
			pb.setVisibility(visible ? View.VISIBLE : View.GONE);
		} else {
			ProgressBar pb = (ProgressBar) findViewById(R.id.determinate_pb);
			// The determinate bar is reset to zero whenever it is shown or hidden, so a bar shown
			// again starts empty rather than at its last value.
			pb.setProgress(0);
			pb.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
	
	public void setProgressValue(int progressPct) {
		ProgressBar pb = (ProgressBar) findViewById(R.id.determinate_pb);
		// ProgressBar clamps the value to 0..max; with the default max of 100, a value of 150
		// shows a full bar. Only the determinate bar is affected.
		pb.setProgress(progressPct);
	}
	
	public void setPositiveButton(String buttonText, final OnClickListener listener) {
		// The button first calls the caller's listener, then dismisses this dialog
		Button button = (Button) findViewById(R.id.btn_positive);
		button.setVisibility(View.VISIBLE);
		button.setText(buttonText);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(GenericDialog.this, DialogInterface.BUTTON_POSITIVE);
				}
				GenericDialog.this.dismiss();
			}
		});
	}
	
	/**
	 * Same call-then-dismiss order as the positive button, and a null listener only dismisses.
	 * Calling this again replaces both the text and the click handler.
	 */
	public void setNegativeButton(String buttonText, final OnClickListener listener) {
		Button button = (Button) findViewById(R.id.btn_negative);
		button.setVisibility(View.VISIBLE);
		button.setText(buttonText);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(GenericDialog.this, DialogInterface.BUTTON_NEGATIVE);
				}

				GenericDialog.this.dismiss();
			}
		});
	}
	
	/**
	 * GenericFragmentDialog routes both its dismiss and neutral buttons here, so whichever call
	 * comes later owns the button.
	 */
	public void setNeutralButton(String buttonText, final OnClickListener listener) {
		Button button = (Button) findViewById(R.id.btn_neutral);
		button.setVisibility(View.VISIBLE);
		button.setText(buttonText);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(GenericDialog.this, DialogInterface.BUTTON_NEUTRAL);
				}
				GenericDialog.this.dismiss();
			}
		});
	}
	
}
