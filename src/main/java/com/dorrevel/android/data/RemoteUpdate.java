/*
 * Refreshes static game data (champions, items, summoner spells) in the app's private files
 * directory from a remote server, running on a background AsyncTask. For each of the three
 * categories in turn, the task downloads a locale-specific JSON file and a version-wide md5 list.
 * It then checks every image named in that list against the copy on the device, or else the
 * bundled asset, and downloads only the missing or mismatched images. Every file is written to a
 * ".part" file that is renamed into place only after the whole body arrives. Progress messages and
 * a single overall success flag reach the listener through the AsyncTask UI-thread callbacks.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import com.dorrevel.android.R;
import com.dorrevel.android.util.Md5Utils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The main endpoint for performing static data (champions, items, summoner spells) updates.
 */
public class RemoteUpdate {
	
	public static final String REMOTE_URL_BASE = "http://data.staticdata.example/";	
	/**
	 * Subdirectory created under getFilesDir for downloaded data. The same prefix is used for
	 * paths inside the bundled assets, so device copies and assets share one relative layout.
	 */
	public static final String RESOURCE_BASE_DIR = "resources";
	
	public static final String CHAMPION_BASE_DIR = "champions";
	/**
	 * JSON paths are resolved against the locale-specific base URL, whereas the md5 paths below
	 * are resolved against the version-only base.
	 */
	public static final String CHAMPION_JSON_FILE = CHAMPION_BASE_DIR + "/champions.json";
	public static final String CHAMPION_MD5_FILE = CHAMPION_BASE_DIR + "/md5";

	public static final String ITEMS_BASE_DIR = "items";
	public static final String ITEMS_JSON_FILE = ITEMS_BASE_DIR + "/items.json";
	public static final String ITEMS_MD5_FILE = ITEMS_BASE_DIR + "/md5";
	
	public static final String SUMMONER_SPELLS_BASE_DIR = "summoner_spells";
	public static final String SUMMONER_SPELLS_JSON_FILE = SUMMONER_SPELLS_BASE_DIR + "/summoner-spells.json";
	public static final String SUMMONER_SPELLS_MD5_FILE = SUMMONER_SPELLS_BASE_DIR + "/md5";
	
	private RemoteUpdateListener mListener;
	
	private Context mContext;
	
	/**
	 * The listener may be null, and both task callbacks check for that before calling it.
	 */
	public RemoteUpdate(Context context, RemoteUpdateListener listener) {
		mContext = context;
		mListener = listener;
	}
	
	public void getCurrentVersion() {
		FetchCurrentVersion fetch = new FetchCurrentVersion(mContext, mListener);
		fetch.execute();
	}
	
	/**
	 * A new task is built on every call, because an AsyncTask instance can be executed only once.
	 */
	public void doUpdate(String version, String locale) {
		UpdateTask updater = new UpdateTask(mContext, mListener, version, locale);
		updater.execute();
	}

	/**
	 * The class is static, so it keeps no reference to the enclosing RemoteUpdate. Everything it
	 * needs is copied into its own fields.
	 */
	private static class UpdateTask extends AsyncTask<Void, RemoteUpdateProgress, Boolean> {
		
		private RemoteUpdateListener mListener;
		
		private Context mContext;

		private String mVersion;
		
		private String mLocale;
		
