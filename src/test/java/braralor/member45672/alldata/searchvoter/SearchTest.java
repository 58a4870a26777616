/*
 * Tests the voter search list: its order and title, narrowing by typed text, special search inside
 * the name, paging of long lists, and advance and by-age search. It also checks marks set from the
 * detail screen. Each test starts activated with seven voters downloaded. search opens a plain
 * search, and names flattens the shown voters to first names so a whole list compares as one
 * string.
 */
package braralor.member45672.alldata.searchvoter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import braralor.member45672.alldata.AppTestCase;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.model.BaseVoterBean;

public class SearchTest extends AppTestCase {

	@Before
	public void activatedWithVoters() {
		activate();
		download();
	}

	private SearchVoterActivity search() {
		// surveyFlag is sent as the string "false", not as a boolean extra.
		return open(SearchVoterActivity.class, new Intent(app, SearchVoterActivity.class).putExtra("listType", "Search")
				.putExtra("surveyFlag", "false"));
	}

	private String names(SearchVoterActivity search) {
		StringBuilder names = new StringBuilder();
		for (BaseVoterBean voter : search.voters)
			names.append(voter.getFirstName()).append(' ');
		return names.toString().trim();
	}

	@Test
	public void searchListsInRollOrderWithTheTotalInItsTitle() {
		SearchVoterActivity search = search();
		// The expected order is roll order, not alphabetical, and the title is the count followed
		// by the list type.
		assertEquals("Ramesh Sunita Maria Vijay Ganesh Asha Anil", names(search));
		assertEquals("Total : 7 , Search", title(search));
		View row = ((ListView) search.findViewById(R.id.voterListView)).getAdapter().getView(2, null, null);
		// The double space before the middle name is part of the expected row text.
		assertTrue(rowText(row).contains("D'Souza Maria  John|Village-Shirur (Part No - 1) : 3|"));
	}

	@Test
	public void typingNarrowsTheListAndSpecialSearchFindsInsideTheName() {
		SearchVoterActivity search = search();
		type(search, "Patil");
		assertEquals("Ramesh Sunita", names(search));
		assertEquals("Total : 2 , Search", title(search));
		// This text is only in a middle name, so plain search finds nothing. After
		// is_special_search is set and the list downloaded again, the same text finds one voter.
		type(search, "Sopan");
		assertEquals("", names(search));

		server.getAppInfo("45672").getAsJsonObject("customer_info").addProperty("is_special_search", true);
		download();
		search = search();
		type(search, "Sopan");
		assertEquals("Ramesh", names(search));
		assertEquals("Total : 1 , Search", title(search));
	}

	/** A search over 157 voters, scrolled so that its second page is asked for and not yet shown. */
	private SearchVoterActivity scrolledToASecondPage() {
		List<Map<String, String>> voters = new ArrayList<Map<String, String>>();
		// Adding 150 voters to the seven downloaded gives a total of 157, but only a first page of
		// 100 loads at first.
		for (int i = 1; i <= 150; i++) {
			Map<String, String> voter = new HashMap<String, String>();
			voter.put("srno", "" + i);
			voter.put("e_last_name", "Voter");
			voter.put("e_first_name", "No" + i);
			voters.add(voter);
		}
		dao.savePartVoters(101, 3, voters);
		SearchVoterActivity search = search();
		assertEquals(100, search.voters.size());
		assertEquals("Total : 157 , Search", title(search));
		ListView list = (ListView) search.findViewById(R.id.voterListView);
		// Two scroll callbacks over the 100 loaded rows, the second with row 45 first and 10
		// visible, make the list ask for its next page. That page stays pending until the test
		// idles.
		shadowOf(list).getOnScrollListener().onScroll(list, 0, 10, 100);
		shadowOf(list).getOnScrollListener().onScroll(list, 45, 10, 100);
		return search;
	}

	@Test
	public void aListLongerThanAPageLoadsTheNextPageOnScrolling() {
		SearchVoterActivity search = scrolledToASecondPage();
		idle();
		assertEquals(157, search.voters.size());
		// The last added voter lands at index 156: 7 + 150 - 1.
		assertEquals("No150", search.voters.get(156).getFirstName());
	}

