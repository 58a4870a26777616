package braralor.member45672.alldata.crashreport;

import android.app.Activity;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Writes the time and stack trace of an uncaught exception to crash_report.txt in the app's files
 * folder, then hands the exception to the handler that was the default before any ExceptionHandler.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	private final Activity activity;
	private final Thread.UncaughtExceptionHandler previousHandler;

	public ExceptionHandler(Activity activity) {
		this.activity = activity;
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		previousHandler = before instanceof ExceptionHandler ? ((ExceptionHandler) before).previousHandler : before;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		try {
			PrintWriter writer = new PrintWriter(new FileWriter(new File(activity.getFilesDir(), "crash_report.txt"), true));
			writer.println(new Date());
			exception.printStackTrace(writer);
			writer.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (previousHandler != null)
			previousHandler.uncaughtException(thread, exception);
	}
}
