/*
 * Tests the settings menu and the screens behind it, with an activated app holding the default
 * voters. It checks which entries exist, what each opens, re-activation, saved SMS text, printer
 * choice, backup and restore, and a few content screens. Each screen is opened directly and
 * checked by its visible text or the intent it starts.
 */
package braralor.member45672.alldata.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Arrays;
import java.util.LinkedHashSet;

import braralor.member45672.alldata.AppTestCase;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.activation.Activation;
import braralor.member45672.alldata.activation.TermsCondition;
import braralor.member45672.alldata.adapters.NewVotersArrayAdapter;
import braralor.member45672.alldata.data.BackupActivity;
import braralor.member45672.alldata.data.MasterDataImportActivityOnline;
import braralor.member45672.alldata.data.RestoreActivity;
import braralor.member45672.alldata.data.UpdateMasterDataActivityOnline;
import braralor.member45672.alldata.help.VoterHelpActivity;
import braralor.member45672.alldata.model.NewVoter;
import braralor.member45672.alldata.searchvoter.AdvanceSearchVoterActivity;
import braralor.member45672.alldata.searchvoter.SplitSmsActivity;

public class SettingsTest extends AppTestCase {

	@Before
	public void activatedWithVoters() {
		activate();
		download();
	}

	private ListView menu(SettingsActivity settings) {
		return (ListView) settings.findViewById(R.id.listsListView);
	}

	@Test
	public void eachEntryOfTheSettingsMenuOpensItsScreen() {
		// Each label paired with the screen its tap must start; the menu has one more row,
		// Re-Activate, tested on its own.
		Object[][] entries = { { "Advance Search", AdvanceSearchVoterActivity.class },
				{ "Download List", MasterDataImportActivityOnline.class }, { "Update List", UpdateMasterDataActivityOnline.class },
				{ "SMS Settings", SMSSettingsActivity.class }, { "Print Setting", PrintSettingsActivity.class },
				{ "Photos", PhotosActivity.class }, { "Backup", BackupActivity.class }, { "Restore", RestoreActivity.class },
				{ "Symbol", NishaniActivity.class }, { "Terms and Conditions", TermsCondition.class } };
		SettingsActivity settings = open(SettingsActivity.class, null);
		assertEquals(entries.length + 1, menu(settings).getAdapter().getCount());
		for (Object[] entry : entries) {
			tap(menu(settings), (String) entry[0]);
			// The first call takes the started intent and the second must find nothing, so a tap
			// starts exactly one screen.
			assertEquals(((Class<?>) entry[1]).getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
			assertEquals(null, shadowOf(settings).getNextStartedActivity());
		}

		// A marketed_by value, saved by a new download, drops the Photos row and leaves ten rows
		// where there were eleven.
		server.getAppInfo("45672").getAsJsonObject("customer_info").addProperty("marketed_by", "DIGIFACE");
		download();
		ListView digiface = menu(open(SettingsActivity.class, null));
		assertEquals(entries.length, digiface.getAdapter().getCount());
		for (int i = 0; i < digiface.getAdapter().getCount(); i++)
			assertFalse(rowText(digiface.getAdapter().getView(i, null, digiface)).equals("Photos"));
	}

	@Test
	public void reactivateReturnsToAnActivationScreenThatAsksAgain() throws Exception {
		SettingsActivity settings = open(SettingsActivity.class, null);
		// Re-Activate must close settings and clear activation in the dao, so the Activation it
		// opens stays open to ask again.
		tap(menu(settings), "Re-Activate");
		assertTrue(settings.isFinishing());
		Activation activation = next(settings);
		assertFalse(activation.isFinishing());
		assertFalse(dao.getActivationInfo().isActivated());
	}

	@Test
	public void smsSettingsSavedShowAgain() {
		SMSSettingsActivity sms = open(SMSSettingsActivity.class, null);
		assertEquals("Dear voter,", text(sms, R.id.txtMessageStart));
		assertEquals("Vote for Anand Patil.", text(sms, R.id.txtMessageEnd));
		((EditText) sms.findViewById(R.id.txtMessageStart)).setText("Namaskar,");
		((EditText) sms.findViewById(R.id.txtMessageEnd)).setText("Vote on 20 Nov.");
		// Save reads both fields, and a new instance must load them again, so the text outlives
		// the screen.
		sms.saveSettings(null);
		SMSSettingsActivity again = open(SMSSettingsActivity.class, null);
		assertEquals("Namaskar,", text(again, R.id.txtMessageStart));
		assertEquals("Vote on 20 Nov.", text(again, R.id.txtMessageEnd));
	}

	@Test
	public void theChosenPairedPrinterIsSavedAndShown() {
		assertTrue(text(open(PrintSettingsActivity.class, null), R.id.txtPrinter).endsWith("No paired Bluetooth devices"));

		LinkedHashSet<BluetoothDevice> devices = new LinkedHashSet<BluetoothDevice>();
		// Two fake paired devices, kept in insertion order by the LinkedHashSet.
		for (String[] d : new String[][] { { "00:11:22:33:44:55", "Printer A" }, { "00:11:22:33:44:66", "Printer B" } }) {
			BluetoothDevice device = ShadowBluetoothDevice.newInstance(d[0]);
			shadowOf(device).setName(d[1]);
			devices.add(device);
		}
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(devices);
		PrintSettingsActivity print = open(PrintSettingsActivity.class, null);
		ListView list = (ListView) print.findViewById(R.id.deviceListView);
		assertEquals(2, list.getAdapter().getCount());
		// Choosing a device shows its name and address at once and again after reopening, so the
		// choice is stored.
		tap(list, "Printer B");
		assertEquals("Printer : Printer B 00:11:22:33:44:66", text(print, R.id.txtPrinter));
		assertEquals("Printer : Printer B 00:11:22:33:44:66", text(open(PrintSettingsActivity.class, null), R.id.txtPrinter));
	}

	@Test
	public void restoreUndoesWhatCameAfterTheBackup() {
		// Restore with no backup reports so and leaves the activation in place.
		assertTrue(text(open(RestoreActivity.class, null), R.id.txtProgress).startsWith("No backup found"));
		assertTrue(dao.getActivationInfo().isActivated());

		assertTrue(text(open(BackupActivity.class, null), R.id.txtProgress).startsWith("Backup saved to "));
		assertTrue(BackupActivity.getBackupFile().isFile());
		// A mark made after the backup is gone after the restore, with its colour back to empty.
		dao.setVoterMark("1001", "color", "green");
		assertTrue(text(open(RestoreActivity.class, null), R.id.txtProgress).startsWith("Restored from "));
		assertEquals("", dao.getVoter("1001").getColor());
	}

	@Test
	public void symbolHelpSplitSmsAndNewVoterScreensShowTheirContent() {
		assertEquals("Symbol : Rising Sun", text(open(NishaniActivity.class, null), R.id.txtText));
		assertTrue(text(open(VoterHelpActivity.class, null), R.id.txtText).startsWith("Help"));
		assertFalse(open(SplitSmsActivity.class, null).isFinishing());

		// The adapter is built directly to check its row layout: name, then village and mobile
		// joined by " - ".
		NewVotersArrayAdapter adapter = new NewVotersArrayAdapter(app, R.layout.new_voter_view,
				Arrays.asList(new NewVoter("Kale Anil", "Pabal", "9822000007")));
		View row = adapter.getView(0, null, null);
		assertEquals("Kale Anil|Pabal - 9822000007|", rowText(row));
	}
}
