/*
 * Checks that one uncaught exception, raised after activation, a download and a walk from the
 * launcher into Search, is written to crash_report.txt exactly once.
 */
package braralor.member45672.alldata.crashreport;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import braralor.member45672.alldata.AppTestCase;
import braralor.member45672.alldata.MainActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.activation.Activation;

public class ExceptionHandlerTest extends AppTestCase {

	@Test
	public void oneCrashAfterSeveralScreensIsReportedOnce() throws Exception {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// A no-op default ends the chain behind any handler the app installs; the finally block
		// restores the runner's own handler for later tests.
		Thread.setDefaultUncaughtExceptionHandler((thread, exception) -> {
		});
		try {
			activate();
			download();
			MainActivity main = next(open(Activation.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
			tap((GridView) main.findViewById(R.id.gridView), "Search");
			next(main);
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash once"));
			String report = new String(Files.readAllBytes(new File(app.getFilesDir(), "crash_report.txt").toPath()), "UTF-8");
			// Limit -1 keeps trailing empty pieces, so pieces minus one counts matches even at the
			// end: "xAxA" split on "A" gives three pieces, two matches.
			assertEquals(1, report.split("IllegalStateException: crash once", -1).length - 1);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