		public UpdateTask(Context context, RemoteUpdateListener listener, String version, String locale) {
			mContext = context;
			mListener = listener;
			mVersion = version;
			mLocale = locale;
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			
			// Each step below ANDs its outcome into this flag using the non-short-circuit
			// operator. One failure makes the final result false, but all later steps still run.
			boolean result = true;
			
			// Build resource URLs
			String versionedRemoteUrlBase = String.format("%s/%s", RemoteUpdate.REMOTE_URL_BASE, mVersion);
			// With version "v1" and locale "en", JSON comes from
			// <base>/v1/en/champions/champions.json, while the md5 list comes from
			// <base>/v1/champions/md5.
			String localizedRemoteUrlBase = String.format("%s/%s", versionedRemoteUrlBase, mLocale);
			
			// Ready...
			File resourceDir = new File(mContext.getFilesDir(), RemoteUpdate.RESOURCE_BASE_DIR);
			// mkdir creates only a single level, so the resources directory has to exist before
			// the category folders inside it. A false return for an existing directory is
			// harmless.
			resourceDir.mkdir();
			
			// ...set...
			String resourceDirPath = Md5Utils.joinPath(mContext.getFilesDir().getAbsolutePath(), RemoteUpdate.RESOURCE_BASE_DIR);
			File championDir = new File(resourceDirPath, RemoteUpdate.CHAMPION_BASE_DIR);
			championDir.mkdir();
			File itemsDir = new File(resourceDirPath, RemoteUpdate.ITEMS_BASE_DIR);
			itemsDir.mkdir();
			File spellsDir = new File(resourceDirPath, RemoteUpdate.SUMMONER_SPELLS_BASE_DIR);
			spellsDir.mkdir();
			
			// GO!
			float totStep = 7;
			// Progress is curStep / 7 × 100, truncated to int. The published values are 0, 14, 28,
			// 42, 57, 71 and finally 100.
			float curStep = 0;

			// Champions -----------------------------------------------------------
			
			// Update progress
			publishProgress(new RemoteUpdateProgress((int)((curStep / totStep) * 100), mContext.getString(R.string.updating)));

			// Download remote file
			result = downloadFile(Md5Utils.joinPath(localizedRemoteUrlBase, RemoteUpdate.CHAMPION_JSON_FILE), 
					Md5Utils.joinPath(RemoteUpdate.RESOURCE_BASE_DIR, RemoteUpdate.CHAMPION_JSON_FILE)) & result;
			// The md5 list has no locale segment, so one image set serves every locale.
			result = downloadFile(Md5Utils.joinPath(versionedRemoteUrlBase, RemoteUpdate.CHAMPION_MD5_FILE), 
					Md5Utils.joinPath(RemoteUpdate.RESOURCE_BASE_DIR, RemoteUpdate.CHAMPION_MD5_FILE)) & result;
			
			// Update progress
			curStep++;
			publishProgress(new RemoteUpdateProgress((int)((curStep / totStep) * 100), mContext.getString(R.string.updating)));
					
			// Loop through local image MD5 data to see which images are absent or out of date
			result = updateImages(RemoteUpdate.CHAMPION_BASE_DIR, 
					Md5Utils.joinPath(resourceDirPath, RemoteUpdate.CHAMPION_MD5_FILE)) & result;
			
			// Items ---------------------------------------------------------------
			
			// Update progress
			curStep++;
			publishProgress(new RemoteUpdateProgress((int)((curStep / totStep) * 100), mContext.getString(R.string.updating)));

			// Download remote file
			result = downloadFile(Md5Utils.joinPath(localizedRemoteUrlBase, RemoteUpdate.ITEMS_JSON_FILE), 
					Md5Utils.joinPath(RemoteUpdate.RESOURCE_BASE_DIR, RemoteUpdate.ITEMS_JSON_FILE)) & result;
			result = downloadFile(Md5Utils.joinPath(versionedRemoteUrlBase, RemoteUpdate.ITEMS_MD5_FILE), 
					Md5Utils.joinPath(RemoteUpdate.RESOURCE_BASE_DIR, RemoteUpdate.ITEMS_MD5_FILE)) & result;
					
			// Update progress
			curStep++;
			publishProgress(new RemoteUpdateProgress((int)((curStep / totStep) * 100), mContext.getString(R.string.updating)));
			
			result = updateImages(RemoteUpdate.ITEMS_BASE_DIR, 
					Md5Utils.joinPath(resourceDirPath, RemoteUpdate.ITEMS_MD5_FILE)) & result;
			
			// Summoner Spells -------------------------------------------------------
			
			// Update progress
			curStep++;
			publishProgress(new RemoteUpdateProgress((int)((curStep / totStep) * 100), mContext.getString(R.string.updating)));

			// Download remote file
			result = downloadFile(Md5Utils.joinPath(localizedRemoteUrlBase, RemoteUpdate.SUMMONER_SPELLS_JSON_FILE), 
					Md5Utils.joinPath(RemoteUpdate.RESOURCE_BASE_DIR, RemoteUpdate.SUMMONER_SPELLS_JSON_FILE)) & result;
			result = downloadFile(Md5Utils.joinPath(versionedRemoteUrlBase, RemoteUpdate.SUMMONER_SPELLS_MD5_FILE), 
					Md5Utils.joinPath(RemoteUpdate.RESOURCE_BASE_DIR, RemoteUpdate.SUMMONER_SPELLS_MD5_FILE)) & result;
			
			// Update progress
			curStep++;
			publishProgress(new RemoteUpdateProgress((int)((curStep / totStep) * 100), mContext.getString(R.string.updating)));

			result = updateImages(RemoteUpdate.SUMMONER_SPELLS_BASE_DIR, 
					Md5Utils.joinPath(resourceDirPath, RemoteUpdate.SUMMONER_SPELLS_MD5_FILE)) & result;
				
			// Update progress
			curStep += 2;
			// The step jumps by 2 here so that 7/7 gives exactly 100, and the message switches to
			// the completion text.
			publishProgress(new RemoteUpdateProgress((int)((curStep / totStep) * 100), mContext.getString(R.string.update_complete)));

			// True only if every download and every image path check succeeded.
			return result;
			
		}
		
