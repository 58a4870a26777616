/*
 * Maps label keys to display text in one static map shared by all instances; each construction
 * replaces the map, and lookups fall back to the key.
 */
package braralor.member45672.alldata.model;

import java.util.HashMap;

public class BraralorLabels  {
    public static HashMap<String,String> braralorLabels;

    public BraralorLabels()
    {
        braralorLabels=new HashMap<String, String>();
    }
    public void put(String key,String value)
    {
        braralorLabels.put(key,value);
    }
    public String get(String key)
    {
        // A missing key returns the key itself, so an untranslated label shows its key instead of
        // null.
        return braralorLabels.get(key)!=null?braralorLabels.get(key):key;
    }

}
