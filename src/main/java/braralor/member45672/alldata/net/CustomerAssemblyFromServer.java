/*
 * assembly_no is a String here, unlike the int in AssemblyPartFromServer.
 */
package braralor.member45672.alldata.net;

public class CustomerAssemblyFromServer {
    public  String assembly_no;
    public  String parts;
}
