/*
 * Gson fills these fields by exact name, so JSON keys must match, including assemblly_parts.
 */
package braralor.member45672.alldata.net;

import java.util.List;

public class AppInfoFromServer {
   public CustomerInfoFromServer customer_info;
   public List<AssemblyPartFromServer> assemblly_parts;
   public List<CustomerAssemblyFromServer> customer_assembly;
}
