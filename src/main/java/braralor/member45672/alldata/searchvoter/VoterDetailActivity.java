/*
 * onCreate loads the voter named by the id extra through VoterDao, sets the title and fills a
 * multi-line detail text. The three public handlers take a View, the signature for layout onClick
 * methods. Each one goes through saveMark, which writes the mark to the database and adds it to
 * one shared result Intent.
 */
package braralor.member45672.alldata.searchvoter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.crashreport.ExceptionHandler;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.model.VoterBean;

/**
 * One voter's details. Setting a colour or marking dead or important saves it and hands it back
 * to the list as the color, dead and prabhavshali extras.
 */
public class VoterDetailActivity extends BaseActivity {

	private VoterDao voterDao;
	private VoterBean voter;
	/**
	 * One Intent reused by every saveMark, so marks set during one visit all come back together,
	 * and a repeated extra keeps only its last value.
	 */
	private Intent result = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler is set for the whole process, replacing any earlier default handler.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		setContentView(R.layout.activity_voter_detail);

		voterDao = new VoterDao(getApplicationContext());
		// appInfo, inherited from BaseActivity, is needed for the middle-name separator in the
		// detail text.
		appInfo = voterDao.getApplicationInformation();
		voter = voterDao.getVoter(getIntent().getStringExtra("id"));
		// The title is last name then first name. The text below repeats the name with the
		// separator before the middle name, puts the e-prefixed name getters on a second line,
		// then gives one labelled line per field.
		setActionBarTitle(voter.getLastName() + " " + voter.getFirstName(), R.layout.titleview);

		((TextView) findViewById(R.id.voterDetails)).setText(voter.getLastName() + " " + voter.getFirstName()
				+ appInfo.getMiddleNameSeperator() + " " + voter.getMiddleName() + "\n"
				+ voter.geteLastName() + " " + voter.geteFirstName() + " " + voter.geteMiddleName() + "\n"
				+ braralorLabels.get("age") + " : " + voter.getAge() + "   " + braralorLabels.get("sex") + " : " + voter.getSex() + "\n"
				+ braralorLabels.get("house_no") + " : " + voter.getHouseNo() + "\n"
				+ braralorLabels.get("address") + " : " + voter.getAddress() + "\n"
				+ braralorLabels.get("village") + " : " + voter.getVillage() + "\n"
				+ braralorLabels.get("part_no") + " : " + voter.getPartNo() + "   " + braralorLabels.get("srno") + " : " + voter.getSrnoWithFinal() + "\n"
				+ braralorLabels.get("vcardid") + " : " + voter.getVcardid() + "\n"
				+ braralorLabels.get("boothaddress") + " : " + voter.getBoothAddress() + "\n"
				+ braralorLabels.get("mobile_no") + " : " + voter.getMobno1() + " " + voter.getMobno2());
	}

	/**
	 * Order: the database write first, then the extra, then setResult. setResult passes the same
	 * Intent each time, so earlier extras stay in the result.
	 */
	private void saveMark(String column, String extra, String value) {
		voterDao.setVoterMark(voter.getId(), column, value);
		result.putExtra(extra, value);
		setResult(RESULT_OK, result);
	}

	public void setColor(View view) {
		// The view's tag must be a String; its value is stored unchanged in the color column and
		// the color extra.
		saveMark("color", "color", (String) view.getTag());
		showToast(braralorLabels.get("color") + " : " + view.getTag());
	}

	public void toggleDead(View view) {
		// "D" becomes "", and any other value, including "" or null, becomes "D". The voter object
		// is updated first so repeated taps alternate.
		voter.setDead("D".equals(voter.getDead()) ? "" : "D");
		saveMark("dead", "dead", voter.getDead());
	}

	public void toggleImportant(View view) {
		// The toggle works the same way with "*", but the extra is named prabhavshali while the
		// column is important.
		voter.setImportant("*".equals(voter.getImportant()) ? "" : "*");
		saveMark("important", "prabhavshali", voter.getImportant());
	}
}
