/*
 * Gates entry to the main screen behind a one-time activation. onCreate loads the stored
 * activation record and app info through VoterDao and starts DataUpdateCheckService. It then
 * forwards to Blocked, closes, or forwards to MainActivity, depending on that record and the
 * "smsblocked" preference that MessageListener writes. Otherwise the form stays up. activateApp
 * validates it, saves the device ID and user name in the "settings" preferences, records the
 * activation through VoterDao, and launches SendActivationTask to upload the details in the
 * background before MainActivity opens.
 */
package braralor.member45672.alldata.activation;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.MainActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.crashreport.ExceptionHandler;
import braralor.member45672.alldata.data.DataUpdateCheckService;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.model.ActivationDetails;
import braralor.member45672.alldata.model.AppInfoBean;
import braralor.member45672.alldata.net.NetworkUtil;

public class Activation extends BaseActivity {

	private EditText candidateName, contactNo, emailId;
	private SharedPreferences preferences;
	private Context context;
	EditText userName, activationKey;
	TextView msg;
	private VoterDao voterDao;
	ActivationBean activationBean;
	AppInfoBean appInfo;
	private CheckBox checkBoxTerms;
	Boolean clicked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installed before any other setup so that an uncaught exception on any thread from here
		// on goes to ExceptionHandler.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(Activation.this));

		setContentView(R.layout.activity_activation);

		context = getApplicationContext();
		
		voterDao = new VoterDao(context);
		// Both records are read once here and reused by the routing below, by activateApp and by
		// SendActivationTask.
		activationBean = voterDao.getActivationInfo();
		appInfo = voterDao.getApplicationInformation();

		setActionBarTitle(appInfo.getMember1name(), R.layout.titleview);

		activationKey = (EditText) findViewById(R.id.activation_key);
		userName = (EditText) findViewById(R.id.username);
		contactNo = (EditText) findViewById(R.id.contact_no);
		emailId = (EditText) findViewById(R.id.email_id);
		candidateName = (EditText) findViewById(R.id.candidate_name);

		activationKey = (EditText) findViewById(R.id.activation_key);

		msg = (TextView) findViewById(R.id.msg);
		
        checkBoxTerms = (CheckBox) findViewById(R.id.checkBoxTerms);
		// Mode 0 is MODE_PRIVATE, and the name "settings" is the same preference file
		// MessageListener writes the block flag into.
		preferences = getSharedPreferences("settings", 0);

