/*
 * Holds castName plus eCastName and lCastName variants; toString returns castName, so list widgets
 * that render items through toString display that field.
 */
package braralor.member45672.alldata.model;

public class CastBean {

	private String castName;
	private String eCastName;
	private String lCastName;
	public String getlCastName() {
		return lCastName;
	}
	public void setlCastName(String lCastName) {
		this.lCastName = lCastName;
	}
	public String geteCastName() {
		return eCastName;
	}
	public void seteCastName(String eCastName) {
		this.eCastName = eCastName;
	}
	public String toString() { 
		return castName;
	}
	public String getCastName() {
		return castName;
	}
	public void setCastName(String castName) {
		this.castName = castName;
	}
	
	
	
}
