/*
 * Hosts the title screen: a navigation drawer that swaps the content fragment, and a startup flow
 * that makes sure the game data held by the application's DataDragon is loaded. If the data is not
 * yet loaded, a progress dialog is shown and RemoteUpdate fetches the current version.
 * Remote-update and load callbacks are turned into Messages (what 10–13, with results in a Bundle)
 * and sent to an UpdateHandler, which is bound to the activity in onResume and released in
 * onDestroy. latestVersion, lastUpdateTime and loadStartTime carry state between these steps.
 * Dialogs are found again through their fragment tags.
 */
package com.dorrevel.android;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.dorrevel.android.data.DataDragon;
import com.dorrevel.android.data.DataDragon.DataDragonLoadProgress;
import com.dorrevel.android.data.DataDragonLoadListener;
import com.dorrevel.android.data.RemoteUpdate;
import com.dorrevel.android.data.RemoteUpdateListener;
import com.dorrevel.android.data.RemoteUpdateProgress;
import com.dorrevel.android.ui.GenericDialog;
import com.dorrevel.android.ui.GenericFragmentDialog;
import com.dorrevel.android.ui.GenericFragmentDialog.GenericFragmentDialogButton;
import com.dorrevel.android.ui.GenericFragmentDialog.GenericFragmentDialogType;
import com.dorrevel.android.ui.GenericFragmentDialogBuilder;
import com.dorrevel.android.ui.GenericFragmentDialogListener;
import com.dorrevel.android.util.Md5Utils;

import java.io.File;
import java.util.Locale;