		@Override
		protected void onProgressUpdate(RemoteUpdateProgress... values) {
			// Only the first value is read, since each publishProgress call above passes exactly
			// one.
			RemoteUpdateProgress progress = values[0];
			if (mListener != null) {
				mListener.onUpdateProgress(progress);
			}
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			// Runs on the UI thread and receives the boolean returned by doInBackground.
			if (mListener != null) {
				mListener.onUpdateComplete(result);
			}
		}
		
		
		/**
		 * Downloads every image flagged by getOutOfDataFiles from
		 * <base>/<version>/<baseDir>/<name> to resources/<baseDir>/<name>. Any entry that would
		 * land outside the category folder is skipped and counted as a failure.
		 */
		private boolean updateImages(String baseDir, String md5File) {
			String remoteUrlBase = String.format("%s/%s", RemoteUpdate.REMOTE_URL_BASE, mVersion);
			String baseDirUrl = Md5Utils.joinPath(remoteUrlBase, baseDir);
			
			String localDir = Md5Utils.joinPath(Md5Utils.joinPath(mContext.getFilesDir().getAbsolutePath(), RemoteUpdate.RESOURCE_BASE_DIR), baseDir);
			
			boolean result = true;
			List<String> outOfDateImages = getOutOfDataFiles(baseDir, md5File);
			for (String childImage : outOfDateImages) {
				// For example, an md5 entry "../x.png" resolves to resources/x.png, which is not
				// under resources/items/, so it is logged and skipped rather than downloaded.
				if (!isInsideDir(localDir, Md5Utils.joinPath(localDir, childImage))) {
					Log.w("SummonerStats", "Skipping file outside resource directory: " + childImage);
					result = false;
					continue;
				}
				String url = Md5Utils.joinPath(baseDirUrl, childImage);
				// The path is relative to the files directory; downloadFile adds that prefix
				// itself.
				String filename = Md5Utils.joinPath(Md5Utils.joinPath(RemoteUpdate.RESOURCE_BASE_DIR, baseDir), childImage);
				result = downloadFile(url, filename) & result;
			}
			
			return result;
		}
		
		/**
		 * Compares canonical paths, so "..", "." and symlinks are resolved first. The trailing
		 * separator stops a sibling folder such as items2 from matching items. If canonicalisation
		 * throws an IOException, the path counts as outside.
		 */
		private static boolean isInsideDir(String dir, String path) {
			try {
				String base = new File(dir).getCanonicalPath() + File.separator;
				return new File(path).getCanonicalPath().startsWith(base);
			} catch (IOException e) {
				return false;
			}
		}
		
		/**
		 * Returns the keys from the md5 list whose image needs downloading. A key is listed when
		 * the device copy's hash differs, when no device copy exists and the asset's hash differs,
		 * or when neither a device copy nor an asset exists.
		 */
		private List<String> getOutOfDataFiles(String baseDir, String md5File) {
			List<String> retList = new ArrayList<String>();
			
			String md5Filename = md5File;
			
			// Find actual location of image files
			String baseUrl = Md5Utils.joinPath(mContext.getFilesDir().getAbsolutePath(), RemoteUpdate.RESOURCE_BASE_DIR);
			String baseDirUrl = Md5Utils.joinPath(baseUrl, baseDir);
			
			Map<String, String> checkFileList = getMd5sFromFile(md5Filename);
			AssetManager assets = mContext.getAssets();
			for (Iterator<String> it=checkFileList.keySet().iterator(); it.hasNext();) {
				String championKey = it.next();
				String md5 = checkFileList.get(championKey);
				
				// Check device first
				String deviceFilename = Md5Utils.joinPath(baseDirUrl, championKey);
				String assetFilename = Md5Utils.joinPath(Md5Utils.joinPath(RemoteUpdate.RESOURCE_BASE_DIR, baseDir), championKey);
				
				File deviceFile = new File(deviceFilename);
				// A device copy takes precedence and the asset is never consulted for it. If the
				// device copy cannot be read, the entry is left off the list rather than
				// re-downloaded.
				if (deviceFile.exists()) {
					try {
						FileInputStream i = new FileInputStream(deviceFile);
						// Does image md5 match? If not, re-download
						if (!Md5Utils.md5Hex(i).equals(md5)) {
							// Add to list
							retList.add(championKey);
						}  
						i.close();
					} catch (Exception e) {
						// unreadable image on device is skipped
					}
					continue;
				}
				
				// image does not exist on device, try the asset
				boolean imageExists = false;
				// imageExists is set only after open succeeds, so a missing asset falls through to
				// the add below. An asset that opens but fails while hashing is neither added nor
				// flagged as missing.
				try {
					InputStream i = assets.open(assetFilename);
					imageExists = true;
					// Does image md5 match? If not, re-download
					if (!Md5Utils.md5Hex(i).equals(md5)) {
						// Add to list
						retList.add(championKey);
					}  
					i.close();
				} catch (Exception e2)  {
					// image does not exist in asset
				}
				if (!imageExists) {
					// Image does not yet exist in private storage
					retList.add(championKey);
				} 
				
			}
			
			return retList;
		}
		
