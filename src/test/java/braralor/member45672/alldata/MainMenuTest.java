/*
 * Robolectric tests of MainActivity's grid. Each test runs after AppTestCase's activate and
 * download, so info, labels and voters are present. They check the title, cell count and icons,
 * and which screen and surveyFlag each cell starts. They edit the StubServer's app info and
 * download again to see the grid change. They compare fresh and reused cell views across
 * marketed_by values. They also check that choosing the second language saves marathi and switches
 * labels and voter names.
 */
package braralor.member45672.alldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import braralor.member45672.alldata.adapters.MainGridAdapterVoterApps;
import braralor.member45672.alldata.help.VoterHelpActivity;
import braralor.member45672.alldata.lists.ListsTypesActivity;
import braralor.member45672.alldata.searchvoter.AdvanceSearchVoterActivity;
import braralor.member45672.alldata.searchvoter.SearchVoterActivity;
import braralor.member45672.alldata.settings.SettingsActivity;

public class MainMenuTest extends AppTestCase {

	/**
	 * Runs before every test: activation first, then the data download.
	 */
	@Before
	public void activatedWithVoters() {
		activate();
		download();
	}

	private GridView grid(MainActivity main) {
		return (GridView) main.findViewById(R.id.gridView);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees only the activity
	 * its own tap started.
	 */
	private Intent tapCell(MainActivity main, String label) {
		tap(grid(main), label);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void gridShowsTheBrandsLabelledCellsAndEachOpensItsScreen() {
		MainActivity main = open(MainActivity.class, null);
		assertEquals("Anand Patil", title(main));
		assertTrue(grid(main).getAdapter() instanceof MainGridAdapterVoterApps);
		// Seven cells while the survey is enabled in the downloaded app info.
		assertEquals(7, grid(main).getAdapter().getCount());
		ImageView icon = (ImageView) grid(main).getAdapter().getView(0, null, grid(main)).findViewById(R.id.grid_item_image);
		assertEquals(R.drawable.ic_search_voterapps, shadowOf(icon.getDrawable()).getCreatedFromResId());

		// tap picks the first row containing the text, so this depends on the plain Search cell
		// coming before Advance Search, which also contains "Search".
		Intent search = tapCell(main, "Search");
		assertEquals(SearchVoterActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("false", search.getStringExtra("surveyFlag"));
		assertEquals("true", tapCell(main, "Survey").getStringExtra("surveyFlag"));
		assertEquals(AdvanceSearchVoterActivity.class.getName(), tapCell(main, "Advance Search").getComponent().getClassName());
		assertEquals(ListsTypesActivity.class.getName(), tapCell(main, "Lists").getComponent().getClassName());
		assertEquals(SettingsActivity.class.getName(), tapCell(main, "Other").getComponent().getClassName());
		assertEquals(VoterHelpActivity.class.getName(), tapCell(main, "Help").getComponent().getClassName());

		// Edits the app info the StubServer serves for app 45672 and downloads again. A new
		// MainActivity is opened because the old one was built from the earlier data.
		server.getAppInfo("45672").getAsJsonObject("customer_info").addProperty("is_survey", false);
		download();
		MainActivity noSurvey = open(MainActivity.class, null);
		assertEquals(6, grid(noSurvey).getAdapter().getCount());
		// With the survey off there are six cells, and cell 3 no longer holds Survey.
		assertFalse(rowText(grid(noSurvey).getAdapter().getView(3, null, grid(noSurvey))).contains("Survey"));
	}

	private int icon(View cell) {
		return shadowOf(((ImageView) cell.findViewById(R.id.grid_item_image)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aRecycledCellShowsItsOwnEntryInEachBrandsGrid() {
		// The empty string covers a missing marketed_by value. Each pass downloads again before
		// opening a new grid.
		for (String brand : new String[] { "DIGIFACE", "MINISTER", "SATTADHISH", "VOTERAPPS", "" }) {
			server.getAppInfo("45672").getAsJsonObject("customer_info").addProperty("marketed_by", brand);
			download();
			GridView grid = grid(open(MainActivity.class, null));
			View fresh = grid.getAdapter().getView(2, null, grid);
			// Cell 0's view is passed as convertView, so any text or icon getView failed to reset
			// would show cell 0's content. The brand is the assertion message.
			View recycled = grid.getAdapter().getView(2, grid.getAdapter().getView(0, null, grid), grid);
			assertEquals(brand, rowText(fresh), rowText(recycled));
			assertEquals(brand, icon(fresh), icon(recycled));
		}
	}

	@Test
	public void choosingMarathiShowsMarathiLabelsAndNames() throws Exception {
		MainActivity main = open(MainActivity.class, null);
		tap(grid(main), "Language");
		// The second dialog item is expected to save "marathi" under language in the settings
		// preferences.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("marathi", app.getSharedPreferences("settings", 0).getString("language", ""));

		// A new MainActivity is opened so it reads the saved language.
		MainActivity marathi = open(MainActivity.class, null);
		assertEquals("आनंद पाटील", title(marathi));
		assertTrue(rowText(grid(marathi).getAdapter().getView(0, null, grid(marathi))).contains("शोध"));
		tap(grid(marathi), "शोध");
		// next opens the SearchVoterActivity that the tap started, and its voters list is read
		// directly.
		SearchVoterActivity search = next(marathi);
		assertEquals("पाटील", search.voters.get(0).getLastName());
		assertEquals("शिरूर", search.voters.get(0).getVillage());
	}
}
