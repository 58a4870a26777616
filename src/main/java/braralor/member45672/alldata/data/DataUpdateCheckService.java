/*
 * A started service that refreshes the stored app info and labels. onStartCommand launches one
 * AsyncTask. The task reads the app id from the database and asks the server for app info using
 * the device id, then for labels, and saves each only if it arrived. Any exception is printed and
 * swallowed, so onPostExecute still runs stopSelf.
 */
package braralor.member45672.alldata.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.net.AppInfoFromServer;
import braralor.member45672.alldata.net.Labels;
import braralor.member45672.alldata.net.NetworkUtil;

/**
 * Gets the app info and labels from the server, off the main thread, saves them and stops.
 */
public class DataUpdateCheckService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new UpdateCheckTask().execute("");
		// If the process is killed, the system does not restart this service.
		return START_NOT_STICKY;
	}

	private class UpdateCheckTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			try {
				VoterDao voterDao = new VoterDao(getApplicationContext());
				TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				NetworkUtil networkUtil = new NetworkUtil();
				String appId = voterDao.getApplicationInformation().getAppId();
				AppInfoFromServer appInfo = networkUtil.getAppInfoFromServer(appId, tm.getDeviceId());
				// A reply without customer_info is not saved, because saveAppInfo reads its
				// fields.
				if (appInfo != null && appInfo.customer_info != null)
					voterDao.saveAppInfo(appInfo);
				Labels[] labels = networkUtil.getLabelsFromServer(appId);
				if (labels != null)
					voterDao.saveLabels(labels);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			stopSelf();
		}
	}
}
