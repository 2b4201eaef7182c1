// Stand-in for the AnimationPlus library: a scale animation about the view's centre.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
	private Animation animation;

	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
		animation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	}

	public void setDuration(long ms) {
		animation.setDuration(ms);
	}

	public void setRepeatCount(int count) {
		animation.setRepeatCount(count);
	}

	/** Animation.RESTART restarts each repeat, Animation.REVERSE plays it back in reverse. */
	public void setRepeatMode(int mode) {
		animation.setRepeatMode(mode);
	}

	public void Start(View view) {
		view.startAnimation(animation);
	}

	public static void Stop(View view) {
		view.clearAnimation();
	}
}
