/*
 * Downloads voter lists part by part in a background task and shows progress in a text view. The
 * task first refreshes app info and labels from the server. It then rereads the app info, asks
 * getParts which parts to fetch, and saves each part's voters through VoterDao in turn. Subclasses
 * change only the title key and the part list.
 */
package braralor.member45672.alldata.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.model.AssemblyPartBeanForUpdate;
import braralor.member45672.alldata.net.AppInfoFromServer;
import braralor.member45672.alldata.net.CustomerAssemblyFromServer;
import braralor.member45672.alldata.net.Labels;
import braralor.member45672.alldata.net.NetworkUtil;
import braralor.member45672.alldata.util.StringUtil;

/**
 * Download list: the app info and labels from the server, then the voters of every part of each of
 * the customer's assemblies from the data server, each part replacing what the database held.
 */
public class MasterDataImportActivityOnline extends BaseActivity {

	/**
	 * Protected so a subclass's getParts can query the database. It is set in onCreate before the
	 * task starts.
	 */
	protected VoterDao voterDao;
	private TextView txtProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_progress);
		setActionBarTitle(braralorLabels.get(getTitleKey()), R.layout.titleview);
		txtProgress = (TextView) findViewById(R.id.txtProgress);
		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();
		new DownloadTask().execute("");
	}

	protected String getTitleKey() {
		return "download_list";
	}

	/**
	 * The parts to download: each part of the customer's assemblies, from their parts strings.
	 */
	protected ArrayList<AssemblyPartBeanForUpdate> getParts(AppInfoFromServer info) {
		ArrayList<AssemblyPartBeanForUpdate> parts = new ArrayList<AssemblyPartBeanForUpdate>();
		// Each assembly yields one entry per part number in its parts string. If StringUtil
		// expands the string of assembly " 12 " to 3, 4 and 5, the list gets (12,3), (12,4) and
		// (12,5). trim lets a padded number parse, but a non-numeric one throws.
		for (CustomerAssemblyFromServer assembly : info.customer_assembly) {
			for (int partNo : StringUtil.GetPartsListFromPartsString(assembly.parts)) {
				AssemblyPartBeanForUpdate part = new AssemblyPartBeanForUpdate();
				part.setAssemblyno(Integer.parseInt(assembly.assembly_no.trim()));
				part.setPartno(partNo);
				parts.add(part);
			}
		}
		return parts;
	}

	private class DownloadTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			NetworkUtil networkUtil = new NetworkUtil();
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			publishProgress("Connecting to server ...");
			// With no reply or no customer info, the task stops before saving anything, so the
			// database is left unchanged.
			AppInfoFromServer info = networkUtil.getAppInfoFromServer(appInfo.getAppId(), tm.getDeviceId());
			if (info == null || info.customer_info == null)
				return "Please Check Your Internet";
			voterDao.saveAppInfo(info);
			Labels[] labels = networkUtil.getLabelsFromServer(appInfo.getAppId());
			if (labels != null)
				voterDao.saveLabels(labels);
			// Reread after saving, so getDataServerUrl below uses the URL just received.
			appInfo = voterDao.getApplicationInformation();

			ArrayList<AssemblyPartBeanForUpdate> parts = getParts(info);
			if (parts.isEmpty())
				return "All lists are up to date";
			int done = 0, total = 0;
			for (AssemblyPartBeanForUpdate part : parts) {
				// done + 1 is the 1-based number of the part being fetched, and total counts the
				// voters saved so far.
				publishProgress("Part " + part.getPartno() + " (" + (done + 1) + " / " + parts.size() + ")\nVoters : " + total);
				List<Map<String, String>> voters = networkUtil.getVotersFromServer(appInfo.getDataServerUrl(),
						part.getAssemblyno(), part.getPartno());
				// A failed part ends the run. Parts saved before it stay saved, since each commits
				// on its own. With 5 parts and the third failing, the text reads "Parts : 2 / 5".
				if (voters == null)
					return "Please Check Your Internet\nParts : " + done + " / " + parts.size() + "\nVoters : " + total;
				total += voterDao.savePartVoters(part.getAssemblyno(), part.getPartno(), voters);
				done++;
			}
			return "Parts : " + done + " / " + parts.size() + "\nVoters : " + total;
		}

		@Override
		protected void onProgressUpdate(String... values) {
			txtProgress.setText(values[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			findViewById(R.id.progressBar).setVisibility(View.GONE);
			txtProgress.setText(result);
		}
	}
}
