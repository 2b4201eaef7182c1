// Stand-in for B4A's Button: click and long click, and down and up as it is pressed and let go.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	protected Button createView(Context context) {
		Button b = new Button(context);
		b.setAllCaps(false);
		return b;
	}
}
