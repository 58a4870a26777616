/*
 * onCreate loads the voter named by the id extra, shows name, part and serial number, and fills
 * six fields from the voter's stored values. saveSurvey writes the trimmed values through
 * VoterDao. It then looks for a last known location among enabled providers and, if one exists,
 * hands it to SendLocationTask with the app id and device id. The task posts it through
 * NetworkUtil on a background thread, and the activity finishes without waiting for it.
 */
package braralor.member45672.alldata.survey;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.crashreport.ExceptionHandler;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.model.VoterBean;
import braralor.member45672.alldata.net.NetworkUtil;

/**
 * Survey of one voter: mobile numbers, caste, profession, new address and society. Save stores
 * them, sends the device's last known location to the server and closes the screen.
 */
public class VoterDetailActivityForSurvey extends BaseActivity {

	private VoterDao voterDao;
	private VoterBean voter;
	private EditText txtMobile1, txtMobile2, txtCast, txtProfession, txtNewAddress, txtSociety;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler is set for the whole process and replaces any earlier default handler.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		setContentView(R.layout.activity_voter_detail_survey);

		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();
		voter = voterDao.getVoter(getIntent().getStringExtra("id"));
		setActionBarTitle(braralorLabels.get("survey"), R.layout.titleview);

		((TextView) findViewById(R.id.voterDetails)).setText(voter.getLastName() + " " + voter.getFirstName()
				+ appInfo.getMiddleNameSeperator() + " " + voter.getMiddleName() + "\n" + braralorLabels.get("part_no")
				+ " : " + voter.getPartNo() + "   " + braralorLabels.get("srno") + " : " + voter.getSrnoWithFinal());
		txtMobile1 = (EditText) findViewById(R.id.txtMobile1);
		txtMobile2 = (EditText) findViewById(R.id.txtMobile2);
		txtCast = (EditText) findViewById(R.id.txtCast);
		txtProfession = (EditText) findViewById(R.id.txtProfession);
		txtNewAddress = (EditText) findViewById(R.id.txtNewAddress);
		txtSociety = (EditText) findViewById(R.id.txtSociety);
		txtMobile1.setText(voter.getMobno1());
		txtMobile2.setText(voter.getMobno2());
		txtCast.setText(voter.getCastName());
		txtProfession.setText(voter.getProfessionName());
		txtNewAddress.setText(voter.getNeweaddress());
		txtSociety.setText(voter.getSociety());
	}

	public void saveSurvey(View view) {
		// Arguments are trimmed, and their order must match saveSurvey's parameters: two mobiles,
		// caste, profession, new address, society. An empty field saves an empty string.
		voterDao.saveSurvey(voter.getId(), txtMobile1.getText().toString().trim(), txtMobile2.getText().toString().trim(),
				txtCast.getText().toString().trim(), txtProfession.getText().toString().trim(),
				txtNewAddress.getText().toString().trim(), txtSociety.getText().toString().trim());
		// The location lookup comes after the save, so a missing fix or permission never stops the
		// survey from being stored.
		Location location = getLastKnownLocation();
		if (location != null) {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			new SendLocationTask(appInfo.getAppId(), tm.getDeviceId()).execute(location);
		}
		showToast(braralorLabels.get("saved"));
		finish();
	}

	private Location getLastKnownLocation() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			// Only enabled providers are asked. The first non-null fix in the returned order wins,
			// which need not be the newest.
			for (String provider : locationManager.getProviders(true)) {
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null)
					return location;
			}
		} catch (SecurityException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Static, so it keeps no reference to the activity that finishes right after execute.
	 */
	private static class SendLocationTask extends AsyncTask<Location, Void, String> {
		private final String appId, deviceId;

		SendLocationTask(String appId, String deviceId) {
			this.appId = appId;
			this.deviceId = deviceId;
		}

		@Override
		protected String doInBackground(Location... locations) {
			// Uses only the first location passed to execute.
			return new NetworkUtil().sendSurveyLocationToServer(appId, deviceId, locations[0].getLatitude(),
					locations[0].getLongitude());
		}
	}
}
