/*
 * Gson target for one history entry; updated_datetime stays unparsed text.
 */
package braralor.member45672.alldata.net;

public class SurveyLocations {
    public double latitude;
    public double longitude;
    public String updated_datetime;
}
