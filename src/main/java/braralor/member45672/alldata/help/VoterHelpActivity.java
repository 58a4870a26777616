/*
 * Shows the help text resource in the shared text layout, with the help label from braralorLabels
 * as the action bar title.
 */
package braralor.member45672.alldata.help;

import android.os.Bundle;
import android.widget.TextView;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;

public class VoterHelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setActionBarTitle(braralorLabels.get("help"), R.layout.titleview);
		((TextView) findViewById(R.id.txtText)).setText(R.string.help_text);
	}
}
