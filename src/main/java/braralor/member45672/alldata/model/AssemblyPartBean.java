/*
 * Carries one assembly part's part and assembly numbers, its id and data versions, the assembly
 * name and the village as plain fields with accessors.
 */
package braralor.member45672.alldata.model;

public class AssemblyPartBean {

	private int partno;
	private int assemblyno;
	/**
	 * Both version fields are ints that read 0 until set, so a freshly created bean reports
	 * version 0 for each.
	 */
	private int idversion;
	private int dataversion;
	private String assemblyName;
	private String village;

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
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
	public int getDataversion() {
		return dataversion;
	}
	public void setDataversion(int dataversion) {
		this.dataversion = dataversion;
	}
	public int getIdversion() {
		return idversion;
	}
	public void setIdversion(int idversion) {
		this.idversion = idversion;
	}
	public String getAssemblyName() {
		return assemblyName;
	}
	public void setAssemblyName(String assemblyName) {
		this.assemblyName = assemblyName;
	}


}
