/*
 * Tests the online data screens against the fake server: full download, update by part version, a
 * stopped server, and photo download. Each test starts activated. run opens a screen with no
 * extras, idles, and returns the progress text. That text is compared whole, so its wording and
 * line breaks are part of each check.
 */
package braralor.member45672.alldata.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

import braralor.member45672.alldata.AppTestCase;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.searchvoter.SearchVoterActivity;
import braralor.member45672.alldata.settings.PhotosActivity;

public class DataTest extends AppTestCase {

	@Before
	public void activated() {
		activate();
	}

	private String run(Class<? extends Activity> screen) {
		Activity activity = open(screen, null);
		idle();
		return text(activity, R.id.txtProgress);
	}

	private int voters() {
		return dao.getTotalVoters("1", "", null, false);
	}

	private SearchVoterActivity search() {
		return open(SearchVoterActivity.class, new Intent(app, SearchVoterActivity.class).putExtra("listType", "Search"));
	}

	@Test
	public void downloadListFillsEveryPartOnceAndTheSearchListsThem() {
		// A second download of the same two parts must report the same and leave seven voters, not
		// fourteen, so held parts are not added twice.
		assertEquals("Parts : 2 / 2\nVoters : 7", run(MasterDataImportActivityOnline.class));
		assertEquals(7, search().voters.size());
		assertEquals("Parts : 2 / 2\nVoters : 7", run(MasterDataImportActivityOnline.class));
		assertEquals(7, voters());
	}

	@Test
	public void updateListDownloadsJustThePartWhoseVersionRose() {
		run(MasterDataImportActivityOnline.class);
		assertEquals("All lists are up to date", run(UpdateMasterDataActivityOnline.class));
		// One voter in each part is marked, so the update shows which part was rewritten.
		dao.setVoterMark("1001", "color", "red");
		dao.setVoterMark("2001", "color", "red");
		JsonObject part2 = server.getAppInfo("45672").getAsJsonArray("assemblly_parts").get(1).getAsJsonObject();
		// Only the second entry of assemblly_parts gets a higher dataversion. The update then
		// fetches that one part of three voters, and of the two marks only 2001's is lost.
		part2.addProperty("dataversion", 2);

		assertEquals("Parts : 1 / 1\nVoters : 3", run(UpdateMasterDataActivityOnline.class));
		assertEquals("red", dao.getVoter("1001").getColor());
		assertEquals("", dao.getVoter("2001").getColor());
		assertEquals("All lists are up to date", run(UpdateMasterDataActivityOnline.class));
	}

	@Test
	public void anUnreachableServerIsReportedAndTheDataKept() {
		run(MasterDataImportActivityOnline.class);
		server.stop();
		// Both screens expect the same message once the server stops, and the count below shows
		// the earlier download survived.
		assertEquals("Please Check Your Internet", run(MasterDataImportActivityOnline.class));
		assertEquals("Please Check Your Internet", run(UpdateMasterDataActivityOnline.class));
		assertEquals(7, voters());
	}

	@Test
	public void photosLandWhereTheListReadsThemAndAreNotFetchedTwice() {
		run(MasterDataImportActivityOnline.class);
		// The seven voters split into two photos downloaded and five not found. A second run finds
		// both photos present and downloads nothing.
		assertEquals("Downloaded : 2\nPresent : 0\nNot found : 5", run(PhotosActivity.class));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "election/.photos/0/101_1/v_MH_12_345.jpg").isFile());

		ListView list = (ListView) search().findViewById(R.id.voterListView);
		assertNotNull(((ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.photo)).getDrawable());
		assertNull(((ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.photo)).getDrawable());
		assertEquals("Downloaded : 0\nPresent : 2\nNot found : 5", run(PhotosActivity.class));
	}

	@Test
	public void photosAreNotFetchedWhenTheAppDoesNotAllowThem() {
		server.getAppInfo("45672").getAsJsonObject("customer_info").addProperty("is_photo_allowed", false);
		run(MasterDataImportActivityOnline.class);
		assertEquals("Photos are not allowed for this app", run(PhotosActivity.class));
		// With photos disallowed, not even the photos directory is created.
		assertTrue(!new File(Environment.getExternalStorageDirectory(), "election/.photos").exists());
	}
}
