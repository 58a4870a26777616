/*
 * Holds one application's settings as plain fields with getters and setters, each setter storing
 * its argument unchanged with no validation or cross-field checks. Its electionid, surname and
 * survey accessors are the ones the lists menu calls to choose which entries to show. Most fields
 * start as null, 0 or false, but symbol and middleNameSeperator have non-null defaults.
 */
package braralor.member45672.alldata.model;

public class AppInfoBean {

	private String appId;
	private int electiontype;
	private String brandname;
	private String prabhagno; 
	/**
	 * The lists menu compares this against fixed ids such as 1011, 1003 and 1; an unset bean holds
	 * 0, which matches none of them.
	 */
	private int electionid;
	private String electionname;
	private String member1name;
	private String member2name;
	private boolean bothmembers;
	private String member1gat;
	private String member2gat;
	/**
	 * Defaults to an empty string rather than null, so calling getSymbol before setSymbol returns
	 * "" and never null.
	 */
	private String symbol = "";
	private String electionIdentifier;
	/**
	 * The server URLs are plain strings; nothing here checks their format or whether they are
	 * present.
	 */
	private String dataServerUrl;
	private String surveyServerUrl;
	private String messageStart;
	private String messageEnd;
	private String marketedBy;
	/**
	 * False unless set; when true, the lists menu adds the cast and profession entries.
	 */
	private boolean survey;
	private String assemblyname;
	private String contactno;
	private boolean photoAllowed;
	private boolean secureDownload;
	private String partyName;
	private String activationKey;
	private String activationKeyDesktop;
	private String photoServerUrl;

	/**
	 * Defaults to a single space rather than null; the setter accepts any string, including null.
	 */
	private String middleNameSeperator = " ";
	/**
	 * These boolean fields default to false. Their setters drop the "is" prefix (for example
	 * setSurnameAvailable), while their getters keep it (isSurnameAvailable).
	 */
	private boolean isBluetoothPrint;
	/**
	 * When true, the lists menu shows the last-name entry.
	 */
	private boolean isSurnameAvailable;
	private boolean isSpecialSearch;
	public String getAppId() {
		return appId;
	}


	public void setAppId(String appId) {
		this.appId = appId;
	}


	public int getElectiontype() {
		return electiontype;
	}
	public void setElectiontype(int electiontype) {
		this.electiontype = electiontype;
	}
	public int getElectionid() {
		return electionid;
	}
	public void setElectionid(int electionid) {
		this.electionid = electionid;
	}
	public String getElectionname() {
		return electionname;
	}
	public void setElectionname(String electionname) {
		this.electionname = electionname;
	}
	public String getPrabhagno() {
		return prabhagno;
	}
	public void setPrabhagno(String prabhagno) {
		this.prabhagno = prabhagno;
	}

	public String getBrandname() {
		return brandname;
	}
	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}
	public String getMember1name() {
		return member1name;
	}
	public void setMember1name(String member1name) {
		this.member1name = member1name;
	}
	public String getMember2name() {
		return member2name;
	}
	public void setMember2name(String member2name) {
		this.member2name = member2name;
	}
	public boolean isBothmembers() {
		return bothmembers;
	}
	public void setBothmembers(boolean bothmembers) {
		this.bothmembers = bothmembers;
	}
	public String getMember1gat() {
		return member1gat;
	}
	public void setMember1gat(String member1gat) {
		this.member1gat = member1gat;
	}
	public String getMember2gat() {
		return member2gat;
	}
	public void setMember2gat(String member2gat) {
		this.member2gat = member2gat;
	}
	public String getSymbol() {
		return symbol;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getElectionIdentifier() {
		return electionIdentifier;
	}

	public void setElectionIdentifier(String electionIdentifier) {
		this.electionIdentifier = electionIdentifier;
	}
	public boolean isSurvey() {
		return survey;
	}
	public void setSurvey(boolean survey) {
		this.survey = survey;
	}
	public String getSurveyServerUrl() {
		return surveyServerUrl;
	}
	public void setSurveyServerUrl(String surveyServerUrl) {
		this.surveyServerUrl = surveyServerUrl;
	}
	public String getDataServerUrl() {
		return dataServerUrl;
	}
	public void setDataServerUrl(String dataServerUrl) {
		this.dataServerUrl = dataServerUrl;
	}

	public String getMessageStart() {
		return messageStart;
	}
	public void setMessageStart(String messageStart) {
		this.messageStart = messageStart;
	}
	public String getMessageEnd() {
		return messageEnd;
	}
	public void setMessageEnd(String messageEnd) {
		this.messageEnd = messageEnd;
	}
	public String getMarketedBy() {
		return marketedBy;
	}
	public void setMarketedBy(String marketedBy) {
		this.marketedBy = marketedBy;
	}
	public String getAssemblyname() {
		return assemblyname;
	}
	public void setAssemblyname(String assemblyname) {
		this.assemblyname = assemblyname;
	}

	public boolean isPhotoAllowed() {
		return photoAllowed;
	}

	public void setPhotoAllowed(boolean photoAllowed) {
		this.photoAllowed = photoAllowed;
	}
	public String getContactno() {
		return contactno;
	}
	public void setContactno(String contactno) {
		this.contactno = contactno;
	}
	public boolean isSecureDownload() {
		return secureDownload;
	}
	public void setSecureDownload(boolean secureDownload) {
		this.secureDownload = secureDownload;
	}
	public String getPartyName() {
		return partyName;
	}
	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
	public String getActivationKey() {
		return activationKey;
	}
	public void setActivationKey(String activationKey) {
		this.activationKey = activationKey;
	}	
	public String getPhotoServerUrl() {
		return photoServerUrl;
	}
	public void setPhotoServerUrl(String photoServerUrl) {
		this.photoServerUrl = photoServerUrl;
	}
	public boolean isBluetoothPrint() {
		return isBluetoothPrint;
	}
	public void setBluetoothPrint(boolean isBluetoothPrint) {
		this.isBluetoothPrint = isBluetoothPrint;
	}

	public boolean isSurnameAvailable() {
		return isSurnameAvailable;
	}
	public void setSurnameAvailable(boolean isSurnameAvailable) {
		this.isSurnameAvailable = isSurnameAvailable;
	}
	public String getActivationKeyDesktop() {
		return activationKeyDesktop;
	}
	public void setActivationKeyDesktop(String activationKeyDesktop) {
		this.activationKeyDesktop = activationKeyDesktop;
	}


	public String getMiddleNameSeperator() {
		return middleNameSeperator;
	}


	public void setMiddleNameSeperator(String middleNameSeperator) {
		this.middleNameSeperator = middleNameSeperator;
	}


	public boolean isSpecialSearch() {
		return isSpecialSearch;
	}


	public void setSpecialSearch(boolean isSpecialSearch) {
		this.isSpecialSearch = isSpecialSearch;
	}
}
