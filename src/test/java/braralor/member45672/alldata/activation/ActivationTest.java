/*
 * Tests the activation screen under Robolectric: launching it, rejecting bad forms, and the states
 * that close it (already activated, blocked by server info, blocked by SMS). It also checks that
 * it opens the terms screen. The tests share the app, dao and fake server from AppTestCase.
 * runUpdateService runs DataUpdateCheckService once, so the dao holds the server's app info before
 * Activation or the SMS receiver reads it. sms builds a raw PDU and broadcasts it the way an
 * incoming text arrives.
 */
package braralor.member45672.alldata.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import braralor.member45672.alldata.AppTestCase;
import braralor.member45672.alldata.MainActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.data.DataUpdateCheckService;

public class ActivationTest extends AppTestCase {

	private Activation launch() {
		return open(Activation.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	private void runUpdateService() {
		// Starts the service with flags 0 and start id 1, then idles so the checks below see the
		// dao after the service's run.
		Robolectric.buildService(DataUpdateCheckService.class).create().startCommand(0, 1);
		idle();
	}

	private void fill(Activation a, String name, String mobile, String user, String key, boolean terms) {
		((EditText) a.findViewById(R.id.candidate_name)).setText(name);
		((EditText) a.findViewById(R.id.contact_no)).setText(mobile);
		((EditText) a.findViewById(R.id.username)).setText(user);
		((EditText) a.findViewById(R.id.activation_key)).setText(key);
		((CheckBox) a.findViewById(R.id.checkBoxTerms)).setChecked(terms);
		// Every field is overwritten on each call, so one Activation serves many cases; the test
		// relies on activateApp not reading its null view argument.
		a.activateApp(null);
	}

	@Test
	public void launcherOpensWithItsForm() {
		Activation activation = launch();
		assertFalse(activation.isFinishing());
		// Email is shown but never filled, yet the last form still reaches the key check, so an
		// empty email does not stop submission.
		for (int id : new int[] { R.id.candidate_name, R.id.contact_no, R.id.email_id, R.id.username, R.id.activation_key,
				R.id.checkBoxTerms })
			assertEquals(View.VISIBLE, activation.findViewById(id).getVisibility());
	}

	@Test
	public void eachInvalidFormShowsItsMessageAndStays() {
		Activation a = launch();
		// Each row breaks one field of a passing form. The empty-key row also leaves terms
		// unchecked yet expects "Enter Key", so the key check runs before the terms check. "98765"
		// fails the mobile check with five digits where ten pass.
		String[][] cases = {
				{ "", "9876543210", "tester1", "k", "Please Fill All Information" },
				{ "Ram", "", "tester1", "k", "Please Fill All Information" },
				{ "Ram", "9876543210", "tester@1", "k", "Invalid Name - Special Chars Not Allowed" },
				{ "Ram", "98765", "tester1", "k", "Invalid Mobile Number" },
				{ "Ram", "9876543210", "test", "k", "Please Enter User Name - Min 6 Characters" },
				{ "Ram", "9876543210", "tester1", "", "Enter Key" },
				{ "Ram", "9876543210", "tester1", "k", "Please accept terms and conditions" }, };
		for (String[] c : cases) {
			fill(a, c[0], c[1], c[2], c[3], false);
			assertEquals(c[4], text(a, R.id.msg));
		}
		// With every check passed, only the key is judged; a rejected key must start nothing, keep
		// the screen and leave the dao unactivated.
		fill(a, "Ram", "9876543210", "tester1", "any key", true);
		assertEquals("Wrong Key", text(a, R.id.msg));
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(dao.getActivationInfo().isActivated());
	}

	@Test
	public void activatedDatabaseOpensMainMenu() throws Exception {
		activate();
		Activation a = launch();
		assertTrue(a.isFinishing());
		assertTrue(next(a) instanceof MainActivity);
	}

	@Test
	public void smsBlockedPreferenceClosesWithItsMessage() {
		app.getSharedPreferences("settings", 0).edit().putBoolean("smsblocked", true).commit();
		assertTrue(launch().isFinishing());
		assertEquals("Blocked By Owner !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showTermsOpensTheTerms() throws Exception {
		Activation a = launch();
		a.showTerms(null);
		TermsCondition terms = next(a);
		assertTrue(text(terms, R.id.txtText).startsWith("Terms and Conditions"));
	}

	@Test
	public void serviceSavesServerAppInfoAndLabelsAndABlockReachesActivation() throws Exception {
		runUpdateService();
		assertEquals("Anand Patil", dao.getApplicationInformation().getMember1name());
		assertEquals("Search", dao.getLabels().get("search"));
		assertEquals("", dao.getActivationInfo().getKey());
		assertFalse(launch().isFinishing());

		// The block set on the fake server reaches Activation only after the service runs again
		// and saves it.
		server.getAppInfo("45672").getAsJsonObject("customer_info").addProperty("is_blocked", true);
		runUpdateService();
		Activation a = launch();
		assertTrue(a.isFinishing());
		assertTrue(next(a) instanceof Blocked);
	}

	@Test
	public void smsFromTheOwnerBlocksAndUnblocks() {
		runUpdateService();
		// Only messages from 9876543210 act here: its 'B' sets the flag, an 'A' from another
		// number leaves it set, and its 'A' clears it.
		sms("9876543210", 'B');
		assertTrue(app.getSharedPreferences("settings", 0).getBoolean("smsblocked", false));
		sms("9123456789", 'A');
		assertTrue(app.getSharedPreferences("settings", 0).getBoolean("smsblocked", false));
		sms("9876543210", 'A');
		assertFalse(app.getSharedPreferences("settings", 0).getBoolean("smsblocked", false));
	}

	/** Delivers an SMS-DELIVER of one 7-bit character, as the radio would. */
	private void sms(String from, char body) {
		// The leading 0 means no service-centre address, then a header byte, the sender length in
		// digits and an address type byte. The digits are packed two per byte, low digit first:
		// "9876543210" gives 0x89, 0x67, 0x45, 0x23, 0x01, and an odd length fills the last high
		// nibble with 0xF.
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0);
		pdu.write(4);
		pdu.write(from.length());
		pdu.write(0x81);
		for (int i = 0; i < from.length(); i += 2)
			pdu.write((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4 | (from.charAt(i) - '0'));
		// Protocol identifier and data coding scheme are both zero, the default 7-bit alphabet,
		// followed by a fixed seven-byte timestamp.
		pdu.write(0);
		pdu.write(0);
		pdu.write(new byte[] { 0x62, 0x21, 0x61, 0, 0, 0, 0 }, 0, 7);
		// A user-data length of one septet, then the character; a capital letter has the same
		// value as a septet as in ASCII.
		pdu.write(1);
		pdu.write(body);
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", new Object[] { pdu.toByteArray() });
		intent.putExtra("format", "3gpp");
		app.sendBroadcast(intent);
		idle();
	}
}
