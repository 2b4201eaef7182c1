// Stand-in for B4A's ViewWrapper: a view whose events go to its module's subs named after the
// event name (name_click, name_longclick, name_touch(action, x, y), name_down, name_up), placed in
// pixels.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	protected abstract T createView(Context context);

	public void Initialize(final BA ba, String eventName) {
		this.ba = ba;
		setObject(createView(ba.activityContext()));
		final String name = eventName.toLowerCase(BA.cul);
		if (name.length() == 0)
			return;
		final View v = getObject();
		if (ba.subExists(name + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, name + "_click");
				}
			});
		}
		if (ba.subExists(name + "_longclick")) {
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, name + "_longclick");
					return true;
				}
			});
		}
		final boolean touch = ba.subExists(name + "_touch");
		if (touch || ba.subExists(name + "_down") || ba.subExists(name + "_up")) {
			v.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent e) {
					if (touch) {
						ba.raiseEvent(view, name + "_touch", e.getAction(), e.getX(), e.getY());
						return true;
					}
					if (e.getAction() == MotionEvent.ACTION_DOWN)
						ba.raiseEvent(view, name + "_down");
					else if (e.getAction() == MotionEvent.ACTION_UP)
						ba.raiseEvent(view, name + "_up");
					return false;
				}
			});
		}
	}

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		BALayout.LayoutParams p = new BALayout.LayoutParams(getObject().getLeft(), getObject().getTop(),
				lp != null && lp.width >= 0 ? lp.width : getObject().getWidth(), lp != null && lp.height >= 0 ? lp.height : getObject().getHeight());
		getObject().setLayoutParams(p);
		return p;
	}

	private void changed() {
		getObject().setLayoutParams(getObject().getLayoutParams());
		getObject().requestLayout();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		changed();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		changed();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
		changed();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		params().height = height;
		changed();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	/** Shows the bitmap stretched over the whole view. */
	public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
		BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap);
		getObject().setBackground(d);
		return d;
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
