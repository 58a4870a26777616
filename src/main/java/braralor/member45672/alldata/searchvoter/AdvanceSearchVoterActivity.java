/*
 * Builds a SQL filter fragment from an advanced voter-search form and hands it to
 * SearchVoterActivity. onCreate binds the form and, when the launching intent sets by_age, hides
 * every box and label except the two age boxes. advanceSearch reads each non-empty box, rewrites
 * name text through replaceText, doubles quotes through escapeQuotes, and appends one clause per
 * box to a single string sent as the constraint extra. replaceText reads appInfo, so onCreate must
 * load it before any search.
 */
package braralor.member45672.alldata.searchvoter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.crashreport.ExceptionHandler;
import braralor.member45672.alldata.db.VoterDao;

public class AdvanceSearchVoterActivity extends BaseActivity {

	public VoterDao voterDao;
	private EditText txtlastName, txtFirstName, txtMiddleName, txtVcardid,
			txtFromAge, txtToAge, txtPartNo, txtMobileNo, txtHouseNo;

	private TextView lbllastName,lblFirstName, lblMiddleName,lblVcardid,lblPartNo,lblMobileNo,lblHouseNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

		setContentView(R.layout.activity_advanced_search);
		setActionBarTitle(braralorLabels.get("advance_search"),
				R.layout.titleview);
		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();

		txtlastName = (EditText) findViewById(R.id.txtlastName);
		txtFirstName = (EditText) findViewById(R.id.txtFirstName);
		txtMiddleName = (EditText) findViewById(R.id.txtMiddleName);
		txtVcardid = (EditText) findViewById(R.id.txtVcardid);
		txtFromAge = (EditText) findViewById(R.id.txtFromAge);
		txtToAge = (EditText) findViewById(R.id.txtToAge);
		txtPartNo = (EditText) findViewById(R.id.txtPartNo);
		txtMobileNo = (EditText) findViewById(R.id.txtMobileNo);
		txtHouseNo = (EditText) findViewById(R.id.txtHouseHo);

		lbllastName = (TextView) findViewById(R.id.lbllastName);
		lblFirstName = (TextView) findViewById(R.id.lblFirstName);
		lblMiddleName = (TextView) findViewById(R.id.lblMiddleName);
		lblVcardid = (TextView) findViewById(R.id.lblVcardid);
		lblPartNo = (TextView) findViewById(R.id.lblPartNo);
		lblMobileNo = (TextView) findViewById(R.id.lblMobileNo);
		lblHouseNo = (TextView) findViewById(R.id.lblHouseNo);
		
