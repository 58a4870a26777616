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

/**
 * Grid of menu cells. Each entry of gridValues is shown as the cell text, and the cell icon is
 * picked by matching that same text against the current values in BaseActivity.braralorLabels.
 */
public class MainGridAdapterSattadhish extends BaseAdapter {
	private Context context;
	private final ArrayList<String> gridValues;
	AppInfoBean appInfo;

	public MainGridAdapterSattadhish(Context context, ArrayList<String> gridValues, AppInfoBean appInfo) {
		this.context = context;
		this.gridValues = gridValues;
		this.appInfo = appInfo;
	}

	public View getView(int position, View gridView, ViewGroup parent) {		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (gridView == null) {
			// inflate a new cell only when there is no view to reuse
			gridView = inflater.inflate(R.layout.thumb_main_grid_sattadhish, null);
		}

		// set value for the text view
		KTBTextView textView = (KTBTextView) gridView.findViewById(R.id.grid_item_label);
		textView.setText(gridValues.get(position));			
		// Icons match on exact string equality with the label values, so the grid strings must
		// be built from braralorLabels. "search" and "advance_search" share one icon, and any
		// other text gets ic_white.
		ImageView imageView = (ImageView) gridView.findViewById(R.id.grid_item_image);
		imageView.setMaxHeight(30);
		// set value for the image view
		if (gridValues.get(position).equals( BaseActivity.braralorLabels.get("language")))
			imageView.setImageResource(R.drawable.ic_language_sattadhish);
		else if (gridValues.get(position).equals( BaseActivity.braralorLabels.get("other")))
			imageView.setImageResource(R.drawable.ic_other_sattadhish);
		else if (gridValues.get(position).equals( BaseActivity.braralorLabels.get("charts")))
			imageView.setImageResource(R.drawable.ic_chart);
		else if (gridValues.get(position).equals( BaseActivity.braralorLabels.get("lists")))
			imageView.setImageResource(R.drawable.ic_list_sattadhish);
		else if (gridValues.get(position).equals( BaseActivity.braralorLabels.get("search")))
			imageView.setImageResource(R.drawable.ic_search_sattadhish);
		else if (gridValues.get(position).equals( BaseActivity.braralorLabels.get("advance_search")))
			imageView.setImageResource(R.drawable.ic_search_sattadhish);
		else if (gridValues.get(position).equals( BaseActivity.braralorLabels.get("survey")))
			imageView.setImageResource(R.drawable.ic_survey_sattadhish);
		else if (gridValues.get(position).equals( BaseActivity.braralorLabels.get("help")))
			imageView.setImageResource(R.drawable.ic_help);
		else 
			imageView.setImageResource(R.drawable.ic_white);
		return gridView;
	}
	@Override
	public int getCount() {
		
			// One cell per list entry; an empty list gives an empty grid.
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
