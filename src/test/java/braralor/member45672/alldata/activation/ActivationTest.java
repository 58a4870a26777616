package braralor.member45672.alldata.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;

import braralor.member45672.alldata.AppTestCase;
import braralor.member45672.alldata.R;

public class ActivationTest extends AppTestCase {

	@Test
	public void launcherOpensWithItsForm() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activation activation = (Activation) open(Activation.class, launch);
		assertFalse(activation.isFinishing());
		for (int id : new int[] { R.id.candidate_name, R.id.contact_no, R.id.email_id, R.id.username, R.id.activation_key })
			assertEquals(View.VISIBLE, activation.findViewById(id).getVisibility());
		assertNotNull(activation.findViewById(R.id.checkBoxTerms));
	}
}
