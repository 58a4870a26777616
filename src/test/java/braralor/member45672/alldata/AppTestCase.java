package braralor.member45672.alldata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import braralor.member45672.alldata.data.MasterDataImportActivityOnline;
import braralor.member45672.alldata.db.VoterDao;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the server stand-in, with background tasks run in turn.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected StubServer server;
	protected Application app;
	protected VoterDao dao;

	@Before
	public void startApp() throws Exception {
		server = new StubServer(0, new File("stubs/server/data"));
		System.setProperty("adminServer", server.getUrl());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
		dao = new VoterDao(app);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Activated as the activation screen does once its key check passes. */
	protected void activate() {
		dao.activateApp("358240051111110", "tester1", "9876543210", "", "Tester");
	}

	/** App info, labels and the stand-in's voters, through the download list screen. */
	protected void download() {
		Robolectric.buildActivity(MasterDataImportActivityOnline.class).setup();
		idle();
	}

	protected <T extends Activity> T open(Class<T> activity, Intent intent) {
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Opens what the activity started last, as Android would. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Types the search text on a voter list screen. */
	protected void type(Activity search, String text) {
		((EditText) search.findViewById(R.id.searchString)).setText(text);
		idle();
	}

	protected String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected String title(Activity activity) {
		return ((TextView) activity.getActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
	}

	/** Taps the row of a list or grid whose text holds the given text. */
	protected void tap(AdapterView<?> list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (rowText(row).contains(text)) {
				list.performItemClick(row, i, i);
				return;
			}
		}
		throw new AssertionError("no row with " + text);
	}

	protected static String rowText(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		StringBuilder text = new StringBuilder();
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				text.append(rowText(((android.view.ViewGroup) view).getChildAt(i))).append('|');
		return text.toString();
	}
}
