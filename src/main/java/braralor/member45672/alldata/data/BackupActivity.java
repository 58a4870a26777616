/*
 * Copies the database file to a fixed path on external storage as soon as the screen opens, on the
 * main thread. It hides the progress bar at once and shows the outcome both in the progress text
 * and in a toast. RestoreActivity uses the same getBackupFile and copy to go the other way.
 */
package braralor.member45672.alldata.data;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.db.VoterDao;

/**
 * Copies the database to election/backup on the external storage.
 */
public class BackupActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_progress);
		setActionBarTitle(braralorLabels.get("backup"), R.layout.titleview);
		findViewById(R.id.progressBar).setVisibility(View.GONE);
		File backup = getBackupFile();
		String text;
		try {
			copy(getDatabasePath(VoterDao.DATABASE_NAME), backup);
			text = "Backup saved to " + backup.getPath();
		} catch (IOException ex) {
			ex.printStackTrace();
			text = "Backup failed : " + ex.getMessage();
		}
		((TextView) findViewById(R.id.txtProgress)).setText(text);
		showToast(text);
	}

	public static File getBackupFile() {
		return new File(Environment.getExternalStorageDirectory(), "election/backup/" + VoterDao.DATABASE_NAME);
	}

	public static void copy(File from, File to) throws IOException {
		// Creates election/backup if it is missing. FileOutputStream truncates the target, so each
		// backup overwrites the last.
		to.getParentFile().mkdirs();
		InputStream in = new FileInputStream(from);
		OutputStream out = new FileOutputStream(to);
		byte[] buf = new byte[8192];
		int len;
		// read returns -1 at end of file, which ends the loop. Each pass writes only the len bytes
		// just read from the 8192-byte buffer.
		while ((len = in.read(buf)) > 0)
			out.write(buf, 0, len);
		in.close();
		out.close();
	}
}
