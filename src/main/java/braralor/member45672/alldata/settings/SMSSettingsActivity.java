/*
 * onCreate loads the app info and fills the two fields from the settings preferences. saveSettings
 * writes both fields back, shows a toast and closes the screen.
 */
package braralor.member45672.alldata.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.db.VoterDao;

/**
 * The start and end of the SMS sent to voters, kept in the settings preferences; until saved they
 * are the app info's.
 */
public class SMSSettingsActivity extends BaseActivity {

	private EditText txtMessageStart, txtMessageEnd;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_settings);
		setActionBarTitle(braralorLabels.get("sms_settings"), R.layout.titleview);
		appInfo = new VoterDao(getApplicationContext()).getApplicationInformation();
		preferences = getSharedPreferences("settings", 0);

		txtMessageStart = (EditText) findViewById(R.id.txtMessageStart);
		txtMessageEnd = (EditText) findViewById(R.id.txtMessageEnd);
		// The app info value is used only while the key is absent. Once saved, even an empty
		// string wins over it.
		txtMessageStart.setText(preferences.getString("messageStart", appInfo.getMessageStart()));
		txtMessageEnd.setText(preferences.getString("messageEnd", appInfo.getMessageEnd()));
	}

	public void saveSettings(View view) {
		// Text is stored untrimmed. commit finishes before finish() closes the screen.
		preferences.edit().putString("messageStart", txtMessageStart.getText().toString())
				.putString("messageEnd", txtMessageEnd.getText().toString()).commit();
		showToast(braralorLabels.get("saved"));
		finish();
	}
}
