/*
 * Gson target for one assembly part; int fields missing from the JSON stay 0 and String fields
 * stay null.
 */
package braralor.member45672.alldata.net;

public class AssemblyPartFromServer {
    public String l_assembly_name;
    public String e_assembly_name;
    public String l_list_description;
    public String e_list_description;
    public int dataversion;
    public int idversion;
    public int assembly_no;
    public int photoversion;
    public int part_no;
    public String date_published;
    public String l_village;
    public String e_village;
}