		/**
		 * Parses lines of the form "<name> <md5>", splitting at the last space so that names may
		 * contain spaces. For example, "a b.png abc" gives key "a b.png" and value "abc". Lines
		 * without a space are skipped.
		 */
		private Map<String, String> getMd5sFromFile(String filename) {
			Map<String, String> m = new HashMap<String, String>();
			
			try {
				FileInputStream fstrm;
				fstrm = new FileInputStream(filename);
				InputStreamReader strm = new InputStreamReader(fstrm);
				
				BufferedReader buffreader = new BufferedReader(strm);
			    String line;
			    while ((line = buffreader.readLine()) != null)
			    {
			    	int separatorIdx = line.lastIndexOf(" ");
			    	if (separatorIdx < 0)
			    		continue;
			    	String key = line.substring(0, separatorIdx);
			    	String value = line.substring(separatorIdx + 1, line.length());
			    	m.put(key, value);
			    }
			    // If the file is missing or unreadable, whatever was parsed so far is returned,
			    // possibly an empty map, and in that case no images are checked.
			    buffreader.close();
			} catch (IOException e) {
				// fail cleanly
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			}

			
			return m;
		}
		
		/**
		 * Saves url to targetFile under the files directory. Returns true only on an HTTP 200
		 * response with the whole body read and a successful rename.
		 */
		private boolean downloadFile(String url, String targetFile) {
			HttpURLConnection conn = null;
			InputStream fromInetStrm = null;
			BufferedOutputStream saveOutStrm = null;

			String saveLocation = Md5Utils.joinPath(mContext.getFilesDir().getAbsolutePath(), targetFile);
			
			try {
		        URL u = new URL(url);
		        conn = (HttpURLConnection) u.openConnection();
		        conn.connect();
		        
		        // Any status other than 200, such as a 404 for a file that is not on the server,
		        // fails without touching the existing file.
		        if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
		            Log.w("SummonerStats", "Error downloading file, does it exist? " + url);
		            return false;
		        }
		        
		        conn.getContentLength();
		         
		        fromInetStrm = conn.getInputStream();

		        // Written beside the target first, so a failed download leaves the old file whole
		        File partFile = new File(saveLocation + ".part");
		        saveOutStrm = new BufferedOutputStream(new FileOutputStream(partFile));
		        int bufferSize = 4 * 1024;
		        byte[] buf = new byte[bufferSize];
		        int rlen = 0;
		        long readSoFar = 0;
		        while((rlen = fromInetStrm.read(buf)) != -1) {
		        	// stop if this download was cancelled
		        	if (isCancelled()) {
		        		fromInetStrm.close();
		        		return false;
		        	}
		        	readSoFar += rlen;
		        	saveOutStrm.write(buf, 0, rlen);
		        }
		        saveOutStrm.close();
		        // The result is whatever the rename reports.
		        return partFile.renameTo(new File(saveLocation));
		        
			} catch (Exception e){
				// Any exception, including a malformed URL or a network error, returns false and
				// leaves the previous file in place.
				return false;
			} finally {
				// Runs on every exit path, including the early returns, so both streams are closed
				// and the connection is released.
				try {
					if (saveOutStrm != null) {
						saveOutStrm.close();
					}
					if (fromInetStrm != null) {
						fromInetStrm.close();
					}
					
				} catch (IOException e) {
					// ignore close failures
				}

				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		
	}
	
}
