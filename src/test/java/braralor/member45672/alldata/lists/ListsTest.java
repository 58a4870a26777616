/*
 * Tests the lists menu and the screens it opens, with the app activated and the default voters
 * downloaded before each test. Most entries are checked by the intent they start rather than by
 * running the target. ListByActivity shows one row per distinct value of a column with its count,
 * and tapping a row opens the search limited to that value.
 */
package braralor.member45672.alldata.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

import braralor.member45672.alldata.AppTestCase;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.model.BaseVoterBean;
import braralor.member45672.alldata.searchvoter.AdvanceSearchVoterActivity;
import braralor.member45672.alldata.searchvoter.SearchVoterActivity;

public class ListsTest extends AppTestCase {

	@Before
	public void activatedWithVoters() {
		activate();
		download();
	}

	private ListView list(android.app.Activity activity) {
		return (ListView) activity.findViewById(R.id.listsListView);
	}

	private Intent tapEntry(ListsTypesActivity lists, String label) {
		tap(list(lists), label);
		// The shadow hands each started intent back once, so this returns the one this tap
		// started.
		return shadowOf(lists).getNextStartedActivity();
	}

	@Test
	public void everyEntryOfTheListsMenuOpensItsScreen() {
		ListsTypesActivity lists = open(ListsTypesActivity.class, null);
		ListView menu = list(lists);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			// Position and id are both the row index, and a null view is enough for the handler to
			// pick the entry; every entry must start something.
			menu.performItemClick(null, i, i);
			assertNotNull("entry " + menu.getAdapter().getItem(i), shadowOf(lists).getNextStartedActivity());
		}
		Intent dead = tapEntry(lists, "Dead");
		assertEquals(SearchVoterActivity.class.getName(), dead.getComponent().getClassName());
		// The Dead entry passes its filter as a condition string rather than a flag.
		assertEquals("and dead!=''", dead.getStringExtra("constraint"));
		Intent village = tapEntry(lists, "By Village");
		assertEquals(ListByActivity.class.getName(), village.getComponent().getClassName());
		assertEquals("village", village.getStringExtra("listByColumn"));
		assertEquals(AdvanceSearchVoterActivity.class.getName(), tapEntry(lists, "Advance Search").getComponent().getClassName());
		assertTrue(tapEntry(lists, "By Age").getBooleanExtra("by_age", false));
	}

	@Test
	public void theMobileListHoldsOnlyVotersWithANumberThatMatchTheText() throws Exception {
		// Giving voter 2002 a number makes four voters on the mobile list. "Patil" then narrows it
		// to one, though the plain search finds two, so the text filter keeps the mobile
		// condition.
		dao.saveSurvey("2002", "", "9822000066", "", "", "", "");
		ListsTypesActivity lists = open(ListsTypesActivity.class, null);
		tap(list(lists), "Mobile No List");
		SearchVoterActivity mobile = next(lists);
		assertEquals(4, mobile.voters.size());
		type(mobile, "Patil");
		assertEquals(1, mobile.voters.size());
		assertEquals("Ramesh", mobile.voters.get(0).getFirstName());
	}

	private ListByActivity listBy(String column, boolean ignoreLanguage, boolean orderBy) {
		Intent intent = new Intent(app, ListByActivity.class).putExtra("listByColumn", column)
				.putExtra("listType", column).putExtra("ignoreLanguage", ignoreLanguage).putExtra("orderBy", orderBy);
		return open(ListByActivity.class, intent);
	}

	@Test
	public void villagesWithTheirCountsAndATapListsThatVillage() throws Exception {
		ListByActivity byVillage = listBy("village", false, true);
		ListView rows = list(byVillage);
		// Three villages whose totals, 1 + 3 + 3, add up to the seven downloaded voters.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("Kendur|Total : 1|", rowText(rows.getAdapter().getView(0, null, rows)));
		assertEquals("Pabal|Total : 3|", rowText(rows.getAdapter().getView(1, null, rows)));
		assertEquals("Shirur|Total : 3|", rowText(rows.getAdapter().getView(2, null, rows)));

		tap(rows, "Pabal");
		SearchVoterActivity pabal = next(byVillage);
		assertEquals("Total : 3 , Pabal", title(pabal));
		assertEquals(3, pabal.voters.size());
		for (BaseVoterBean voter : pabal.voters)
			assertEquals("Pabal", voter.getVillage());
	}

	@Test
	public void aValueHoldingAQuoteStillLists() throws Exception {
		ListByActivity byLastName = listBy("last_name", false, true);
		// An apostrophe inside the tapped value must still reach the search and find the one
		// matching voter.
		tap(list(byLastName), "D'Souza");
		SearchVoterActivity souza = next(byLastName);
		assertEquals(1, souza.voters.size());
		assertEquals("Maria", souza.voters.get(0).getFirstName());
	}
}
