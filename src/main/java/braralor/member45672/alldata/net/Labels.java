/*
 * One label entry parsed by Gson: a key plus three language names.
 */
package braralor.member45672.alldata.net;

public class Labels {
    public String key;
    public String name_english;
    public String name_marathi;
    public String name_hindi;
}
