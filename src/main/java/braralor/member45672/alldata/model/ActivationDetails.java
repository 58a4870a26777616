/*
 * Holds the activation flag and five strings. The constructor sets every field and only getters
 * follow, so an instance keeps the values it was built with.
 */
package braralor.member45672.alldata.model;

/**
 * The details given at activation, and whether they have reached the server.
 */
public class ActivationDetails {

	private boolean updated;
	private String deviceid;
	private String username;
	private String emailId;
	private String contactno;
	private String candidateName;

	/**
	 * Arguments are stored in the order given, with no check for null or empty strings.
	 */
	public ActivationDetails(boolean updated, String deviceid, String username, String emailId, String contactno,
			String candidateName) {
		this.updated = updated;
		this.deviceid = deviceid;
		this.username = username;
		this.emailId = emailId;
		this.contactno = contactno;
		this.candidateName = candidateName;
	}

	public boolean isUpdated() {
		return updated;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public String getUsername() {
		return username;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getContactno() {
		return contactno;
	}

	public String getCandidateName() {
		return candidateName;
	}
}
