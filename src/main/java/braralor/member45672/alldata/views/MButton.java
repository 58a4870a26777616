/*
 * Makes a button that uses the shared typeface from BaseActivity. During construction only, it
 * swaps its text for the label stored under that text in BaseActivity.braralorLabels.
 */
package braralor.member45672.alldata.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import braralor.member45672.alldata.BaseActivity;

public class MButton extends Button {

	public MButton(Context context) {
		super(context);
		createFont();
		setLabel();

	}

	public MButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		createFont();
		setLabel();
	}

	public MButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		createFont();
		setLabel();
	}

	public void createFont() {
		setTypeface(BaseActivity.getTypeface());
	}

	// Replaces the text, used as a key, with its label when one exists
	private void setLabel() {

	String key = getText().toString();

		try {
			String fl = BaseActivity.braralorLabels.get(key);
	
			// The text changes only when a label is found; a missing key keeps the text, and any
			// exception is ignored.
			if (fl != null) {
				this.setText(fl);
			}
		} catch (Exception e) {
		}

	}
}
