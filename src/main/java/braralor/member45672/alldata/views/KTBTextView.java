package braralor.member45672.alldata.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import braralor.member45672.alldata.BaseActivity;

/**
 * Uses the app typeface, and treats the text it holds at construction as a label key.
 */
public class KTBTextView extends TextView {

	public KTBTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		createFont();
		setLabel();
	}

	public KTBTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createFont();
		setLabel();
	}

	public KTBTextView(Context context) {
		super(context);
		createFont();
		setLabel();
	}

	public void createFont() {

		setTypeface(BaseActivity.getTypeface());

	}

	// Replaces the text, used as a key, with its label
	private void setLabel() {

		String key = getText().toString();

		try {
			// Runs only in the constructors, so text set later is not looked up. A key with no
			// label keeps the key as its text.
			setText(BaseActivity.braralorLabels.get(key));
		} catch (Exception e) {

			e.printStackTrace();
		}

	}
}
