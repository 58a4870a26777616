/*
 * Builds the lists menu from application settings and sends each tapped label to a voter search or
 * a grouped-list screen. onCreate loads the application information through VoterDao. It then
 * fills an ArrayList of labels whose entries depend on electionid, surname availability and the
 * survey flag, and hands that list to ListsArrayAdapter. The click listener matches the tapped
 * label's text against braralorLabels entries and calls startListByActivity or
 * startSearchVoterActivity. Each of those packs intent extras and starts the next screen with the
 * same slide animation.
 */
package braralor.member45672.alldata.lists;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.adapters.ListsArrayAdapter;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.searchvoter.AdvanceSearchVoterActivity;
import braralor.member45672.alldata.searchvoter.SearchVoterActivity;

/**
 * Menu of voter list types. Each entry is a label taken from braralorLabels, and tapping one starts
 * either a voter search or a grouped list for that type.
 */
public class ListsTypesActivity extends BaseActivity {

	private ListView listsListView;
	/**
	 * Created in onCreate from the application context; within this class it is used only to load
	 * appInfo.
	 */
	public VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lists);
		setActionBarTitle (braralorLabels.get("lists"), R.layout.titleview);

		// The DAO has to exist before appInfo is read, because every conditional menu entry below
		// depends on appInfo.
		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();

		listsListView = (ListView) findViewById(R.id.listsListView);

		// Declared final so the anonymous click listener can read it; the listener looks up the
		// tapped label by position in this same list, so the adapter and the dispatch always see
		// one order.
		final ArrayList<String> list = new ArrayList<String>();

		list.add(braralorLabels.get("advance_search"));

		list.add(braralorLabels.get("by_village"));

		// Election 1011 shows the gan entry in place of the part-number entry; every other
		// election gets the part-number entry.
		if(appInfo.getElectionid() == 1011)
			list.add(braralorLabels.get("by_gan"));
		else
			list.add(braralorLabels.get("by_part_no"));

		list.add(braralorLabels.get("by_address"));
		
		// The last-name entry appears only when the settings report surnames as available.
		if (appInfo.isSurnameAvailable()) {
			list.add(braralorLabels.get("by_last_name"));
		}
		
		list.add(braralorLabels.get("by_boothaddress"));

		list.add(braralorLabels.get("by_color"));

		list.add(braralorLabels.get("by_age"));
		
		// The survey flag adds the cast and profession entries, and both open grouped lists.
		if (appInfo != null && appInfo.isSurvey()) {
			list.add(braralorLabels.get("by_cast_name"));
			list.add(braralorLabels.get("by_profession_name"));
		}

		list.add(braralorLabels.get("dead"));
		list.add(braralorLabels.get("repeated"));
		list.add(braralorLabels.get("important"));
		list.add(braralorLabels.get("mobile_no_list"));
		list.add(braralorLabels.get("voted"));
		list.add(braralorLabels.get("by_newaddress"));
		list.add(braralorLabels.get("by_society"));
		
		// Elections 1003 and 1 also get gat and gan entries; they keep the part-number entry added
		// above because neither is 1011.
		if(appInfo != null && (appInfo.getElectionid() == 1003 || appInfo.getElectionid() == 1)) {
			list.add(braralorLabels.get("by_gat"));
			list.add(braralorLabels.get("by_gan"));
		}

		ListsArrayAdapter adapter = new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, list);

		listsListView.setAdapter(adapter);
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

				// Dispatch is by label text, not by position, so entries can be added or reordered
				// above without changing this code as long as each key resolves to distinct text;
				// two keys with equal text would both go to the first matching branch.
				if (list.get(position).equals(braralorLabels.get("advance_search"))) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), AdvanceSearchVoterActivity.class);
					startActivity(i);
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				} else if (list.get(position).equals(braralorLabels.get("by_village"))) {
					startListByActivity("village", list.get(position), false, true);
				} else if (list.get(position).equals(braralorLabels.get("by_alphabets"))) {
					startSearchVoterActivity(list.get(position), null, true);
				} else if (list.get(position).equals(braralorLabels.get("by_part_no"))) {
					// The last two arguments are ignoreLanguage and then orderBy, so part numbers
					// are sent with ignoreLanguage true and orderBy false.
					startListByActivity("part_no", list.get(position), true, false);
				} else if (list.get(position).equals(braralorLabels.get("by_gat"))) {
					startListByActivity("gat", list.get(position), false, true);
				} else if (list.get(position).equals(braralorLabels.get("by_gan"))) {
					startListByActivity("gan", list.get(position), false, false);
				} else if (list.get(position).equals(braralorLabels.get("by_address"))) {
					startListByActivity("address", list.get(position), false, true);
				} else if (list.get(position).equals(braralorLabels.get("by_last_name"))) {
					startListByActivity("last_name", list.get(position), false,true);	
				} else if (list.get(position).equals(braralorLabels.get("by_boothaddress"))) {
					startListByActivity("boothaddress", list.get(position), false, false);	
				} else if (list.get(position).equals(braralorLabels.get("by_color"))) {
					startListByActivity("color", list.get(position), true, true);
				}  else if (list.get(position).equals(braralorLabels.get("by_age"))) {
					// Age has no grouped list; it opens advanced search with the by_age extra set
					// to true.
					Intent i = new Intent();
					i.setClass(getApplicationContext(), AdvanceSearchVoterActivity.class);
					i.putExtra("by_age", true);
					startActivity(i);
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				} else if (list.get(position).equals(braralorLabels.get("dead"))) { 
					// Constraints are text fragments beginning with "and", passed unchanged as the
					// constraint extra, with isAphabetically false.
					String constraint = "and dead!=''";
					startSearchVoterActivity(list.get(position), constraint, false);
				} 
				
				// A separate if statement that runs after the chain above on every tap; repeated
				// is tested on its own, and important starts a further else-if chain that covers
				// the remaining labels.
				if (list.get(position).equals(braralorLabels.get("repeated"))) {
					// Repeated voters are selected only when l_last_name is not 'deleted'.
					String constraint = "and repeated!='' and l_last_name!='deleted'";
					startSearchVoterActivity(list.get(position), constraint, false);
				} if (list.get(position).equals(braralorLabels.get("important"))) {
					String constraint = "and important='*'";
					startSearchVoterActivity(list.get(position), constraint, false);
				} else if (list.get(position).equals(braralorLabels.get("mobile_no_list"))) {
					String constraint = "and (mobile_no1!='' or mobile_no2!='') ";
					startSearchVoterActivity(list.get(position), constraint, false);
				} else if (list.get(position).equals(braralorLabels.get("by_cast_name"))) {
					startListByActivity("cast_name", list.get(position), false, true);
				} else if (list.get(position).equals(braralorLabels.get("by_profession_name"))) {
					startListByActivity("profession_name", list.get(position), false, true);
				} else if (list.get(position).equals(braralorLabels.get("voted"))) {
					startListByActivity("voted", list.get(position), true, true);
				} else if (list.get(position).equals(braralorLabels.get("by_newaddress"))) {
					startListByActivity("newaddress", list.get(position), false, true);	
				} else if (list.get(position).equals(braralorLabels.get("by_society"))) {
					startListByActivity("society", list.get(position), true, false);
				}
			}
		});
	}

	/**
	 * Sends listType as the screen label, the constraint, which is null when none is given,
	 * surveyFlag as the string "false" rather than a boolean, and isAphabetically under exactly
	 * that key spelling, which the receiving screen has to use.
	 */
	protected void startSearchVoterActivity (String listType, String constraint, boolean isAphabetically) {
		Intent i = new Intent(getApplicationContext(), SearchVoterActivity.class);
		i.putExtra("listType", listType);
		i.putExtra("constraint", constraint);
		i.putExtra("surveyFlag", "false");
		i.putExtra("isAphabetically", isAphabetically);
		startActivity(i);
		overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	}

	/**
	 * The parameters come in the order ignoreLanguage then orderBy, while the extras are put in
	 * the reverse order; only the keys reach the receiver. listByColumn carries a key such as
	 * "village" or "part_no".
	 */
	protected void startListByActivity (String listByColumn, String listType, boolean ignoreLanguage, boolean orderBy) {
		Intent i = new Intent(getApplicationContext(), ListByActivity.class);
		i.putExtra("listByColumn", listByColumn);
		i.putExtra("listType", listType);
		i.putExtra("orderBy", orderBy);
		i.putExtra("ignoreLanguage", ignoreLanguage);
		startActivity(i);
		overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
