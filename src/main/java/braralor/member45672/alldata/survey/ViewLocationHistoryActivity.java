/*
 * Shows on a map the location history that the server holds for this device. onCreate checks for
 * Google Play services, loads the map layout, hides the save button, keeps the map in googleMap
 * and starts GETLocationTask. The task's background step reads the app id from the local database
 * and the device id from the phone, then fetches an array of SurveyLocations through NetworkUtil.
 * onPostExecute runs on the UI thread and adds a marker for each location, titled with its update
 * time, then centres and zooms the map.
 */
package braralor.member45672.alldata.survey;

import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import braralor.member45672.alldata.R;
import braralor.member45672.alldata.db.VoterDao;
import braralor.member45672.alldata.model.AppInfoBean;
import braralor.member45672.alldata.net.NetworkUtil;
import braralor.member45672.alldata.net.SurveyLocations;

public class ViewLocationHistoryActivity extends FragmentActivity {
	GoogleMap googleMap;
	private Button btnSave;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When Play services is missing, the activity closes before any layout or map setup, so
		// the task never starts; the error dialog has already been shown.
		if (!isGooglePlayServicesAvailable()) {
			finish();
			return;
		}

		setContentView(R.layout.activity_map);

		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setVisibility(View.GONE);

		SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.googleMap);

		// googleMap must be set before the task starts, because onPostExecute adds its markers to
		// this map.
		googleMap = supportMapFragment.getMap();

		LocationManager locationManager = (LocationManager) getSystemService(
				Context.LOCATION_SERVICE);

		Criteria criteria = new Criteria();

		locationManager.getBestProvider(criteria, true);
		
		// doInBackground never reads this argument; the ids it needs come from the database and
		// the phone.
		new GETLocationTask().execute("");
	}

	private boolean isGooglePlayServicesAvailable() {
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(ViewLocationHistoryActivity.this);
		// Any status other than SUCCESS shows the Play services error dialog for that status and
		// returns false.
		if (status == ConnectionResult.SUCCESS) {
			return true;
		} else {
			GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
		}
		return false;

	}

	public class GETLocationTask extends AsyncTask<String, String, SurveyLocations[]> {
		int number;
		String response = "";

		protected void onPreExecute() {
			btnSave.setText("Sending to server ... ");
		}

		@Override
		protected SurveyLocations[] doInBackground(String... arg0) {
			// This stays null if any step below throws, and onPostExecute then shows the internet
			// message.
			SurveyLocations[] locationHistoryJson=null;

			try {
				VoterDao vdao=new VoterDao(getApplicationContext());
				AppInfoBean aib = vdao.getApplicationInformation();
			
				TelephonyManager telephonyMgr = (TelephonyManager) getSystemService(
						Context.TELEPHONY_SERVICE);
				String imeiNumber = telephonyMgr.getDeviceId();
				NetworkUtil networkUtil = new NetworkUtil();
				
				// The server lookup uses the stored app id and the device id together.
				locationHistoryJson = networkUtil
						.getLocationHistoryJson(aib.getAppId(),imeiNumber);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return locationHistoryJson;
		}

		@Override
		protected void onPostExecute(SurveyLocations[] result) {
			try {
				
				if(result==null)
				{
					Toast.makeText(getApplicationContext(), "Please Check Your Internet", Toast.LENGTH_SHORT).show();
				}
				else{
					// Each marker sits in its own try, so one entry that throws skips only its own
					// marker.
					for(SurveyLocations x:result)
					{
						try {
							 
							LatLng latLng = new LatLng(x.latitude,x.longitude);
							Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).title(x.updated_datetime));
							// Show the update time of this location
							marker.showInfoWindow();
						}catch(Exception ex)
						{
							ex.printStackTrace();
						}
					}
					// Center the map on the last reported location
					LatLng lastlatLng = new LatLng(result[result.length-1].latitude,result[result.length-1].longitude);
					// The camera jumps to the last entry at once and then animates to zoom level
					// 16. With an empty array, reading the last entry throws, and the outer catch
					// ends the method without moving the camera.
					googleMap.moveCamera(CameraUpdateFactory
							.newLatLng(lastlatLng));
					
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));
					
				}
				
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
