/*
 * A single Robolectric test that follows the launch chain. It builds the launcher activity, runs
 * the services started meanwhile and drains the main looper. It repeats with the activity started
 * next, stopping at the first one that starts no other. The last activity's visible texts are
 * printed and its decor view is drawn to a PNG.
 */
package braralor.member45672.alldata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * Starts the app as a user would: the server stand-in, the launcher activity and the services it
 * starts; prints the texts on screen and writes target/screen.png. Run with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@SuppressWarnings("unchecked")
	@Test
	public void start() throws Exception {
		StubServer server = new StubServer(0, new File("stubs/server/data"));
		// Sets the system property adminServer to the StubServer's URL.
		System.setProperty("adminServer", server.getUrl());
		// Running AsyncTasks inline makes each one finish on the calling thread before the next
		// step.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Application app = RuntimeEnvironment.getApplication();
		// Grants every permission the manifest requests, so permission checks pass without
		// prompts.
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);

		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		while (intent != null) {
			activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
					.setup().get();
			Intent service;
			// Drained until empty, so services started by other services during startCommand also
			// run. Each gets flags 0 and start id 1.
			while ((service = shadowOf(app).getNextStartedService()) != null)
				Robolectric.buildService((Class<Service>) Class.forName(service.getComponent().getClassName()), service)
						.create().startCommand(0, 1);
			// Idling after the services lets posted work run before the next started activity is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(activity).getNextStartedActivity();
		}

		System.out.println("Screen: " + activity.getClass().getSimpleName());
		printTexts(activity.getWindow().getDecorView());
		View root = activity.getWindow().getDecorView();
		// The bitmap has the decor view's laid-out size; NATIVE graphics mode makes draw render
		// real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, so target must already exist
		// there. PNG is lossless, so quality 100 has no effect.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/screen.png");
		server.stop();
	}

	/**
	 * A view that is INVISIBLE or GONE is skipped with all its children. Every visible TextView,
	 * including subclasses such as Button and EditText, prints with its class name.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
