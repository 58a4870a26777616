/*
 * Drives the digiface grid, using the digiface layout and icon set. Each cell's label is compared
 * in turn with entries of BaseActivity.braralorLabels to choose its icon. Unlike MainGridAdapter,
 * it has an "aboutus" case, leaves the text color to the layout, and falls back to ic_white. That
 * fallback keeps a recycled cell from showing a stale icon.
 */
package braralor.member45672.alldata.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.model.AppInfoBean;
import braralor.member45672.alldata.views.KTBTextView;

public class MainGridAdapterDigiface extends BaseAdapter {
	private Context context;
	private final ArrayList<String> gridValues;
	AppInfoBean appInfo;

	// Constructor to initialize values
	public MainGridAdapterDigiface(Context context, ArrayList<String> gridValues, AppInfoBean appInfo) {

		this.context = context;
		this.gridValues = gridValues;
		this.appInfo = appInfo;

	}

	@Override
	public int getCount() {

		// Number of times getView method call depends upon gridValues.size()

		return gridValues.size();

	}

	/**
	 * Positions carry no item or id; only the position maps back into gridValues.
	 */
	@Override
	public Object getItem(final int position) {

		return null;
	}

	@Override
	public long getItemId(final int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View gridView;

		// A supplied convertView is reused; text and icon are both overwritten below, so recycling
		// leaves nothing stale.
		if (convertView == null) {

			// get layout from thumb_main_grid_digiface.xml
			gridView = inflater.inflate(R.layout.thumb_main_grid_digiface, null);

		} else {
			gridView = convertView;
		}

		// set value into textview

		final KTBTextView textView = (KTBTextView) gridView.findViewById(R.id.grid_item_label);
		textView.setText(gridValues.get(position));

		// set image based on selected text
		ImageView imageView = (ImageView) gridView.findViewById(R.id.grid_item_image);
		// Pixel limit that applies only when the ImageView adjusts its view bounds.
		imageView.setMaxHeight(30);

		// Checked top to bottom, so if two label keys hold the same text, the earlier branch's
		// icon is used. Help takes the shared ic_help rather than a digiface icon.
		if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("language"))) {
			imageView.setImageResource(R.drawable.ic_language_digiface);
		} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("other"))) {
			imageView.setImageResource(R.drawable.ic_other_digiface);
		} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("aboutus"))) {
			imageView.setImageResource(R.drawable.ic_aboutus_digiface);
		} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("charts"))) {
			imageView.setImageResource(R.drawable.ic_chart_digiface);
		} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("lists"))) {
			imageView.setImageResource(R.drawable.ic_list_digiface);
		} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("search"))) {
			imageView.setImageResource(R.drawable.ic_search_digiface);
		} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("advance_search"))) {
			imageView.setImageResource(R.drawable.ic_search_digiface);
		} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("survey"))) {
			imageView.setImageResource(R.drawable.ic_survey_digiface);
		} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("help"))) {
			imageView.setImageResource(R.drawable.ic_help);
		} else {
			// Any label outside the listed keys gets ic_white, so a recycled cell never keeps its
			// previous icon.
			imageView.setImageResource(R.drawable.ic_white);
		}

		return gridView;
	}

}
