package Prisalix.Snake_Ladder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Does Android's part for the tests and the start example: starts the app's main activity, then
 * each activity and service that the app asks Android to start, keeps the activity stack, and runs
 * the main looper.
 */
public class AppHost {
	public final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** What the app asked to start outside itself: choosers, mail, store and web pages. */
	public final ArrayList<Intent> outside = new ArrayList<>();

	/** A new process: the modules' static state is cleared, as when Android starts the app. */
	public AppHost() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, mainmenu.class, newgamemenu.class, game.class, starter.class,
				ServiceHelper.StarterHelper.class, BA.class, Common.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()))
					continue;
				f.setAccessible(true);
				if (Modifier.isFinal(f.getModifiers())) {
					if (f.get(null) instanceof Collection)
						((Collection<?>) f.get(null)).clear();
				} else if (c == Common.class) {
					continue;
				} else if (f.getType() == boolean.class) {
					f.set(null, f.getName().equals("isFirst"));
				} else if (!f.getType().isPrimitive()) {
					f.set(null, null);
				}
			}
		}
	}

	/** Writes a setting before the app starts, as a former run would have left it. */
	public static void presetSettings(String... keyValues) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < keyValues.length; i += 2)
			sb.append(keyValues[i]).append('=').append(keyValues[i + 1]).append('\n');
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Setting.txt");
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(sb.toString().getBytes("UTF-8"));
		}
	}

	/** The next throws of the dice (Common.Rnd); after them it is random again. */
	public static void dice(final int... values) throws Exception {
		Field f = Common.class.getDeclaredField("random");
		f.setAccessible(true);
		f.set(null, new java.util.Random() {
			int next;

			@Override
			public int nextInt(int bound) {
				return next < values.length ? values[next++] - 1 : super.nextInt(bound);
			}
		});
	}

	/** Starts the app from its launcher and runs it until the main menu shows. */
	public mainmenu launch() throws Exception {
		// Every device has an ANDROID_ID; Robolectric's settings start without one.
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID, "3f2a91c07d5e8b14");
		stack.add(Robolectric.buildActivity(main.class).setup());
		return runUntil(mainmenu.class);
	}

	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	/** Runs the looper and starts what the app asks for until an activity of that class is on top. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T runUntil(Class<T> target) throws Exception {
		for (int i = 0; i < 200; i++) {
			run(100);
			if (!stack.isEmpty() && target.isInstance(top()) && !top().isFinishing())
				return (T) top();
		}
		throw new AssertionError("never reached " + target.getSimpleName());
	}

	/** Runs the main looper for that many milliseconds, doing the host's part as it goes. */
	public void run(long ms) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		for (long t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			for (Intent s; (s = shadowOf(app).getNextStartedService()) != null;) {
				if (s.getComponent() != null && starter.class.getName().equals(s.getComponent().getClassName()))
					Robolectric.buildService(starter.class, s).create().startCommand(0, 1);
			}
			for (Intent a; (a = shadowOf(app).getNextStartedActivity()) != null;) {
				if (a.getComponent() == null || !a.getComponent().getPackageName().equals(app.getPackageName())) {
					outside.add(a);
					continue;
				}
				if (!AppHelper.globals.IsInitialized())
					initializeGlobals();
				Class<? extends Activity> c = Class.forName(a.getComponent().getClassName()).asSubclass(Activity.class);
				ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
				if (below != null && !below.get().isFinishing())
					below.pause();
				stack.add(Robolectric.buildActivity(c, a).setup());
				if (below != null && !below.get().isFinishing())
					below.stop();
			}
			for (int k = stack.size() - 1; k >= 0; k--) {
				if (!stack.get(k).get().isFinishing())
					continue;
				boolean wasTop = k == stack.size() - 1;
				ActivityController<? extends Activity> gone = stack.remove(k);
				gone.pause().stop().destroy();
				if (wasTop && !stack.isEmpty())
					stack.get(stack.size() - 1).restart().resume();
			}
		}
	}

	/**
	 * The package check in variables._initialize returns early for this package (NOTES.md), so the
	 * host runs it and then the steps that follow the check, as _initialize would.
	 */
	static void initializeGlobals() throws Exception {
		ActivityWrapper act = main.mostCurrent._activity;
		variables v = AppHelper.globals;
		v._initialize(main.processBA, act);
		BA ba = v.getActivityBA();
		AppHelper._get_init_variable(ba);
		v._load_setting();
		AppHelper._get_device_info(ba);
		v.textSizeCalibration = AppHelper._calc_textsizecalibrator(ba, act);
		v.pieceColors[0] = Common.Colors.White;
		v.pieceColors[1] = Common.Colors.Red;
		v.pieceColors[2] = Common.Colors.Green;
		v.pieceColors[3] = Common.Colors.Blue;
		v.pieceColors[4] = Common.Colors.RGB(210, 210, 0);
		v.pieceBorderColors[1] = Common.Colors.RGB(128, 0, 0);
		v.pieceBorderColors[2] = Common.Colors.RGB(0, 128, 0);
		v.pieceBorderColors[3] = Common.Colors.RGB(0, 0, 128);
		v.pieceBorderColors[4] = Common.Colors.RGB(128, 128, 0);
		v.pieceFillColors[1] = Common.Colors.RGB(255, 200, 200);
		v.pieceFillColors[2] = Common.Colors.RGB(200, 255, 200);
		v.pieceFillColors[3] = Common.Colors.RGB(200, 200, 255);
		v.pieceFillColors[4] = Common.Colors.RGB(255, 255, 150);
		v.daysSinceInstall = (long) ((DateTime.getNow() - BA.ObjectToNumber(v._get_setting("InstallDate", DateTime.getNow()))) / (double) DateTime.TicksPerDay);
		DateTime.setDateFormat("MM/dd/yyyy");
		if (DateTime.getNow() < DateTime.DateParse("11/03/2023"))
			v._before_market_checking = true;
		AppHelper._update_bitmapresize_f(ba);
	}

	/** Presses the hardware Back key on the top activity. */
	public void back() throws Exception {
		Activity a = top();
		a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		run(100);
	}

	/** Writes a PNG of what the top activity shows. */
	public File screenshot(String name) throws Exception {
		View root = top().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File dir = new File("target/screens");
		dir.mkdirs();
		File f = new File(dir, name + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}
}
