/*
 * Pairs a grouping value with its voter count and assembly number, and keeps displayValue separate
 * so the shown text can differ from the stored value.
 */
package braralor.member45672.alldata.model;

public class CountByBean {
	private String value;
	/**
	 * An int that reads 0 until set.
	 */
	private int voterCount;
	private String assemblyno;
	private String displayValue;
	public String getDisplayValue() {
		return displayValue;
	}
	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}
	public int getVoterCount() {
		return voterCount;
	}
	public void setVoterCount(int voterCount) {
		this.voterCount = voterCount;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getAssemblyno() {
		return assemblyno;
	}
	public void setAssemblyno(String assemblyno) {
		this.assemblyno = assemblyno;
	}
	
	
}