		// by_age defaults to false, so a launch without the extra shows the full form; the From
		// and To age boxes are never hidden.
		boolean byage = getIntent().getBooleanExtra("by_age", false);
		if(byage){
			txtlastName.setVisibility(View.GONE);
			txtFirstName.setVisibility(View.GONE);
			txtMiddleName.setVisibility(View.GONE);
			txtVcardid.setVisibility(View.GONE);
			txtPartNo.setVisibility(View.GONE);
			txtMobileNo.setVisibility(View.GONE);
			txtHouseNo.setVisibility(View.GONE);
	
			lbllastName.setVisibility(View.GONE);
			lblFirstName.setVisibility(View.GONE);
			lblMiddleName.setVisibility(View.GONE);
			lblVcardid.setVisibility(View.GONE);
			lblPartNo.setVisibility(View.GONE);
			lblMobileNo.setVisibility(View.GONE);
			lblHouseNo.setVisibility(View.GONE);
			
			
		}

	}

	/**
	 * Clauses are appended in field order, each starting with " and ", so with every box empty the
	 * constraint is the empty string. Example, outside KarnatakaAssembly: last name O'Neil passes
	 * replaceText unchanged, escapes to O''Neil, and gives " and e_last_name like '%O''Neil%' ".
	 */
	public void advanceSearch(View view) {
		String constraint = "";
		if (!txtlastName.getText().toString().equals("")) {
			String lang = appInfo.getElectionIdentifier();
			// For KarnatakaAssembly the last-name box matches any of the three name columns; the
			// parentheses keep the ORs from mixing with the surrounding ANDs.
			if (lang.equals("KarnatakaAssembly")) {
				constraint += " and (e_last_name like '%"
						+ escapeQuotes(replaceText(txtlastName.getText().toString()))
						+ "%' or e_first_name like '%"
						+ escapeQuotes(replaceText(txtlastName.getText().toString()))
						+ "%' or e_middle_name like '%"
						+ escapeQuotes(replaceText(txtlastName.getText().toString()))
						+ "%')";
			} else {
				constraint += " and e_last_name like '%"
						+ escapeQuotes(replaceText(txtlastName.getText().toString())) + "%' ";
			}
		}
		if (!txtFirstName.getText().toString().equals("")) {
			constraint += " and e_first_name like '%"
					+ escapeQuotes(replaceText(txtFirstName.getText().toString())) + "%' ";
		}
		if (!txtMiddleName.getText().toString().equals("")) {
			constraint += " and e_middle_name like '%"
					+ escapeQuotes(replaceText(txtMiddleName.getText().toString())) + "%' ";
		}
		if (!txtVcardid.getText().toString().equals("")) {
			// The card id is escaped but skips replaceText, so it is matched as typed.
			constraint += " and vcardid like '%" + escapeQuotes(txtVcardid.getText().toString()) + "%' ";
		}
		// Both age bounds are inclusive and written as quoted literals, e.g. From 30 gives " and
		// age>= '30' ".
		if (!txtFromAge.getText().toString().equals("")) {
			constraint += " and age>= '" + escapeQuotes(txtFromAge.getText().toString()) + "' ";
		}
		if (!txtToAge.getText().toString().equals("")) {
			constraint += " and age<= '" + escapeQuotes(txtToAge.getText().toString()) + "' ";
		}
		if (!txtPartNo.getText().toString().equals("")) {
			// part number is compared unquoted, so only digits may pass
			constraint += " and part_no=" + txtPartNo.getText().toString().replaceAll("[^0-9]", "") + " ";
		}
		// The mobile number must equal either stored number exactly, with no wildcards.
		if (!txtMobileNo.getText().toString().equals("")) {
			constraint += " and (mobile_no1='" + escapeQuotes(txtMobileNo.getText().toString())
					+ "' or mobile_no2='" + escapeQuotes(txtMobileNo.getText().toString()) + "' )";
		}
		if (!txtHouseNo.getText().toString().equals("")) {
			constraint += " and house_no='" + escapeQuotes(txtHouseNo.getText().toString()) + "' ";
		}

		// surveyFlag is the string "false", so item clicks in SearchVoterActivity open
		// VoterDetailActivity, not the survey detail screen.
		Intent i = new Intent(view.getContext(), SearchVoterActivity.class);
		i.putExtra("constraint", constraint);
		i.putExtra("listType", braralorLabels.get("advance_search"));
		i.putExtra("surveyFlag", "false");
		startActivity(i);
		overridePendingTransition(R.anim.slide_out, R.anim.slide_in);

	}

	/**
	 * Outside KarnatakaAssembly, rewrites oo to u, then ee to i, then w to v; for example, sweet
	 * becomes swit, then svit. Only the name boxes pass through here.
	 */
	public String replaceText(String searchString) {
		String language = appInfo.getElectionIdentifier();
		if (!language.equals("KarnatakaAssembly")) {
			searchString = searchString.replace("oo", "u");
			searchString = searchString.replace("ee", "i");
			searchString = searchString.replace("w", "v");
		}
		return searchString;
	}

	// doubles single quotes so user input stays inside its SQL string literal
	private String escapeQuotes(String value) {
		return value.replace("'", "''");
	}
}
