/*
 * onCreate loads the app info. When photos are allowed it starts PhotoDownloadTask; otherwise it
 * hides the progress bar and shows a message. The task walks VoterDao's photo list on a background
 * thread and counts each photo as present, downloaded or not found. It publishes running counts
 * and finally shows all three counts with the bar hidden. txtProgress, voterDao and appInfo are
 * shared between the activity and the inner task.
 */
package braralor.member45672.alldata.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.model.PhotoDownloadBean;
import braralor.member45672.alldata.net.NetworkUtil;

/**
 * Downloads the voters' photos from the photo server into the folder the voter list reads them
 * from, skipping those already there. Only for apps that allow photos.
 */
public class PhotosActivity extends BaseActivity {

	private TextView txtProgress;
	private VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_progress);
		setActionBarTitle(braralorLabels.get("photo"), R.layout.titleview);
		txtProgress = (TextView) findViewById(R.id.txtProgress);
		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();
		if (appInfo.isPhotoAllowed()) {
			// doInBackground ignores the "" argument.
			new PhotoDownloadTask().execute("");
		} else {
			findViewById(R.id.progressBar).setVisibility(View.GONE);
			txtProgress.setText("Photos are not allowed for this app");
		}
	}

	private class PhotoDownloadTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			NetworkUtil networkUtil = new NetworkUtil();
			// Photos live under the external storage directory in election/.photos/<electionid>,
			// one folder per election.
			String photosHome = Environment.getExternalStorageDirectory() + "/" + "election" + "/" + ".photos" + "/"
					+ appInfo.getElectionid();
			int downloaded = 0, present = 0, notFound = 0;
			for (PhotoDownloadBean photo : voterDao.getPhotosToDownload()) {
				// The same name the voter list looks for: the vcard id, else the assembly mapping
				String photoName = photo.getAssemblyNo() + "_" + photo.getPartNo() + "/v_" + (photo.getVcardid().isEmpty()
						? photo.getAssemblyMapping() : photo.getVcardid()).replace('/', '_') + ".jpg";
				File file = new File(photosHome + "/" + photoName);
				// Files already on disk are only counted, so a second run fetches just the missing
				// ones.
				if (file.exists())
					present++;
				else if (networkUtil.downloadPhoto(appInfo.getPhotoServerUrl() + "/" + photoName, file))
					downloaded++;
				else
					notFound++;
				// Sent after every photo. The not-found count appears only in the final result.
				publishProgress("Downloaded : " + downloaded + "\nPresent : " + present);
			}
			return "Downloaded : " + downloaded + "\nPresent : " + present + "\nNot found : " + notFound;
		}

		@Override
		protected void onProgressUpdate(String... values) {
			// Runs on the UI thread, so the view can be updated here.
			txtProgress.setText(values[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			findViewById(R.id.progressBar).setVisibility(View.GONE);
			txtProgress.setText(result);
		}
	}
}