	@Test
	public void textTypedWhileAPageLoadsListsOnlyTheNewMatches() {
		SearchVoterActivity search = scrolledToASecondPage();
		// Text typed while the second page is pending must leave only its own matches; the late
		// page must not be appended.
		type(search, "Patil");
		assertEquals("Ramesh Sunita", names(search));
	}

	private SearchVoterActivity advanceSearch(Intent intent, int field, String value) throws Exception {
		AdvanceSearchVoterActivity advance = open(AdvanceSearchVoterActivity.class, intent);
		// A field id of 0 leaves the form empty, which the last case expects to list all seven
		// voters.
		if (field != 0)
			((EditText) advance.findViewById(field)).setText(value);
		advance.advanceSearch(new View(advance));
		return next(advance);
	}

	@Test
	public void advanceSearchShowsJustTheMatchingVoters() throws Exception {
		Object[][] cases = { { R.id.txtlastName, "Patil", "Ramesh Sunita" }, { R.id.txtPartNo, "2", "Ganesh Asha Anil" },
				{ R.id.txtMobileNo, "9822000004", "Vijay" }, { R.id.txtHouseHo, "12", "Ramesh Sunita" },
				{ R.id.txtlastName, "D'Souza", "Maria" }, { 0, "", "Ramesh Sunita Maria Vijay Ganesh Asha Anil" } };
		for (Object[] c : cases)
			assertEquals(c[2], names(advanceSearch(null, (Integer) c[0], (String) c[1])));

		AdvanceSearchVoterActivity advance = open(AdvanceSearchVoterActivity.class, null);
		((EditText) advance.findViewById(R.id.txtFromAge)).setText("40");
		((EditText) advance.findViewById(R.id.txtToAge)).setText("50");
		advance.advanceSearch(new View(advance));
		assertEquals("Ramesh Sunita", names((SearchVoterActivity) next(advance)));
	}

	@Test
	public void byAgeShowsOnlyTheAgeFields() {
		Activity byAge = open(AdvanceSearchVoterActivity.class, new Intent(app, AdvanceSearchVoterActivity.class).putExtra("by_age", true));
		for (int id : new int[] { R.id.txtlastName, R.id.txtFirstName, R.id.txtPartNo, R.id.txtMobileNo, R.id.lblHouseNo })
			assertEquals(View.GONE, byAge.findViewById(id).getVisibility());
		assertEquals(View.VISIBLE, byAge.findViewById(R.id.txtFromAge).getVisibility());
		assertEquals(View.VISIBLE, byAge.findViewById(R.id.txtToAge).getVisibility());
	}

	@Test
	public void marksSetInTheDetailShowOnTheRowAndStay() throws Exception {
		SearchVoterActivity search = search();
		ListView list = (ListView) search.findViewById(R.id.voterListView);
		View row = list.getAdapter().getView(0, null, list);
		// The click only records the started intent, so the detail is opened by hand from it.
		list.performItemClick(row, 0, 0);
		Intent intent = shadowOf(search).getNextStartedActivity();
		VoterDetailActivity detail = open(VoterDetailActivity.class, intent);
		assertTrue(text(detail, R.id.voterDetails).startsWith("Patil Ramesh  Sopan\nPatil Ramesh Sopan\nAge : 45"));

		View red = new View(detail);
		red.setTag("red");
		// The colour is read from the view's tag, so a plain View tagged "red" picks red.
		detail.setColor(red);
		detail.toggleDead(null);
		detail.toggleImportant(null);
		// The detail's result is delivered by hand as a PICK_COLOR result, and the row View held
		// from before must update in place.
		search.onActivityResult(SearchVoterActivity.PICK_COLOR, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
		assertEquals(app.getResources().getColor(R.color.red), ((ColorDrawable) row.findViewById(R.id.color).getBackground()).getColor());
		assertEquals("D", text(row, R.id.mrut));
		assertEquals("*", text(row, R.id.star));

		// A fresh search reads all three marks back, so they were saved and not only shown.
		BaseVoterBean again = search().voters.get(0);
		assertEquals("red", again.getColor());
		assertEquals("D", again.getDead());
		assertEquals("*", again.getImportant());
	}

	private String text(View row, int id) {
		return ((android.widget.TextView) row.findViewById(id)).getText().toString();
	}
}
