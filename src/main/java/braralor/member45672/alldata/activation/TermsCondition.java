/*
 * Shows the terms text from the string resources, under a title taken from the labels that
 * BaseActivity loaded.
 */
package braralor.member45672.alldata.activation;

import android.os.Bundle;
import android.widget.TextView;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;

public class TermsCondition extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setActionBarTitle(braralorLabels.get("tc"), R.layout.titleview);
		((TextView) findViewById(R.id.txtText)).setText(R.string.terms_text);
	}
}
