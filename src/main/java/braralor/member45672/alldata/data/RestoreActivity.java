/*
 * Copies the backup written by BackupActivity over the database file, on the main thread, if that
 * backup exists. It reports the outcome in the progress text and in a toast.
 */
package braralor.member45672.alldata.data;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.db.VoterDao;

/**
 * Copies the backup on the external storage back over the database.
 */
public class RestoreActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_progress);
		setActionBarTitle(braralorLabels.get("restore"), R.layout.titleview);
		findViewById(R.id.progressBar).setVisibility(View.GONE);
		File backup = BackupActivity.getBackupFile();
		String text;
		if (!backup.exists()) {
			text = "No backup found at " + backup.getPath();
		} else {
			try {
				BackupActivity.copy(backup, getDatabasePath(VoterDao.DATABASE_NAME));
				// Reloads the shared static labels from the restored file. Screens opened after
				// this then use its labels, not the ones super.onCreate loaded from the old file.
				braralorLabels = new VoterDao(getApplicationContext()).getLabels();
				text = "Restored from " + backup.getPath();
			} catch (IOException ex) {
				ex.printStackTrace();
				text = "Restore failed : " + ex.getMessage();
			}
		}
		((TextView) findViewById(R.id.txtProgress)).setText(text);
		showToast(text);
	}
}
