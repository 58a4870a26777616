/*
 * Holds one voter record's identifying and marking fields, all as strings, including numeric ones
 * such as part, assembly, booth and serial numbers. getSrnoWithFinal combines srno and draft_srno
 * into one displayed serial number; every other member only stores and returns a value.
 */
package braralor.member45672.alldata.model;

public class BaseVoterBean {

	private String id;
	private String village;
	private String partNo;
	private String assemblyno;
	private String boothno;
	private String srno;
	private String vcardid;
	private String firstName;
	private String lastName;
	private String middleName;

	/**
	 * Starts as "", so getSrnoWithFinal returns srno alone until a draft number is set; setting
	 * this to null makes that method return "0".
	 */
	private String draft_srno = "";
	/**
	 * The repeated, dead, important and color markers are stored as given, with no conversion to
	 * booleans or codes.
	 */
	private String repeated;
	private String dead;
	private String important;
	private String color;

	private String assemblyMapping;

	public String getVcardid() {
		return vcardid;
	}
	public void setVcardid(String vcardid) {
		this.vcardid = vcardid;
	}

	public String getAssemblyMapping() {
		return assemblyMapping;
	}
	public void setAssemblyMapping(String assemblyMapping) {
		this.assemblyMapping = assemblyMapping;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSrno() {
		return srno;
	}

	/**
	 * Appends the draft serial number unless it is empty, "0" or equal to srno. For example, srno
	 * "12" with draft "", "0" or "12" gives "12", and with draft "15" gives "12/15". Any
	 * exception, such as a null draft_srno, returns "0".
	 */
	public String getSrnoWithFinal() {
		try {
			// With srno null and draft "" or "0", string concatenation yields the text "null";
			// with srno null and any other draft, srno.equals throws and the catch returns "0".
			return srno+(draft_srno.equals("0") || draft_srno.isEmpty()? "" : ( srno.equals(draft_srno) ? "" : "/"+draft_srno));
		} catch (Exception e) {
			e.printStackTrace();
			return "0";
		}
	}
	public void setSrno(String srno) {
		this.srno = srno;
	}
	public String getDraft_srno() {
		return draft_srno;
	}
	public void setDraft_srno(String draft_srno) {
		this.draft_srno = draft_srno;
	}
	
	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getRepeated() {
		return repeated;
	}
	public void setRepeated(String repeated) {
		this.repeated = repeated;
	}
	public String getDead() {
		return dead;
	}
	public void setDead(String dead) {
		this.dead = dead;
	}

	public String getImportant() {
		return important;
	}
	public void setImportant(String important) {
		this.important = important;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getVillage() {
		return village;
	}
	public void setVillage(String village) {
		this.village = village;
	}
	public String getPartNo() {
		return partNo;
	}
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}
	public String getAssemblyno() {
		return assemblyno;
	}
	public void setAssemblyno(String assemblyno) {
		this.assemblyno = assemblyno;
	}
	public String getBoothno() {
		return boothno;
	}
	public void setBoothno(String boothno) {
		this.boothno = boothno;
	}

}
