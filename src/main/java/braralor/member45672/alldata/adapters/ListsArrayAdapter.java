/*
 * Draws each string of a menu list into one row.
 */
package braralor.member45672.alldata.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import braralor.member45672.alldata.R;
import braralor.member45672.alldata.views.KTBTextView;

/**
 * Menu rows, one label each, in the row layout passed to the constructor.
 */
public class ListsArrayAdapter extends ArrayAdapter<String> {

	private Context c;
	private int id;
	private ArrayList<String> list;

	public ListsArrayAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
		super(context, textViewResourceId, objects);
		c = context;
		id = textViewResourceId;
		list = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Reuses a recycled row when the list passes one and inflates the constructor's layout
		// only otherwise. That layout must hold a KTBTextView with the id listItem, or the cast
		// below fails.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(id, null);
		}
		KTBTextView listItem = (KTBTextView) v.findViewById(R.id.listItem);
		listItem.setText(list.get(position));
		return v;
	}
}
