/*
 * Holds a new voter's name, village and mobile number, set once in the constructor and read
 * through getters only.
 */
package braralor.member45672.alldata.model;

public class NewVoter {

	private String name;
	private String village;
	private String mobile_no;

	public NewVoter(String name, String village, String mobile_no) {
		this.name = name;
		this.village = village;
		this.mobile_no = mobile_no;
	}

	public String getName() {
		return name;
	}

	public String getVillage() {
		return village;
	}

	public String getMobile_no() {
		return mobile_no;
	}
}
