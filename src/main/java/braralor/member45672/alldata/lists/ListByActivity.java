/*
 * The intent carries listType for the title, listByColumn, and the ignoreLanguage and orderBy
 * flags. VoterDao turns the resolved column into value counts, which ListByArrayAdapter shows. A
 * tap turns the row's value into a search condition and opens SearchVoterActivity with it. The
 * column and the list are final so the listener reads the same ones the adapter was built from,
 * and position indexes that list directly.
 */
package braralor.member45672.alldata.lists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.adapters.ListByArrayAdapter;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.model.CountByBean;
import braralor.member45672.alldata.searchvoter.SearchVoterActivity;

/**
 * Voters grouped by one column, each value with its count. The column takes the language's e_ or l_
 * prefix unless ignoreLanguage; a tap lists the voters of that value.
 */
public class ListByActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setActionBarTitle(getIntent().getStringExtra("listType"), R.layout.titleview);

		VoterDao voterDao = new VoterDao(getApplicationContext());
		String listByColumn = getIntent().getStringExtra("listByColumn");
		// A missing ignoreLanguage extra reads as false, so the column gets the language prefix
		// unless the caller sets the flag.
		final String column = getIntent().getBooleanExtra("ignoreLanguage", false) ? listByColumn
				: voterDao.prefix() + listByColumn;
		// orderBy also defaults to false when absent and is passed through unchanged to
		// getCountBy.
		final ArrayList<CountByBean> list = voterDao.getCountBy(column, getIntent().getBooleanExtra("orderBy", false));

		ListView listView = (ListView) findViewById(R.id.listsListView);
		listView.setAdapter(new ListByArrayAdapter(getApplicationContext(), R.layout.list_by_view, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				String value = list.get(position).getValue();
				Intent i = new Intent(getApplicationContext(), SearchVoterActivity.class);
				// The tapped value becomes the next screen's title.
				i.putExtra("listType", value);
				// Single quotes are doubled so the value stays one SQL string literal, e.g. O'Neil
				// gives " and village='O''Neil'" when the column is village.
				i.putExtra("constraint", " and " + column + "='" + value.replace("'", "''") + "'");
				i.putExtra("surveyFlag", "false");
				startActivity(i);
				overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
			}
		});
	}
}
