/*
 * Pairs, for one assembly part, the version numbers stored locally (the db prefix) with those
 * reported by the server, along with the server's two list descriptions, its publish date text and
 * a photo version. It holds no comparison logic itself; it only stores and returns the values it
 * is given.
 */
package braralor.member45672.alldata.model;

public class AssemblyPartBeanForUpdate {

	private String assemblyName;
	private int partno;
	private int assemblyno;
	/**
	 * The local and server data versions sit in separate fields so that a reader can compare them;
	 * like every int field here, each is 0 until set.
	 */
	private int dbDataversion;
	private int dbIdversion;
	private int serverDataversion;
	private int serverIdversion;
	/**
	 * The descriptions and the publish date are kept as strings exactly as set; no parsing or date
	 * conversion happens here.
	 */
	private String serverEListDesc;
	private String serverLListDesc;
	private String serverDatePublished;
	/**
	 * photoVersion has a single field, with no separate db and server values.
	 */
	private int photoVersion;
	
	public String getAssemblyName() {
		return assemblyName;
	}
	public void setAssemblyName(String assemblyName) {
		this.assemblyName = assemblyName;
	}
	public int getPartno() {
		return partno;
	}
	public void setPartno(int partno) {
		this.partno = partno;
	}
	public int getAssemblyno() {
		return assemblyno;
	}
	public void setAssemblyno(int assemblyno) {
		this.assemblyno = assemblyno;
	}
	public int getDbDataversion() {
		return dbDataversion;
	}
	public void setDbDataversion(int dbDataversion) {
		this.dbDataversion = dbDataversion;
	}
	public int getServerDataversion() {
		return serverDataversion;
	}
	public void setServerDataversion(int serverDataversion) {
		this.serverDataversion = serverDataversion;
	}
	public int getDbIdversion() {
		return dbIdversion;
	}
	public void setDbIdversion(int dbIdversion) {
		this.dbIdversion = dbIdversion;
	}
	public int getServerIdversion() {
		return serverIdversion;
	}
	public void setServerIdversion(int serverIdversion) {
		this.serverIdversion = serverIdversion;
	}
	public String getServerEListDesc() {
		return serverEListDesc;
	}
	public void setServerEListDesc(String serverEListDesc) {
		this.serverEListDesc = serverEListDesc;
	}
	public String getServerLListDesc() {
		return serverLListDesc;
	}
	public void setServerLListDesc(String serverLListDesc) {
		this.serverLListDesc = serverLListDesc;
	}
	public String getServerDatePublished() {
		return serverDatePublished;
	}
	public void setServerDatePublished(String serverDatePublished) {
		this.serverDatePublished = serverDatePublished;
	}
	public int getPhotoVersion() {
		return photoVersion;
	}
	public void setPhotoVersion(int photoVersion) {
		this.photoVersion = photoVersion;
	}

}
