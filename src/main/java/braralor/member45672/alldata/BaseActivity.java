package braralor.member45672.alldata;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.model.AppInfoBean;
import braralor.member45672.alldata.model.BraralorLabels;

/**
 * Base of the app's screens. Loads the labels of the chosen language before a subclass inflates
 * its layout, since KTBTextView and MButton look their labels up when they are built.
 */
public class BaseActivity extends Activity {

	public static BraralorLabels braralorLabels;
	protected AppInfoBean appInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		braralorLabels = new VoterDao(getApplicationContext()).getLabels();
	}

	// No font file ships with the app, so both are the platform's.
	public static Typeface getTypeface() {
		return Typeface.DEFAULT;
	}

	public static Typeface getBraralorTypeface() {
		return Typeface.DEFAULT;
	}

	public void setTypeFace() {
		TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
		if (title != null)
			title.setTypeface(getTypeface());
	}

	public void setActionBarTitle(String title, int layout) {
		ActionBar actionBar = getActionBar();
		if (actionBar == null)
			return;
		View titleView = getLayoutInflater().inflate(layout, null);
		((TextView) titleView.findViewById(R.id.title)).setText(title);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(titleView);
	}

	public void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
