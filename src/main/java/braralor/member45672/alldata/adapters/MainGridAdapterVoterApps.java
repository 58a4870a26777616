package braralor.member45672.alldata.adapters;

import android.content.Context;
import android.graphics.Color;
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

/**
 * Same menu grid as the Sattadhish variant, but with the thumb_main_grid layout, dark gray label
 * text and the voterapps icon set. Cells are matched to icons by comparing their text with the
 * label values in BaseActivity.braralorLabels.
 */
public class MainGridAdapterVoterApps extends BaseAdapter {
	private Context context;
	private final ArrayList<String> gridValues;
	AppInfoBean appInfo;

	public MainGridAdapterVoterApps(Context context,
			ArrayList<String> gridValues, AppInfoBean appInfo) {
		this.context = context;
		this.gridValues = gridValues;
		this.appInfo = appInfo;
	}

	public View getView(int position, View gridView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (gridView == null) {
			// inflate a new cell only when there is no view to reuse
			gridView = inflater
					.inflate(R.layout.thumb_main_grid, null);
		}

		KTBTextView textView = (KTBTextView) gridView
				.findViewById(R.id.grid_item_label);
		textView.setText(gridValues.get(position));
		// The text color is set in code, so it overrides whatever color the thumb_main_grid
		// layout gives the label.
		textView.setTextColor(Color.DKGRAY);
		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.grid_item_image);
		// There is no final else here, so a label that matches none of the keys keeps the
		// image the cell has: the layout's, or a reused cell's last one. The Sattadhish grid
		// sets ic_white instead.
		imageView.setMaxHeight(30);
		// set value for the image view
		if (gridValues.get(position).equals(
				BaseActivity.braralorLabels.get("language")))
			imageView.setImageResource(R.drawable.ic_language_voterapps);
		else if (gridValues.get(position).equals(
				BaseActivity.braralorLabels.get("other")))
			imageView
					.setImageResource(R.drawable.ic_other_voterapps);
		else if (gridValues.get(position).equals(
				BaseActivity.braralorLabels.get("charts")))
			imageView.setImageResource(R.drawable.ic_chart_voterapps);
		else if (gridValues.get(position).equals(
				BaseActivity.braralorLabels.get("lists")))
			imageView.setImageResource(R.drawable.ic_list_voterapps);
		else if (gridValues.get(position).equals(
				BaseActivity.braralorLabels.get("search")))
			imageView
					.setImageResource(R.drawable.ic_search_voterapps);
		else if (gridValues.get(position).equals(
				BaseActivity.braralorLabels.get("advance_search")))
			imageView
					.setImageResource(R.drawable.ic_search_voterapps);
		else if (gridValues.get(position).equals(
				BaseActivity.braralorLabels.get("survey")))
			imageView.setImageResource(R.drawable.ic_survey_voterapps);
		else if (gridValues.get(position).equals(
				BaseActivity.braralorLabels.get("help")))
			imageView.setImageResource(R.drawable.ic_help);
		return gridView;
	}

	@Override
	public int getCount() {

		return gridValues.size();

	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
