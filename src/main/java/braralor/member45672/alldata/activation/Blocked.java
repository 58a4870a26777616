/*
 * Dead-end screen that Activation opens for a blocked record; it only shows its layout.
 */
package braralor.member45672.alldata.activation;

import android.app.Activity;
import android.os.Bundle;

import braralor.member45672.alldata.R;

public class Blocked extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blocked);
	}
}
