/*
 * Shows a paged, filterable voter list for the constraint in the launching intent. Each search,
 * run on start and on every keystroke, cancels the running page task, resets paging, and starts
 * SearchVoterTask for page 1. Each finished page is appended to voters, which the adapter shows,
 * and then a TotalVoterTask writes the match count into the title. EndlessScrollListener requests
 * later pages as the user nears the end. A row tap opens a detail screen, and onActivityResult
 * patches the remembered row from the returned extras.
 */
package braralor.member45672.alldata.searchvoter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.adapters.VoterArrayAdapter;
import braralor.member45672.alldata.crashreport.ExceptionHandler;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.model.BaseVoterBean;
import braralor.member45672.alldata.survey.VoterDetailActivityForSurvey;
import braralor.member45672.alldata.views.KTBTextView;
import braralor.member45672.alldata.views.MButton;

public class SearchVoterActivity extends BaseActivity implements
		ActionBar.OnNavigationListener {

	public VoterDao voterDao;
	private EditText searchString;
	private ListView voterListView;
	public ArrayList<BaseVoterBean> voters;
	private VoterArrayAdapter adapter;
	private String constraint;
	protected int selectedPosition;
	private View selectedView;
	private String surveyFlag;
	private boolean isAphabetically;
	private MButton btnPrintFamily;
	public static final int PICK_COLOR = 1;
	private SearchVoterTask searchvoterTask;
	private EndlessScrollListener scrl;
	private TotalVoterTask totalvoterTask;
	ProgressBar searchProgress;
	int counter = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

		setContentView(R.layout.activity_search_voter);
		setTypeFace();
		String listType = getIntent().getStringExtra("listType");
		setActionBarTitle(listType, R.layout.titleview);
		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();
		constraint = getIntent().getStringExtra("constraint");
		surveyFlag = getIntent().getStringExtra("surveyFlag");
		isAphabetically = getIntent().getBooleanExtra("isAphabetically", false);

		voterListView = (ListView) findViewById(R.id.voterListView);
		searchString = (EditText) findViewById(R.id.searchString);
		searchProgress = (ProgressBar) findViewById(R.id.searchProgress);
		btnPrintFamily = (MButton) findViewById(R.id.btnPrintFamily);
		voterListView.setVerticalFadingEdgeEnabled(false);

		scrl = new EndlessScrollListener();
		// Every text change clears the shown rows and restarts the search, so the list follows the
		// current filter text.
		this.searchString.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				voters.clear();
				searchVoter();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		voters = new ArrayList<BaseVoterBean>();
		// The adapter wraps this same voters list, so tasks only add rows and call
		// notifyDataSetChanged. It is given the photo folder /election/.photos/<election id> under
		// external storage.
		adapter = new VoterArrayAdapter(getApplicationContext(),
				R.layout.search_voter_view, voters, Environment
						.getExternalStorageDirectory()
						+ "/"
						+ "election"
						+ "/" + ".photos" + "/" + appInfo.getElectionid(),
				appInfo);

		voterListView.setAdapter(adapter);
		voterListView.setOnScrollListener(scrl);
		voterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {

				Intent i;
				// The survey screen opens only when surveyFlag is exactly "true" and
				// appInfo.isSurvey() holds; a null flag, as after a refresh restart, opens the
				// plain detail screen.
				if (surveyFlag != null && surveyFlag.equals("true")
						&& appInfo.isSurvey()) {
					i = new Intent(view.getContext(),
							VoterDetailActivityForSurvey.class);
				} else {
					i = new Intent(view.getContext(), VoterDetailActivity.class);
				}
				i.putExtra("id", voters.get(position).getId() + "");
				startActivityForResult(i, PICK_COLOR);
				overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				// The tapped view and position are kept so onActivityResult can update that row in
				// place without reloading.
				selectedView = view;
				selectedPosition = position;
			}
		});
		searchVoter();
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		if (data != null) {

			String color = data.getStringExtra("color");
			if (color != null) {
				// The returned name is lowercased and looked up as a color resource of this
				// package, e.g. Red resolves R.color.red; the bean is updated too, so the list
				// data matches the patched view.
				int id = getResources()
						.getIdentifier(color.toLowerCase(), "color",
								getPackageName());
				System.out.println(id);
				KTBTextView txtColor = (KTBTextView) selectedView
						.findViewById(R.id.color);

				txtColor.setBackgroundColor(getResources().getColor(id));
				voters.get(selectedPosition).setColor(color);
			}
			String dead = data.getStringExtra("dead");
			if (dead != null) {
				KTBTextView txtColor = (KTBTextView) selectedView
						.findViewById(R.id.mrut);
				txtColor.setText(dead);
				voters.get(selectedPosition).setDead(dead);
			}

			String prabhavshali = data.getStringExtra("prabhavshali");
			if (prabhavshali != null) {
				KTBTextView txtColor = (KTBTextView) selectedView
						.findViewById(R.id.star);
				txtColor.setText(prabhavshali);
				voters.get(selectedPosition).setImportant(prabhavshali);
			}
			
			String refresh = data.getStringExtra("refresh");
			// The replacement screen gets only listType, so its constraint and surveyFlag are
			// null.
			if (refresh != null) {
				finish();
				Intent i = new Intent();
				i.setClass(getApplicationContext(), SearchVoterActivity.class);
				i.putExtra("listType", braralorLabels.get("total"));
				startActivity(i);
				overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
			}
			
		}
	}

	public void printFamily() {
	}

	/**
	 * Notifying first shows a just-cleared list at once. A new EndlessScrollListener starts again
	 * from page 0, and cancelling the old task keeps its late rows out of the new results.
	 */
	protected void searchVoter() {
		adapter.notifyDataSetChanged();
		scrl = new EndlessScrollListener();
		voterListView.setOnScrollListener(scrl);
		if (searchvoterTask != null) {
			searchvoterTask.cancelU();
		}
		searchvoterTask = new SearchVoterTask();

		searchvoterTask.execute("1", searchString.getText().toString(),
				constraint);

	}

	/**
	 * Rows are buffered in voterst and appended to voters only in onPostExecute on the UI thread,
	 * and only if cancelU has not been called.
	 */
	private class SearchVoterTask extends AsyncTask<String, Void, String> {
		private ArrayList<BaseVoterBean> voterst = new ArrayList<BaseVoterBean>();
		private boolean cancel = false;

		@Override
		protected void onPreExecute() {
			searchProgress.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {

			String response = "";
			try {
				// The pause is 500 ms for election type 1, else 10 ms; a search cancelled during
				// the pause never queries.
				if (appInfo.getElectiontype() == 1) {
					Thread.sleep(500);
				} else {
					Thread.sleep(10);
				}
				if (!cancel) {
					voterst = voterDao.getVoters(params[0], params[1],
							params[2], appInfo.isSpecialSearch(),
							isAphabetically);
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			if (!cancel) {
				voters.addAll(voterst);
				adapter.notifyDataSetChanged();
				searchProgress.setVisibility(View.INVISIBLE);
				// A fresh count runs after every page, scroll pages included.
				totalvoterTask = new TotalVoterTask();
				totalvoterTask.execute("1", searchString.getText().toString(),
						constraint);
			}
		}

		/**
		 * This sets only flags, so the background query may still finish, but its rows and the
		 * pending count are discarded. The title shows "..." until a new count arrives.
		 */
		public void cancelU() {
			cancel = true;

			setActionBarTitle(braralorLabels.get("total") + " : ... , "
					+ getIntent().getStringExtra("listType"), R.layout.titleview);
			if (totalvoterTask != null) {
				totalvoterTask.cancelU();
			}
		}
	}

	private class TotalVoterTask extends AsyncTask<String, Void, String> {

		private int totalVoters;
		private boolean cancel;

		@Override
		protected String doInBackground(String... params) {

			String response = "";
			try {
				totalVoters = voterDao.getTotalVoters(params[0], params[1],
						params[2], appInfo.isSpecialSearch());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(String result) {
			if (!cancel) {
				setActionBarTitle(braralorLabels.get("total") + " : "
						+ totalVoters + " , "
						+ getIntent().getStringExtra("listType"),
						R.layout.titleview);
			}
		}

		public void cancelU() {
			cancel = true;

		}
	}

	/**
	 * loading stays true from a request until the row count grows, so the listener keeps one page
	 * request in flight at a time. A page that adds no rows leaves loading true, and paging stops.
	 */
	public class EndlessScrollListener implements AbsListView.OnScrollListener {

		private int visibleThreshold = 50;
		private int currentPage = 0;
		private int previousTotal = 0;
		private boolean loading = true;

		public EndlessScrollListener() {
		}

		public EndlessScrollListener(int visibleThreshold) {
			this.visibleThreshold = visibleThreshold;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Example: page 1 brings 50 rows, so 50 > 0 clears loading, previousTotal becomes 50
			// and currentPage 1. With 10 rows visible at the top, 50 - 10 = 40 <= 0 + 50, so page
			// 2 is requested at once.
			if (loading) {
				if (totalItemCount > previousTotal) {
					loading = false;
					previousTotal = totalItemCount;
					currentPage++;
				}
			}
			if (!loading
					&& (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
				// The page task is stored in searchvoterTask, so a new search's cancelU drops its
				// rows.
				searchvoterTask = new SearchVoterTask();
				searchvoterTask.execute((currentPage + 1) + "",
						searchString.getText().toString(), constraint);

				loading = true;
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {

		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
