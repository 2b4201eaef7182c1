// Stand-in for B4A's keywords class Common (B4A is served by no registry): the keywords that the
// generated code calls, done with Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static Colors Colors = null;
	public static Gravity Gravity = null;
	public static File File = null;
	public static DateTime DateTime = null;
	public static Regex Regex = null;
	public static B4AApplication Application = null;
	public static DialogResponse DialogResponse = null;
	public static TypefaceWrapper Typeface = null;
	private static Random random = new Random();

	/** A sub that waits, with Wait For, for an event. */
	private static class Waiting {
		BA root;
		String event;
		Object senderFilter;
		BA.ResumableSub sub;
		BA ba;
	}

	private static final ArrayList<Waiting> waiting = new ArrayList<Waiting>();

	private static int activitySize(BA ba, boolean x) {
		BA a = ba.activityBA();
		View v = a == null ? null : a.vg;
		if (v != null) {
			int size = x ? v.getLayoutParams() == null ? -1 : v.getLayoutParams().width
					: v.getLayoutParams() == null ? -1 : v.getLayoutParams().height;
			if (size <= 0)
				size = x ? v.getWidth() : v.getHeight();
			if (size > 0)
				return size;
		}
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return x ? dm.widthPixels : dm.heightPixels;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * activitySize(ba, true));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * activitySize(ba, false));
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static ExceptionWrapper LastException(BA ba) {
		ExceptionWrapper e = new ExceptionWrapper();
		e.setObject(ba.getLastException());
		return e;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	/** Loads a bitmap scaled down by a power of two, no smaller than width x height. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) throws java.io.IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		InputStream in = File.OpenInput(dir, fileName).getObject();
		BitmapFactory.decodeStream(in, null, o);
		in.close();
		int sample = 1;
		while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
			sample *= 2;
		o = new BitmapFactory.Options();
		o.inSampleSize = sample;
		in = File.OpenInput(dir, fileName).getObject();
		Bitmap bmp = BitmapFactory.decodeStream(in, null, o);
		in.close();
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.setObject(bmp);
		return b;
	}

	/** Starts an activity module (its Class) or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Context c = ba.activityContext();
		Intent i = activity instanceof Class ? new Intent(c, (Class<?>) activity) : (Intent) activity;
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** The BA through which a sub of component runs: a module's running BA, or an object's ba. */
	private static BA targetBA(Object component) {
		if (component instanceof Class) {
			try {
				return (BA) ((Class<?>) component).getField("processBA").get(null);
			} catch (Exception e) {
				return null;
			}
		}
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		return null;
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return CallSubNew3(ba, component, sub, new Object[0]);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		return CallSubNew3(ba, component, sub, new Object[] {argument});
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object[] arguments) {
		BA target = targetBA(component);
		if (target == null || !target.subExists(sub))
			return "";
		return target.raiseEvent2(ba, true, sub, false, arguments);
	}

	/** Shows a dialog and raises msgbox_result in ba's module with the button's DialogResponse. */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		// Unlike B4A's Msgbox2Async, which returns an object for Wait For to use as sender filter,
		// this returns nothing, so a waiting sub is matched by its module.
		final boolean[] answered = new boolean[1];
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (!answered[0]) {
					answered[0] = true;
					ba.raiseEvent(null, "msgbox_result", which);
				}
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activityContext());
		b.setMessage(message).setTitle(title).setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon.getObject()));
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				if (!Msgbox.isDismissing)
					click.onClick(dialog, DialogResponse.CANCEL);
			}
		});
		Msgbox.visibleDialog = b.show();
	}

	/** Wait For: the sub resumes, with the event's parameters, at the next matching event. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
		Waiting w = new Waiting();
		w.root = ba.root();
		w.event = event.toLowerCase(BA.cul);
		w.senderFilter = senderFilter instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) senderFilter).getObject() : senderFilter;
		w.sub = sub;
		w.ba = ba;
		waiting.add(w);
	}

	/** Called by BA for each event: resumes the first sub that waits for it, if any. */
	public static boolean resumeWaiting(BA ba, Object sender, String event, Object[] params) {
		for (Iterator<Waiting> it = waiting.iterator(); it.hasNext();) {
			Waiting w = it.next();
			if (!w.event.equals(event))
				continue;
			if (w.senderFilter != null ? w.senderFilter != sender : w.root != ba.root())
				continue;
			it.remove();
			resume(w.sub, w.ba, params);
			return true;
		}
		return false;
	}

	private static void resume(BA.ResumableSub sub, BA ba, Object[] params) {
		try {
			sub.resume(ba, params);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Resumes the sub after that many milliseconds. In an activity module it waits while the
	 * activity is paused, as in B4A, and is dropped once that activity has finished.
	 */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		final BA root = ba.root();
		BA a = root.sharedProcessBA.activityBA == null ? null : root.sharedProcessBA.activityBA.get();
		final Activity owner = a == null ? null : a.activity;
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (owner != null && (owner.isFinishing() || owner.isDestroyed()))
					return;
				if (owner != null && root.isActivityPaused())
					root.deferred.add(this);
				else
					resume(sub, ba, null);
			}
		}, Math.max(0, milliseconds));
	}

	/** Ends a resumable sub: the sub that waits for its completion resumes with value. */
	public static void ReturnFromResumableSub(final BA.ResumableSub sub, final Object value) {
		if (sub.completed)
			return;
		sub.completed = true;
		BA.handler.post(new Runnable() {
			public void run() {
				for (Iterator<Waiting> it = waiting.iterator(); it.hasNext();) {
					Waiting w = it.next();
					if (w.senderFilter == sub) {
						it.remove();
						resume(w.sub, w.ba, new Object[] {value});
						return;
					}
				}
			}
		});
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/** What a call to a resumable sub returns, so that its caller can wait for it. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
	}
}
