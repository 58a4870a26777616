/*
 * Tests the survey flow: opening voters from the Survey tile, and saving survey fields and reading
 * them back. It checks how saved cast and profession feed the grouped lists and the mobile list.
 * It also covers saved GPS locations on the history map and the survey file list from the survey
 * server. Each test starts activated with the default voters and a fixed device id.
 */
package braralor.member45672.alldata.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import braralor.member45672.alldata.AppTestCase;
import braralor.member45672.alldata.MainActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.lists.ListByActivity;
import braralor.member45672.alldata.lists.ListsTypesActivity;
import braralor.member45672.alldata.net.NetworkUtil;
import braralor.member45672.alldata.net.SurveyFiles;
import braralor.member45672.alldata.searchvoter.SearchVoterActivity;

import com.google.android.gms.maps.model.Marker;

public class SurveyTest extends AppTestCase {

	/**
	 * The order must match the values passed to save, one value per field.
	 */
	private static final int[] FIELDS = { R.id.txtMobile1, R.id.txtMobile2, R.id.txtCast, R.id.txtProfession,
			R.id.txtNewAddress, R.id.txtSociety };

	@Before
	public void activatedSurveyAppWithVoters() {
		activate();
		download();
		// The same device id is passed by hand in the survey-files test.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
	}

	private VoterDetailActivityForSurvey survey(String id) {
		return open(VoterDetailActivityForSurvey.class, new Intent(app, VoterDetailActivityForSurvey.class).putExtra("id", id));
	}

	private void save(String id, String... values) {
		VoterDetailActivityForSurvey survey = survey(id);
		for (int i = 0; i < FIELDS.length; i++)
			((EditText) survey.findViewById(FIELDS[i])).setText(values[i]);
		// The handler gets a null view, and a successful save closes the screen.
		survey.saveSurvey(null);
		assertTrue(survey.isFinishing());
	}

	@Test
	public void surveyEntryListsVotersAndATapOpensTheSurveyDetail() throws Exception {
		MainActivity main = open(MainActivity.class, null);
		tap((GridView) main.findViewById(R.id.gridView), "Survey");
		SearchVoterActivity list = next(main);
		assertEquals(7, list.voters.size());
		// A list opened from the Survey tile must open VoterDetailActivityForSurvey when a row is
		// tapped.
		tap((ListView) list.findViewById(R.id.voterListView), "D'Souza");
		VoterDetailActivityForSurvey detail = next(list);
		assertTrue(text(detail, R.id.voterDetails).startsWith("D'Souza Maria  John\nPart No : 1   Sr No : 3"));
	}

	@Test
	public void savedFieldsShowAgainGroupInTheListsAndTheMobileListFindsTheVoter() throws Exception {
		save("1003", "9000000001", "", "Catholic", "Teacher", "Flat 5, Station Road", "Green Park");
		VoterDetailActivityForSurvey again = survey("1003");
		assertEquals("9000000001|Catholic|Teacher|Flat 5, Station Road|Green Park",
				text(again, R.id.txtMobile1) + "|" + text(again, R.id.txtCast) + "|" + text(again, R.id.txtProfession) + "|"
						+ text(again, R.id.txtNewAddress) + "|" + text(again, R.id.txtSociety));

		for (String column : new String[] { "cast_name", "profession_name" }) {
			ListByActivity byColumn = open(ListByActivity.class, new Intent(app, ListByActivity.class)
					.putExtra("listByColumn", column).putExtra("orderBy", true));
			ListView rows = (ListView) byColumn.findViewById(R.id.listsListView);
			// Row 1 is checked in both lists; the saved cast and profession each count one voter.
			assertTrue(rowText(rows.getAdapter().getView(1, null, rows)).endsWith("|Total : 1|"));
		}

		ListsTypesActivity lists = open(ListsTypesActivity.class, null);
		tap((ListView) lists.findViewById(R.id.listsListView), "Mobile No List");
		SearchVoterActivity mobiles = next(lists);
		assertEquals(4, mobiles.voters.size());
		// The voter saved as 1003 joins the mobile list through the first mobile field, second of
		// four rows.
		assertEquals("Maria", mobiles.voters.get(1).getFirstName());
	}

	@Test
	public void aSavedLocationReachesTheServerAndShowsOnTheHistoryMap() {
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(18.826);
		location.setLongitude(74.373);
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// The GPS provider is enabled with a known last location, which the save below stores with
		// the survey.
		shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		save("1001", "9822000001", "", "Maratha", "Farmer", "", "");

		ViewLocationHistoryActivity history = open(ViewLocationHistoryActivity.class, null);
		idle();
		// One marker at the saved latitude, with a title and its info window open; the camera
		// centres on the saved longitude at zoom 16.
		assertEquals(1, history.googleMap.getMarkers().size());
		Marker marker = history.googleMap.getMarkers().get(0);
		assertEquals(18.826, marker.getPosition().latitude, 1e-9);
		assertTrue(marker.getTitle().length() > 0);
		assertTrue(marker.isInfoWindowShown());
		assertEquals(74.373, history.googleMap.getCameraTarget().longitude, 1e-9);
		assertEquals(16f, history.googleMap.getCameraZoom(), 0f);
	}

	@Test
	public void noSavedLocationsShowNoMarker() {
		ViewLocationHistoryActivity history = open(ViewLocationHistoryActivity.class, null);
		idle();
		assertTrue(history.googleMap.getMarkers().isEmpty());
		// With nothing saved there are no markers, and the camera target stays null.
		assertNull(history.googleMap.getCameraTarget());
	}

	@Test
	public void surveyFilesOfTheAppComeFromTheSurveyServer() {
		SurveyFiles[] files = new NetworkUtil().getSurveyFilesFromServer("45672", "358240051111110",
				dao.getApplicationInformation().getSurveyServerUrl());
		String[] names = { files[0].file_name, files[1].file_name };
		// Names are sorted because the server's order is not part of the check.
		Arrays.sort(names);
		assertEquals("[families.csv, survey_2026.csv]", Arrays.toString(names));
	}
}
