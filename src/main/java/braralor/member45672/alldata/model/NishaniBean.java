/*
 * Holds one symbol in two text forms, eSymbol and lSymbol, with plain accessors.
 */
package braralor.member45672.alldata.model;

public class NishaniBean {

	private String eSymbol;
	private String lSymbol;
	public String getlSymbol() {
		return lSymbol;
	}
	public void setlSymbol(String lSymbol) {
		this.lSymbol = lSymbol;
	}
	public String geteSymbol() {
		return eSymbol;
	}
	public void seteSymbol(String eSymbol) {
		this.eSymbol = eSymbol;
	}

	
	
}
