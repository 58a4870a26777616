/*
 * onCreate shows the saved printer, then lists the default Bluetooth adapter's paired devices by
 * name and address. A tap saves that device as the printer and refreshes the printer line. With no
 * adapter or no paired devices, a note is appended to the printer line and no list is set up.
 */
package braralor.member45672.alldata.settings;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;

/**
 * Lists the paired Bluetooth devices; the one chosen is saved as the printer in the settings
 * preferences.
 */
public class PrintSettingsActivity extends BaseActivity {

	private SharedPreferences preferences;
	private TextView txtPrinter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_print_settings);
		setActionBarTitle(braralorLabels.get("print_setting"), R.layout.titleview);
		// The "settings" preferences file is the same one SMSSettingsActivity and the language
		// choice use; mode 0 is MODE_PRIVATE.
		preferences = getSharedPreferences("settings", 0);
		txtPrinter = (TextView) findViewById(R.id.txtPrinter);
		// Called before the device list so the printer line is filled even when onCreate returns
		// early, and the early message can append to it.
		showPrinter();

		final ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// getDefaultAdapter returns null on devices without Bluetooth, which leads to the empty
		// case below.
		if (bluetoothAdapter != null)
			devices.addAll(bluetoothAdapter.getBondedDevices());
		if (devices.isEmpty()) {
			txtPrinter.setText(txtPrinter.getText() + "\nNo paired Bluetooth devices");
			return;
		}
		ArrayList<String> names = new ArrayList<String>();
		// names is built in the same order as devices, so a tapped position indexes both lists.
		for (BluetoothDevice device : devices)
			names.add(device.getName() + "\n" + device.getAddress());
		ListView deviceListView = (ListView) findViewById(R.id.deviceListView);
		deviceListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// commit writes synchronously, so showPrinter right after reads the new values.
				preferences.edit().putString("printerName", devices.get(position).getName())
						.putString("printerAddress", devices.get(position).getAddress()).commit();
				showPrinter();
			}
		});
	}

	private void showPrinter() {
		// With nothing saved, both values are empty and the line reads just the label.
		txtPrinter.setText("Printer : " + preferences.getString("printerName", "") + " "
				+ preferences.getString("printerAddress", ""));
	}
}
