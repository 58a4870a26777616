/*
 * Builds the app's main menu from labels in the chosen language and sends each tap to a screen.
 * onCreate lets BaseActivity load the labels, then reads the app info from the database and fills
 * one list of cell texts. The brand name picks which adapter draws that list. The click listener
 * reads the same list by position and compares the text with the labels again. Choosing a language
 * stores it in shared preferences and recreates the activity, which runs this whole path again.
 */
package braralor.member45672.alldata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

import braralor.member45672.alldata.adapters.MainGridAdapter;
import braralor.member45672.alldata.adapters.MainGridAdapterDigiface;
import braralor.member45672.alldata.adapters.MainGridAdapterMinister;
import braralor.member45672.alldata.adapters.MainGridAdapterSattadhish;
import braralor.member45672.alldata.adapters.MainGridAdapterVoterApps;
import braralor.member45672.alldata.crashreport.ExceptionHandler;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.help.VoterHelpActivity;
import braralor.member45672.alldata.lists.ListsTypesActivity;
import braralor.member45672.alldata.searchvoter.AdvanceSearchVoterActivity;
import braralor.member45672.alldata.searchvoter.SearchVoterActivity;
import braralor.member45672.alldata.settings.SettingsActivity;

/**
 * Main menu: a grid of labelled cells, with the icons of the app's brand. Cells are matched on tap
 * by their label, as the lists menu does.
 */
public class MainActivity extends BaseActivity {

	/**
	 * Indexed by the row tapped in the language dialog, so its order must match the display names
	 * in chooseLanguage. VoterDao reads these values back for the label column suffix and the e_
	 * or l_ prefix.
	 */
	private static final String[] LANGUAGES = { "english", "marathi", "hindi" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set on every creation of the menu. ExceptionHandler's constructor unwraps a previous
		// ExceptionHandler and keeps the handler it held, so recreating does not chain report
		// writers.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

		setContentView(R.layout.activity_main);
		appInfo = new VoterDao(getApplicationContext()).getApplicationInformation();
		setActionBarTitle(appInfo.getMember1name(), R.layout.titleview);

		final ArrayList<String> list = new ArrayList<String>();
		list.add(braralorLabels.get("search"));
		list.add(braralorLabels.get("advance_search"));
		list.add(braralorLabels.get("lists"));
		// The survey cell is added only when the app info flag is set. Without it the cells after
		// lists move up one place, but taps are matched by text, so the listener still works.
		if (appInfo.isSurvey())
			list.add(braralorLabels.get("survey"));
		list.add(braralorLabels.get("other"));
		list.add(braralorLabels.get("language"));
		list.add(braralorLabels.get("help"));

		BaseAdapter adapter;
		// equals is called on the constant, so a null or unknown brand falls through to the
		// default MainGridAdapter.
		String brand = appInfo.getBrandname();
		if ("DIGIFACE".equals(brand))
			adapter = new MainGridAdapterDigiface(this, list, appInfo);
		else if ("MINISTER".equals(brand))
			adapter = new MainGridAdapterMinister(this, list, appInfo);
		else if ("SATTADHISH".equals(brand))
			adapter = new MainGridAdapterSattadhish(this, list, appInfo);
		else if ("VOTERAPPS".equals(brand))
			adapter = new MainGridAdapterVoterApps(this, list, appInfo);
		else
			adapter = new MainGridAdapter(this, list, appInfo);

		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String item = list.get(position);
				if (item.equals(braralorLabels.get("search"))) {
					// Search and survey open the same screen. The label goes in listType, and
					// surveyFlag is the string "true" or "false", not a boolean.
					startSearch(item, "false");
				} else if (item.equals(braralorLabels.get("advance_search"))) {
					start(AdvanceSearchVoterActivity.class);
				} else if (item.equals(braralorLabels.get("lists"))) {
					start(ListsTypesActivity.class);
				} else if (item.equals(braralorLabels.get("survey"))) {
					startSearch(item, "true");
				} else if (item.equals(braralorLabels.get("other"))) {
					start(SettingsActivity.class);
				} else if (item.equals(braralorLabels.get("language"))) {
					chooseLanguage();
				} else if (item.equals(braralorLabels.get("help"))) {
					start(VoterHelpActivity.class);
				}
			}
		});
	}

	private void start(Class<?> activity) {
		startActivity(new Intent(getApplicationContext(), activity));
		overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	}

	private void startSearch(String listType, String surveyFlag) {
		Intent i = new Intent(getApplicationContext(), SearchVoterActivity.class);
		i.putExtra("listType", listType);
		i.putExtra("surveyFlag", surveyFlag);
		startActivity(i);
		overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	}

	// Saves the chosen language, then rebuilds the screen, whose onCreate loads the labels in it.
	private void chooseLanguage() {
		new AlertDialog.Builder(this).setTitle(braralorLabels.get("language"))
				.setItems(new String[] { "English", "मराठी", "हिंदी" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// commit writes at once, so the new value is stored before recreate runs
						// onCreate and VoterDao reads it.
						getSharedPreferences("settings", 0).edit().putString("language", LANGUAGES[which]).commit();
						recreate();
					}
				}).show();
	}
}
