/*
 * Loads the app information through VoterDao and shows the symbol label followed by the stored
 * symbol in the shared text layout. The same label is the title.
 */
package braralor.member45672.alldata.settings;

import android.os.Bundle;
import android.widget.TextView;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.db.VoterDao;

/**
 * Shows the candidate's symbol.
 */
public class NishaniActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setActionBarTitle(braralorLabels.get("symbol"), R.layout.titleview);
		// appInfo is read again on every create, so a symbol changed by a later download shows the
		// next time the screen opens.
		appInfo = new VoterDao(getApplicationContext()).getApplicationInformation();
		((TextView) findViewById(R.id.txtText)).setText(braralorLabels.get("symbol") + " : " + appInfo.getSymbol());
	}
}
