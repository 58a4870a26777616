/*
 * Fetches app configuration, labels, voter lists, survey files, location history and photos over
 * HTTP GET, and sends activation and survey-location reports as GET query strings. Each public
 * method builds its URL by concatenation: admin calls from server(), voter and survey-file calls
 * from a base URL the caller passes, and photos from a full URL. It then opens an
 * HttpURLConnection and drains the body through getBytes, and JSON replies are parsed by a fresh
 * Gson into the net model classes. Errors during a request are caught, printed and turned into
 * null, an empty string or false. Every call blocks until the reply arrives.
 */
package braralor.member45672.alldata.net;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import braralor.member45672.alldata.model.ActivationDetails;

public class NetworkUtil {
    /**
     * Sent as the key query parameter by the app-info, activation, location, history and voter
     * calls, and as Key by the survey-file call.
     */
    String key = "YOUR_API_KEY";

    // The admin server's address, from the adminServer setting
    private static String server() {
        // The property is read on every call, so changing it takes effect on the next request
        // without recreating NetworkUtil.
        return System.getProperty("adminServer", "https://admin.service.example");
    }

    /**
     * Sends appId, imei and the key as query values, inserted as given, and parses the JSON reply
     * into AppInfoFromServer. An HTTP error status makes getInputStream throw, so errors, like any
     * other failure, yield null.
     */
    public AppInfoFromServer getAppInfoFromServer(String appId, String imei) {
        AppInfoFromServer result = null;
        String urls = server() + "/api/MobileService/ApplicationInfo?app_id=" + appId + "&deviceid=" + imei + "&key=" + key;

        try {
            URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");

            //return String to be parsed
            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            // No charset is passed, so the body is decoded with the platform default charset.
            String jsonString = new String(bos.toByteArray());
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            // Gson returns null for an empty body, so an empty reply also gives null.
            result = gson.fromJson(jsonString, AppInfoFromServer.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Requests the label list with the fixed type=1 query and no key parameter; any failure
     * returns null.
     */
    public Labels[] getLabelsFromServer(String appId) {
        Labels[] result = null;
        String urls = server() + "/api/MobileService/Labels?type=1" ;

        try {
            URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");

            //return String to be parsed
            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            String jsonString = new String(bos.toByteArray());
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            result = gson.fromJson(jsonString, Labels[].class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Drains the stream into memory and closes it. For network streams each read takes up to 1024
     * bytes and only the len bytes actually read are written, so a 2500-byte body might arrive as
     * 1024, 1024 and 452.
     */
    private ByteArrayOutputStream getBytes(InputStream is) throws IOException {

        int len;
        int size = 1024;
        byte[] buf;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        if (is instanceof ByteArrayInputStream) {
            size = is.available();
            buf = new byte[size];
            is.read(buf, 0, size);
        } else {
            buf = new byte[size];
            while ((len = is.read(buf, 0, size)) != -1)
                bos.write(buf, 0, len);
        }
        is.close();

        return bos;
    }

    /**
     * Returns the raw reply text, or an empty string on failure. User name, email, contact number
     * and candidate name go through Uri.encode, while appId and deviceId are inserted as they are.
     */
    public String sendActivationDetails(ActivationDetails activationDetails, String appId) {

        String result = "";
        String urls = server() + "/api/MobileService/AppDownloadsEntry?key=" + key +
                "&appId=" + appId + "&deviceType=Mobile&deviceId=" + activationDetails.getDeviceid() +
                "&userName=" + Uri.encode(activationDetails.getUsername()) + "&emailId=" + Uri.encode(activationDetails.getEmailId()) +
                "&contactNo=" + Uri.encode(activationDetails.getContactno()) +"&candidateName="+Uri.encode(activationDetails.getCandidateName());

        try {
            // Only spaces are escaped here: an appId of "my app" becomes "my%20app". The
            // Uri.encode'd values already contain no spaces.
            URL url = new URL(urls.replace(" ", "%20"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");

            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            String jsonString = new String(bos.toByteArray());
            result=jsonString;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the raw reply, or an empty string on failure. The doubles are appended via
     * Double.toString, so 18.52 gives "18.52" but 0.0001 gives "1.0E-4".
     */
    public String sendSurveyLocationToServer(String appId, String deviceId, double latitude, double longitude) {
        String result = "";
        String urls = server() + "/api/MobileService/SaveSurveyLocation?key=" + key +
                "&appId=" + appId + "&deviceId=" + deviceId + "&latitude=" + latitude +
                "&longitude=" + longitude;

        try {
            URL url = new URL(urls.replace(" ", "%20"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");

            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            String jsonString = new String(bos.toByteArray());
            result = jsonString;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Parses the device's history as a JSON array of SurveyLocations; a failure or an empty body
     * gives null.
     */
    public SurveyLocations[] getLocationHistoryJson(String appId, String deviceId)
    {
        SurveyLocations[] result = null;
        String urls = server() + "/api/MobileService/GetLocationHistoryJson?key=" + key +
                "&appId=" + appId + "&deviceId=" + deviceId;

        try {
            URL url = new URL(urls.replace(" ", "%20"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");

            //return String to be parsed
            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            String jsonString = new String(bos.toByteArray());
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            result = gson.fromJson(jsonString, SurveyLocations[].class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the caller's survey_server as base instead of server().
     */
    public SurveyFiles[] getSurveyFilesFromServer(String appId, String deviceid, String survey_server) {
        SurveyFiles[] result = null;
        String urls = survey_server + "/Survey/ListSurveyFile?app_id=" + appId + "&Key=" + key;

        try {
            URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");

            //return String to be parsed
            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            String jsonString = new String(bos.toByteArray());
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            result = gson.fromJson(jsonString, SurveyFiles[].class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Fetches one part's voter list from the caller's data server. The anonymous TypeToken
     * subclass keeps the full generic type at runtime, so Gson builds one Map<String,String> per
     * JSON object, keyed by its field names.
     */
    public List<Map<String, String>> getVotersFromServer(String dataServer, int assemblyNo, int partNo) {
        List<Map<String, String>> result = null;
        String urls = dataServer + "/VoterList?assembly_no=" + assemblyNo + "&part_no=" + partNo + "&key=" + key;

        try {
            URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");

            //return String to be parsed
            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            String jsonString = new String(bos.toByteArray());
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            result = gson.fromJson(jsonString, new TypeToken<List<Map<String, String>>>() {}.getType());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true only when the server answers 200 and the bytes were written. Any other status
     * returns false without reading the body. The body is buffered fully before the file is
     * opened.
     */
    public boolean downloadPhoto(String photoUrl, File file) {
        boolean result = false;
        try {
            URL url = new URL(photoUrl.replace(" ", "%20"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                ByteArrayOutputStream bos = getBytes(conn.getInputStream());
                // Creates any missing parent folders. A file with no parent makes getParentFile
                // return null, and the resulting exception is caught and gives false.
                file.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(file);
                bos.writeTo(fos);
                fos.close();
                result = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
