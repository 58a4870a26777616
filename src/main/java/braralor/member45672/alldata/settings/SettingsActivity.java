/*
 * Shows a settings menu of localized labels and opens a different screen for each tapped entry,
 * matching the tapped entry by its label text. onCreate loads the application information through
 * VoterDao, builds the label list, and attaches a click listener that compares the tapped label
 * with each known label. authenticate is a separate step: it asks for a key in a masked dialog,
 * checks it against the stored activation key, and opens the online download screen only on a
 * match. The DAO and the label map are shared by the list, the listener and the dialog.
 */
package braralor.member45672.alldata.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import braralor.member45672.alldata.BaseActivity;
import braralor.member45672.alldata.R;
import braralor.member45672.alldata.activation.Activation;
import braralor.member45672.alldata.activation.ActivationBean;
import braralor.member45672.alldata.activation.TermsCondition;
import braralor.member45672.alldata.adapters.ListsArrayAdapter;
import braralor.member45672.alldata.data.BackupActivity;
import braralor.member45672.alldata.data.MasterDataImportActivityOnline;
import braralor.member45672.alldata.data.RestoreActivity;
import braralor.member45672.alldata.data.UpdateMasterDataActivityOnline;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.help.VoterHelpActivity;
import braralor.member45672.alldata.searchvoter.AdvanceSearchVoterActivity;

public class SettingsActivity extends BaseActivity {
	private ListView listsListView;

	/**
	 * Created in onCreate and reused by the click listener and the key dialog, so neither of those
	 * may run before onCreate.
	 */
	VoterDao voterDao;
	Boolean isInternetPresent = false;
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lists);
        setTypeFace();
        voterDao=new VoterDao(getApplicationContext());
        // The application information must be loaded before the list is built, because the brand
        // check below decides whether the photo entry exists.
        appInfo=voterDao.getApplicationInformation();
        setActionBarTitle(braralorLabels.get("other"), R.layout.titleview);
        listsListView=(ListView)findViewById(R.id.listsListView);
        final ArrayList<String> list = new ArrayList<String>();
        list.add(braralorLabels.get("advance_search"));
        list.add(braralorLabels.get("download_list"));
        list.add(braralorLabels.get("update_list"));
        list.add(braralorLabels.get("sms_settings"));
        list.add(braralorLabels.get("print_setting"));
        // For the "DIGIFACE" brand the photo entry is left out, which moves every later entry up
        // by one position. For example, "backup" sits at position 6 for other brands but at
        // position 5 for this one.
        if(!appInfo.getBrandname().equals("DIGIFACE"))
		{
        list.add(braralorLabels.get("photo"));
		}
        list.add(braralorLabels.get("backup"));
        list.add(braralorLabels.get("restore"));
        list.add(braralorLabels.get("symbol"));
        list.add(braralorLabels.get("re-activate"));
        list.add(braralorLabels.get("tc"));
        // The adapter shows the labels in the same order as the list, so a tapped position indexes
        // straight into the list.
        ListsArrayAdapter adapter=new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, list);
        listsListView.setAdapter(adapter);
        listsListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// The listener matches on label text rather than on position, so it keeps working
				// whether or not the brand check dropped the photo entry.
				if(list.get(position).equals(braralorLabels.get("advance_search"))){
					Intent i=new Intent();
		            i.setClass(getApplicationContext(),AdvanceSearchVoterActivity.class);
		            startActivity(i);
		            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				}
				if(list.get(position).equals(braralorLabels.get("download_list"))){
					startActivity(new Intent(getApplicationContext(), MasterDataImportActivityOnline.class));
				}
				// An else-if chain starts here, so at most one of the following branches runs for
				// a tap.
				if(list.get(position).equals(braralorLabels.get("update_list"))){
					startActivity(new Intent(getApplicationContext(), UpdateMasterDataActivityOnline.class));
				}
				else if(list.get(position).equals(braralorLabels.get("sms_settings"))){
					startActivity(new Intent(getApplicationContext(), SMSSettingsActivity.class));
				}
				else if(list.get(position).equals(braralorLabels.get("print_setting"))){
					startActivity(new Intent(getApplicationContext(), PrintSettingsActivity.class));
				}
				else if(list.get(position).equals(braralorLabels.get("photo"))){
					startActivity(new Intent(getApplicationContext(), PhotosActivity.class));
				}
				else if(list.get(position).equals(braralorLabels.get("backup"))){
					startActivity(new Intent(getApplicationContext(), BackupActivity.class));
				}
				else if(list.get(position).equals(braralorLabels.get("restore"))){
					startActivity(new Intent(getApplicationContext(), RestoreActivity.class));
				}
				else if(list.get(position).equals(braralorLabels.get("symbol"))){
					startActivity(new Intent(getApplicationContext(), NishaniActivity.class));
				}
				else if(list.get(position).equals(braralorLabels.get("re-activate"))){
					// Activation data is reset before the activation screen opens. finish() then
					// removes this menu, so pressing Back does not return to it.
					voterDao.reactivate();
					startActivity(new Intent(getApplicationContext(), Activation.class));
					finish();
				}
				else if(list.get(position).equals(braralorLabels.get("tc"))){
					startActivity(new Intent(getApplicationContext(), TermsCondition.class));
				}
				else if(list.get(position).equals(braralorLabels.get("help"))){
					startActivity(new Intent(getApplicationContext(), VoterHelpActivity.class));
				}
			}
		});
    }
	protected void authenticate(){
		 AlertDialog.Builder alert = new AlertDialog.Builder(this);		 
		 alert.setTitle("Enter Key For Download");
		 
		
		 final EditText key = new EditText (this);		 
		 // The value 129 combines InputType.TYPE_CLASS_TEXT (1) and TYPE_TEXT_VARIATION_PASSWORD
		 // (128), so the typed key is masked.
		 key.setInputType(129);
		
		 alert.setView(key);		 		 
		 alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		 
			private ActivationBean activationBean;

			public void onClick(DialogInterface dialog, int whichButton) {
				 // The stored activation information is read when OK is pressed, not when the
				 // dialog opens, so it reflects the current stored key.
				 activationBean = voterDao.getActivationInfo();
		
				 // The comparison ignores case, so a key typed as "abc" matches a stored "ABC".
				 if(activationBean.getKey().equalsIgnoreCase(key.getText().toString())){
					 
					 startActivity(new Intent(getApplicationContext(), MasterDataImportActivityOnline.class));
				 }
				 else
				 {
					 Toast.makeText(getApplicationContext(), "Wrong Key !", Toast.LENGTH_LONG).show();
				 }
				 
				}
			 });
		 
		 alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		 
			 public void onClick(DialogInterface dialog, int whichButton) {
				 // Canceled.
			 }
		 });
		 
		 alert.show();
	}
	/**
	 * This method only hands the change to the superclass and adds nothing of its own.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	 }  
}