		try {

			// A failure to start the update service is only logged, so the activation checks below
			// still run.
			Intent i = new Intent(getApplicationContext(), DataUpdateCheckService.class);
			startService(i);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The order sets priority: a blocked record wins over the SMS flag, which wins over an
		// existing activation. finish() does not end onCreate, so the lines after this chain still
		// run on a finishing activity.
		if (activationBean.isBlocked()) {
			Intent intent = new Intent(getApplicationContext(), Blocked.class);
			startActivity(intent);
			finish();
		} else if (preferences.getBoolean("smsblocked", false)) {
			Toast.makeText(getApplicationContext(), "Blocked By Owner !", Toast.LENGTH_LONG).show();
			finish();
		} else if (activationBean.isActivated()) {
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			finish();
		}
		// Type 1 asks for no key, so the field is hidden, and activateApp skips both key checks
		// for that type.
		if (activationBean.getActivationType() == 1)
			activationKey.setVisibility(View.GONE);

		// Prefills the email from the first Google account when one exists; the field is disabled
		// either way, so the user cannot type an address.
		String email = getEmail(getApplicationContext());
		if (email != null)
			emailId.setText(email);
		emailId.setEnabled(false);
	}
	/**
	 * Activates without any form checks. The DAO gets the literal user name "no-register" plus the
	 * account email, while the preference "userName" is set to that email, which is null when the
	 * device has no Google account.
	 */
	public void activateApp_noregister() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		String email = getEmail(getApplicationContext());
		voterDao.activateApp(imei, "no-register", contactNo.getText().toString(), email, candidateName.getText().toString());
		Editor editor = preferences.edit();
		editor.putString("imei", imei);
		editor.putString("userName", email);
		editor.commit();
		new SendActivationTask().execute("");
		startActivity(new Intent(context, MainActivity.class));
		finish();
	}

	/**
	 * The checks run in order and only the first failure is shown, both in msg and as a centered
	 * toast. For example, a 9-digit contact number with a valid user name stops at "Invalid Mobile
	 * Number" before the name length or key are looked at.
	 */
	public void activateApp(View view) {

		String userNameValue = userName.getText().toString().trim();
		// Only contact number and candidate name are tested for emptiness here; an empty user name
		// instead fails the 6-character minimum further down.
		if (contactNo.getText().toString().equals("") || candidateName.getText().toString().equals("")) {
			msg.setText("Please Fill All Information");
			showToast("Please Fill All Information");
		} else {
			// Any character outside ASCII letters, digits and space fails, so "ram_kumar" is
			// rejected for its underscore. The value was trimmed first, so only inner spaces
			// count.
			Pattern p = Pattern.compile("[^a-zA-Z0-9 ]");
			boolean hasSpecialChar = p.matcher(userNameValue).find();
			if (hasSpecialChar) {
				msg.setText("Invalid Name - Special Chars Not Allowed");
				showToast("Invalid Name - Special Chars Not Allowed");
			} else if (contactNo.getText().toString().length() != 10) {
				msg.setText("Invalid Mobile Number");
				showToast("Invalid Mobile Number");
			} else if (userNameValue.length() < 6) {
				msg.setText("Please Enter User Name - Min 6 Characters");
				showToast("Please Enter User Name - Min 6 Characters");
			} else if (activationKey.getText().toString().equals("") && activationBean.getActivationType() != 1) {
				msg.setText("Enter Key");
				showToast("Enter Key");
			} else if (!checkBoxTerms.isChecked()) {
				msg.setText("Please accept terms and conditions");
				showToast("Please accept terms and conditions");
				
			} else if (activationBean.getActivationType() != 1 && !activationBean.getKey().equalsIgnoreCase(activationKey.getText().toString())) {
				// Reached only when the key differs ignoring case; "abc123" typed against a stored
				// "ABC123" passes.
				msg.setText("Wrong Key");
				showToast("Wrong Key");
			} else {
				// The device ID and user name stored in the preferences are the same values handed
				// to the DAO's activateApp.
				TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String imei = tm.getDeviceId();
				voterDao.activateApp(imei, userNameValue, contactNo.getText().toString(), emailId.getText().toString(), candidateName.getText().toString());
				Editor editor = preferences.edit();
				editor.putString("imei", imei);
				editor.putString("userName", userNameValue);
				editor.commit();
				// The upload is not awaited: MainActivity opens at once, and if the upload fails,
				// activationDetailsSent is never called.
				new SendActivationTask().execute("");
				startActivity(new Intent(context, MainActivity.class));
				finish();
			}
		}

	}
	

	

	/**
	 * Uploads the stored activation details at most once per success. It skips the request when
	 * the record is already marked updated, and marks it sent only when the response is exactly
	 * "true". Any exception is logged and swallowed, and the Boolean result is always null.
	 */
	private class SendActivationTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {

			try {

				ActivationDetails activationDetails = voterDao.getActivationDetails();
				if (!activationDetails.isUpdated()) {
					appInfo = voterDao.getApplicationInformation();

					// appInfo is re-read on the background thread so that the current app ID goes
					// out with the details.
					String response = new NetworkUtil().sendActivationDetails(activationDetails, appInfo.getAppId());
					if (response.equals("true")) {
						voterDao.activationDetailsSent();

					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return null;

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	}
	 public void showTerms(View v) 
	 {
		 Intent i = new Intent(this, TermsCondition.class);
         startActivity(i);
	 
	 }
	 @Override
	 public void showToast(String msg) {
			Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	 /**
	  * Returns the name of the first Google account, or null when the device has none.
	  */
	 public String getEmail(Context context) {
			AccountManager accountManager = AccountManager.get(context);
			Account account = getAccount(accountManager);

			if (account == null) {
				return null;
			} else {
				return account.name;
			}
		}

		/**
		 * Takes accounts[0] of type "com.google"; when several exist, which one that is depends on
		 * AccountManager's ordering.
		 */
		public static Account getAccount(AccountManager accountManager) {
			Account[] accounts = accountManager.getAccountsByType("com.google");
			Account account;
			if (accounts.length > 0) {
				account = accounts[0];
			} else {
				account = null;
			}
			return account;
		}

}
