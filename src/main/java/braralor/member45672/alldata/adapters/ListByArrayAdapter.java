/*
 * Renders CountByBean rows, each showing its display value and a count prefixed by the localized
 * "total" label from BaseActivity.braralorLabels.
 */
package braralor.member45672.alldata.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.model.CountByBean;
import braralor.member45672.alldata.views.KTBTextView;

public class ListByArrayAdapter extends ArrayAdapter<CountByBean> {

	private List<CountByBean> list;
	private Context c;
	private int id;

	public ListByArrayAdapter(Context context, int textViewResourceId, List<CountByBean> objects) {
		super(context, textViewResourceId, objects);
		c = context;
		id = textViewResourceId;
		list = objects;
	}

	/**
	 * Reads straight from the list given to the constructor.
	 */
	public CountByBean getVoterBean(int i) {
		return list.get(i);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// A recycled row is reused as is; the constructor's layout resource is inflated only when
		// none is passed in.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(id, null);
		}

		CountByBean listBy = list.get(position);

		// A null entry skips the text update, so a recycled row keeps whatever it showed last.
		if (listBy != null) {
			KTBTextView listByValue = (KTBTextView) v.findViewById(R.id.listByValue);
			KTBTextView listByCount = (KTBTextView) v.findViewById(R.id.listByCount);
			listByValue.setText(listBy.getDisplayValue());

			
			// For example, a "total" label of "Total" and a count of 42 give "Total : 42".
			listByCount.setText(BaseActivity.braralorLabels.get("total") + " : " + listBy.getVoterCount());

		}

		return v;
	}

}
