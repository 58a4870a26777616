/*
 * Shows the activity_split_sms layout on creation; everything else comes from BaseActivity.
 */
package braralor.member45672.alldata.searchvoter;

import android.os.Bundle;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;

public class SplitSmsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_split_sms);
	}

}
