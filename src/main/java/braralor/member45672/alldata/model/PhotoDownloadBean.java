/*
 * Carries a voter's assembly, part, booth and serial numbers, card id, assembly mapping and photo
 * version as plain fields with accessors.
 */
package braralor.member45672.alldata.model;

public class PhotoDownloadBean {

	private int assemblyNo;
	private int partNo;
	/**
	 * The numeric fields are ints that read 0 until set, unlike BaseVoterBean, which keeps the
	 * same kinds of values as strings; copying from there requires parsing them.
	 */
	private int photoversion;
	private int boothno;
	private int srno;
	private String vcardid;
	private String assemblyMapping;
	
	public String getAssemblyMapping() {
		return assemblyMapping;
	}

	public void setAssemblyMapping(String assemblyMapping) {
		this.assemblyMapping = assemblyMapping;
	}

	public int getAssemblyNo() {
		return assemblyNo;
	}

	public void setAssemblyNo(int assemblyNo) {
		this.assemblyNo = assemblyNo;
	}

	public int getPartNo() {
		return partNo;
	}

	public void setPartNo(int partNo) {
		this.partNo = partNo;
	}

	public int getPhotoversion() {
		return photoversion;
	}

	public void setPhotoversion(int photoversion) {
		this.photoversion = photoversion;
	}

	public int getBoothno() {
		return boothno;
	}

	public void setBoothno(int boothno) {
		this.boothno = boothno;
	}

	public int getSrno() {
		return srno;
	}

	public void setSrno(int srno) {
		this.srno = srno;
	}

	public String getVcardid() {
		return vcardid;
	}

	public void setVcardid(String vcardid) {
		this.vcardid = vcardid;
	}

}
