/*
 * Binds NewVoter objects to rows of the given layout, showing each voter's name in one text view
 * and the village joined with the mobile number in another. Rows are read straight from the list
 * passed to the constructor, which getVoterBean also indexes.
 */
package braralor.member45672.alldata.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import braralor.member45672.alldata.R;
import braralor.member45672.alldata.model.NewVoter;
import braralor.member45672.alldata.views.KTBTextView;

public class NewVotersArrayAdapter extends ArrayAdapter<NewVoter> {
    private Context c;
    private int id;
    private List<NewVoter> list;


    public NewVotersArrayAdapter(Context context, int textViewResourceId,
                                 List<NewVoter> objects) {
        super(context, textViewResourceId, objects);
        c = context;
        id = textViewResourceId;
        list = objects;
    }

    /**
     * Returns the voter at a row position; it throws for a position outside the list.
     */
    public NewVoter getVoterBean(int i) {
        return list.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Here id is used as the whole row layout, not as a text view id.
            v = vi.inflate(id, null);
        }
        final NewVoter newVoter = list.get(position);
        if (newVoter != null) {
            KTBTextView newVoterName = (KTBTextView) v.findViewById(R.id.newVoterName);
            KTBTextView newVoterVillage = (KTBTextView) v.findViewById(R.id.newVoterVillage);

            newVoterName.setText(newVoter.getName());
            // String concatenation turns a null village or mobile number into the text "null",
            // such as "null - null".
            newVoterVillage.setText(newVoter.getVillage()+" - "+newVoter.getMobile_no());

        }
        return v;
    }
}