public class TitleActivity extends BaseActivity
                  implements NavigationDrawerCallbacks, GenericFragmentDialogListener {
	/**
	 * Static and assigned in onCreate before any other use; applyLanguage relies on it already
	 * being set.
	 */
	private static SharedPreferences preferences = null;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;

	/**
	 * Set just before each dataDragon.load so that onLoadComplete can log the elapsed time.
	 */
	long loadStartTime;
	private long lastUpdateTime;
	/**
	 * Holds the version from the last fetch. It is passed to doUpdate when the user accepts an
	 * update and is stored as version_key once the update succeeds.
	 */
	private String latestVersion = "";
	private TitleDrawerFragment drawerFragment;
	
	UpdateHandler handler = new UpdateHandler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title);

		// Must come before applyLanguage, which writes back through this static field.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// A saved language is applied before any fragment is shown, so text loaded afterwards uses
		// that locale.
		String currentLanguage = preferences.getString("current_language",
				null);
		if (currentLanguage != null) {
			applyLanguage(currentLanguage);
		}

		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}

		drawerFragment = (TitleDrawerFragment) getSupportFragmentManager().findFragmentById(
				R.id.navigation_drawer);

		drawerLayout = (DrawerLayout) findViewById(R.id.title_layout);

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
				R.string.navigation_drawer_open,
				R.string.navigation_drawer_close) {

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				// Rebuilds the options menu so its items can reflect whether the drawer is open.
				invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				invalidateOptionsMenu();
			}
		};

		drawerLayout.setDrawerListener(drawerToggle);

		drawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.title_layout));

		// Runs last, after the drawer is set up; it does nothing when DataDragon is already
		// loaded, for example after a recreate.
		checkForUpdates();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The handler gets this activity only while it is resumed, so queued messages are handled
		// against a live activity.
		handler.setActivity(this);
		handler.resume();
	}

	@Override
	protected void onPause() {
		handler.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		handler.setActivity(null);
		super.onDestroy();
	}

	/**
	 * Shows the fragment for the selected navigation item.
	 */
	@Override
	public void onNavigationDrawerItemSelected(int which) {
		switch (which) {
		case 1:
			showFragment(ServerStatusFragment.newInstance(), "status_fragment");
			break;
		case 2:
			showFragment(SettingsFragment.newInstance(), "settings_fragment");
			break;
		case 3:
			showFragment(AboutFragment.newInstance(), "about_fragment");
			break;
		default:
			showFragment(TitleFragment.newInstance(), "title_fragment");
			break;
		}
	}

	/**
	 * Uses replace without adding to the back stack, which is why onBackPressed steers the user
	 * back to the title fragment itself.
	 */
	public void showFragment(Fragment frag, String tag) {
		getSupportFragmentManager().beginTransaction()
								.replace(R.id.container, frag, tag).commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back leaves the activity only from a visible title fragment; from any other screen it
		// returns to the title fragment first.
		TitleFragment titleFragment = (TitleFragment) getSupportFragmentManager().findFragmentByTag(
				"title_fragment");
		
		if (titleFragment != null && titleFragment.isVisible()) {
			super.onBackPressed();
		} else {
			showFragment(TitleFragment.newInstance(), "title_fragment");
		}
	}

	/**
	 * Maps zh_CN and zh_TW to the built-in Chinese locale constants; any other code is passed
	 * whole to new Locale as the language. The locale is applied to the default and to the base
	 * context's resources, then saved so onCreate restores it next time.
	 */
	private void applyLanguage(String setLocale) {

		Locale locale;

		if (setLocale.equals("zh_CN")) {
			locale = Locale.SIMPLIFIED_CHINESE;
		} else if (setLocale.equals("zh_TW")) {
			locale = Locale.TRADITIONAL_CHINESE;
		} else {
			locale = new Locale(setLocale);
		}

		// Changing the default also changes what currentLanguageCode reports later.
		Locale.setDefault(locale);
		Configuration config = new Configuration(
				getResources().getConfiguration());
		config.locale = locale;
		
		getBaseContext()
				.getResources()
				.updateConfiguration(config,
						getBaseContext().getResources().getDisplayMetrics());

		SharedPreferences.Editor editor = TitleActivity.preferences.edit();

		editor.putString("current_language", setLocale);
		// commit writes synchronously, so the language is stored before the method returns.
		editor.commit();
	}

	private void checkForUpdates() {
		DataDragon dataDragon = ((DorreVelApplication) getApplication())
				.getDataDragon();
		if (!dataDragon.isLoaded()) {
			// The progress dialog is not cancelable, so it stays up until a version callback
			// dismisses it.
			showProgressDialog(true);
			RemoteUpdate remoteUpdate = new RemoteUpdate(this,
					remoteUpdateListener);
			remoteUpdate.getCurrentVersion();
		}
	}

	/**
	 * Relies on a dialog shown by showProgressDialog under the same tag.
	 */
	final void dismissProgressDialog() {
		GenericFragmentDialog frag = (GenericFragmentDialog) getSupportFragmentManager().findFragmentByTag(
				"update_progress_dialog_tag");
		frag.dismiss();
	}

	/**
	 * Every progress dialog uses the same tag, so onProgress, onUpdateProgress and
	 * dismissProgressDialog can find whichever one is current. With true, the dialog also shows
	 * the update-check message.
	 */
	private void showProgressDialog(boolean showProgressMessage) {
		GenericFragmentDialogBuilder builder = new GenericFragmentDialogBuilder(
				this, GenericFragmentDialogType.PROGRESS_DIALOG_TYPE);
		if (showProgressMessage) {
			builder.setMessage(getString(R.string.update_check));
			builder.setProgressBarVisible(true, true);
		} else {
			builder.setProgressBarVisible(true, false);
		}
		builder.setCancelable(false);
		GenericFragmentDialog dialog = builder.build();

		dialog.show(getSupportFragmentManager(), "update_progress_dialog_tag");
	}

	/**
	 * Decides what follows a version fetch. A match with the stored version loads local data. An
	 * empty version loads local data only if the three resource files exist, otherwise it shows an
	 * abort dialog. Any other version asks the user to update. Since the stored default is
	 * "0.0.0", a first run with a fetched "5.2.1" takes the update path.
	 */
	public void onVersionFetched(String newVersion) {
		latestVersion = newVersion;
		GenericFragmentDialog dlg = (GenericFragmentDialog) getSupportFragmentManager()
				.findFragmentByTag("update_progress_dialog_tag");
		// Closes the update-check dialog before a new one is shown under the same tag.
		dlg.dismiss();
		DataDragon dataDragon = ((DorreVelApplication) getApplication())
				.getDataDragon();

		if (newVersion.equals(preferences.getString("version_key", "0.0.0"))) {
			showProgressDialog(false);
			loadStartTime = System.currentTimeMillis();
			dataDragon.load(dataDragonLoadListener);
		} else {
			if (newVersion.isEmpty()) {
				if (areResourcesPresent()) {
					showProgressDialog(false);
					loadStartTime = System.currentTimeMillis();
					dataDragon.load(dataDragonLoadListener);
				} else {
					GenericFragmentDialogBuilder builder = new GenericFragmentDialogBuilder(
							this, GenericFragmentDialogType.ERROR_DIALOG_TYPE);
					builder.setTitleRes(R.string.warning);
					builder.setMessage(getString(R.string.connection_error_abort));
					builder.setNeutralButton(getString(R.string.ok));
					builder.setCancelable(false);
					GenericFragmentDialog errorDialog = builder.build();
					errorDialog.show(getSupportFragmentManager(),
							"server_connection_abort_dialog_tag");
				}
			} else {
				GenericFragmentDialogBuilder builder = new GenericFragmentDialogBuilder(
						this, GenericFragmentDialogType.INFO_DIALOG_TYPE);
				builder.setTitleRes(R.string.update_available);
				builder.setMessage(String.format(
						getString(R.string.update_available_msg), newVersion));
				builder.setPositiveButton(getString(R.string.ok));
				builder.setCancelable(false);

				GenericFragmentDialog infoDialog = builder.build();
				infoDialog.show(getSupportFragmentManager(), "update_required_dialog_tag");
			}
		}
	}

	/**
	 * Runs after the update the user accepted. On success it stores latestVersion as the known
	 * version and starts loading. The progress dialog shown when the update began stays up and
	 * receives load progress. On failure, the warning uses the abort tag, so its button finishes
	 * the activity.
	 */
	public void onUpdateComplete(boolean updateStatus) {
		long totalUpdateTime = System.currentTimeMillis() - lastUpdateTime;

		if (updateStatus) {
			String versionKey = "version_key";
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(versionKey, latestVersion);
			// apply writes in the background, which is enough because the value is read only on a
			// later version check.
			editor.apply();
			DataDragon dataDragon = ((DorreVelApplication) getApplication())
					.getDataDragon();

			loadStartTime = System.currentTimeMillis();
			dataDragon.load(dataDragonLoadListener);
		} else {
			
			GenericFragmentDialogBuilder builder = new GenericFragmentDialogBuilder(
					this, GenericFragmentDialogType.INFO_DIALOG_TYPE);
			builder.setTitleRes(R.string.warning);
			builder.setMessage(getString(R.string.update_error_msg));
			builder.setNeutralButton(getString(R.string.ok));
			builder.setCancelable(false);
			GenericFragmentDialog dialog = builder.build();
			dialog.show(getSupportFragmentManager(),
					"server_connection_abort_dialog_tag");
		}
	}

	/**
	 * Shows the remote update's message and progress value in the current progress dialog.
	 */
	public void onUpdateProgress(RemoteUpdateProgress progress) {
		GenericFragmentDialog dlg = (GenericFragmentDialog) getSupportFragmentManager()
				.findFragmentByTag("update_progress_dialog_tag");
		GenericDialog progressDialog = (GenericDialog) dlg
				.getDialog();
		progressDialog.setMessageText(progress.getProgressMessage());
		progressDialog.setProgressValue(progress.getProgress());
	}

	/**
	 * All three JSON files under filesDir/resources must exist for local data to count as present
	 * when no version was fetched.
	 */
	private boolean areResourcesPresent() {
		String joinedPath = Md5Utils.joinPath(getFilesDir().getAbsolutePath(),
				"resources");
		return fileExists(Md5Utils.joinPath(joinedPath, "champions/champions.json"))
				&& fileExists(Md5Utils.joinPath(joinedPath, "items/items.json"))
				&& fileExists(Md5Utils.joinPath(joinedPath,
						"summoner_spells/summoner-spells.json"));
	}

	private boolean fileExists(String file) {
		return new File(file).exists();
	}

	private DataDragonLoadListener dataDragonLoadListener = new DataDragonLoadListener() {

		@Override
		public void onProgress(DataDragonLoadProgress progress) {
			// Checks for null because load progress can arrive when no progress dialog is showing
			// under the tag.
			GenericFragmentDialog dlg = (GenericFragmentDialog) getSupportFragmentManager()
					.findFragmentByTag("update_progress_dialog_tag");
			if (dlg != null) {
				GenericDialog progressDialog = (GenericDialog) dlg
						.getDialog();
				progressDialog.setMessageText(progress
						.getProgressMessage());
				progressDialog.setProgressValue(progress.getProgress());
			}
		}

		@Override
		public void onLoadComplete() {
			// Logs elapsed seconds to two decimals, e.g. 2500 ms gives "Loaded in 2.50", then
			// signals completion to the handler with code 13.
			Log.d("DorreVel", String.format("Loaded in %.02f",
					((System.currentTimeMillis() - loadStartTime) / 1000f)));

			Message message = new Message();
			message.what = 13;
			handler.sendMessage(message);
		}
	};

	/**
	 * Picks the language code sent to doUpdate from the default locale, with en_US when nothing
	 * matches. zh_HK gives zh_TW, zh_MY gives zh_CN, in_ID gives id_ID (Java may report Indonesian
	 * as "in"), and fr_FR gives en_US.
	 */
	private String currentLanguageCode() {
		String returnValue = "en_US";

		Locale currentLocale = Locale.getDefault();
		// == matches only the same Locale instance, such as a constant set by applyLanguage; other
		// locales fall through to the string checks, where any zh_CN locale gives zh_CN.
		if (currentLocale == Locale.US) {
			returnValue = "en_US";
		} else if (currentLocale == Locale.TRADITIONAL_CHINESE) {
			returnValue = "zh_TW";
		} else if (currentLocale.toString().startsWith("zh_CN")
				|| currentLocale.toString().equals("zh_MY")) {
			returnValue = "zh_CN";
		} else if (currentLocale.toString().startsWith("zh")) {
			returnValue = "zh_TW";
		} else if (currentLocale.toString().startsWith("th")) {
			returnValue = "th_TH";
		} else if (currentLocale.toString().startsWith("vi")
				|| currentLocale.toString().startsWith("vn")) {
			returnValue = "vn_VN";
		} else if (currentLocale.toString().startsWith("id")
				|| currentLocale.toString().startsWith("in")) {
			returnValue = "id_ID";
		}

		return returnValue;
	}

	@Override
	public void onDialogButtonClicked(String tag,
			GenericFragmentDialogButton whichButton) {
		// Every button press first dismisses the dialog that raised it, then acts by its tag.
		GenericFragmentDialog dlg = (GenericFragmentDialog) getSupportFragmentManager()
				.findFragmentByTag(tag);
		if (dlg != null) {
			dlg.dismiss();
		}

		switch (tag) {
		case "update_required_dialog_tag":
			// Shows a progress dialog without the check message for the download; onUpdateProgress
			// and then load progress update it.
			showProgressDialog(false);
			lastUpdateTime = System.currentTimeMillis();
			RemoteUpdate remoteUpdate = new RemoteUpdate(this,
					remoteUpdateListener);
			remoteUpdate.doUpdate(latestVersion, currentLanguageCode());
			break;
		case "server_connection_key_dialog_tag":
			// The positive button closes only the progress dialog and keeps the activity open; any
			// other button finishes it.
			if (whichButton == GenericFragmentDialogButton.POSITIVE_BUTTON) {
				dismissProgressDialog();
			} else {
				finish();
			}
			break;
		case "server_connection_abort_dialog_tag":
			finish();
			break;
		}
	}
	
	/**
	 * Does not touch views in the callbacks; each result goes to the handler as a Message: 10 with
	 * the fetched version under "version_key", 11 with the success flag, and 12 with the
	 * serialized progress.
	 */
	private RemoteUpdateListener remoteUpdateListener = 
			new RemoteUpdateListener() {
		@Override
		public void onUpdateProgress(RemoteUpdateProgress progress) {
			Message message = new Message();
			message.what = 12;
			Bundle data = new Bundle();
			data.putSerializable("update_progress_status", progress);
			message.setData(data);
			handler.sendMessage(message);
		}

		@Override
		public void onUpdateComplete(boolean updateStatus) {
			Message message = new Message();
			message.what = 11;
			Bundle data = new Bundle();
			data.putBoolean("update_complete_status", updateStatus);
			message.setData(data);
			handler.sendMessage(message);
		}

		@Override
		public void onCurrentVersionFetched(String currentVersion) {
			Message message = new Message();
			message.what = 10;
			Bundle data = new Bundle();
			data.putString("version_key", currentVersion);
			message.setData(data);
			handler.sendMessage(message);
		}

	};
}
