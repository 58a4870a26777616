/*
 * Carries one voter record as a flat set of String properties on top of BaseVoterBean, read and
 * written through matching getters and setters. No setter validates, trims or converts its input,
 * so values such as age, date of birth, mobile numbers and the voted flag keep whatever text the
 * caller stored. Every field stays null until it is set, and callers fill the bean field by field.
 */
package braralor.member45672.alldata.model;

public class VoterBean extends BaseVoterBean {


    /**
     * Every field is a String, including numeric-looking ones like age, houseNo and boothid, so
     * sorting or comparing them is textual: "9" sorts after "10".
     */
    private String sex;
    private String mobno1;
    private String familyid;
    private String age;
    private String houseNo;
    private String address;
    private String boothAddress;
    private String voted;
    private String taluka;
    private String mobno2;
    private String neweaddress;
    private String demands;
    private String dob;
    private String castName;
    private String professionName;
    private String assemblyname;
    private String society;
    private String flatinfo;
    /**
     * The numbered extrainfo and extracheck slots get no type or meaning from this class;
     * extracheck values are Strings too, not booleans.
     */
    private String extrainfo1;
    private String extrainfo2;
    private String extracheck1;
    private String extracheck2;
    private String extrainfo3;
    private String extrainfo4;
    private String extrainfo5;

    private String emailid;
    private String boothid;
    private String gat;
    private String gan;
    /**
     * Accessors for these fields keep the lowercase prefix (geteLastName, seteFirstName), so any
     * code that looks accessors up by name must use this exact spelling.
     */
    private String eLastName;
    private String eFirstName;
    private String eMiddleName;

    /**
     * Getters return the stored reference and setters overwrite it, so null is accepted and simply
     * clears a field.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Age comes back as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobno1() {
        return mobno1;
    }

    /**
     * The parameter is named mobno but the value goes into mobno1; mobno2 has its own setter.
     */
    public void setMobno1(String mobno) {
        this.mobno1 = mobno;
    }

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public String getBoothAddress() {
        return boothAddress;
    }

    public void setBoothAddress(String boothAddress) {
        this.boothAddress = boothAddress;
    }

    /**
     * The class fixes no set of allowed values for voted, so the text written by setVoted is the
     * only encoding readers can rely on.
     */
    public String getVoted() {
        return voted;
    }

    public void setVoted(String voted) {
        this.voted = voted;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getMobno2() {
        return mobno2;
    }

    public void setMobno2(String mobno2) {
        this.mobno2 = mobno2;
    }

    /**
     * neweaddress is a separate field from address; setting one never changes the other.
     */
    public String getNeweaddress() {
        return neweaddress;
    }

    public void setNeweaddress(String neweaddress) {
        this.neweaddress = neweaddress;
    }

    public String getDemands() {
        return demands;
    }

    public void setDemands(String demands) {
        this.demands = demands;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getCastName() {
        return castName;
    }

    public void setCastName(String castName) {
        this.castName = castName;
    }

    /**
     * Only the name text is kept here as a String, not a ProfesionBean, so its l- and e-prefixed
     * variants are not carried.
     */
    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getAssemblyname() {
        return assemblyname;
    }

    public void setAssemblyname(String assemblyname) {
        this.assemblyname = assemblyname;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getFlatinfo() {
        return flatinfo;
    }

    public void setFlatinfo(String flatinfo) {
        this.flatinfo = flatinfo;
    }

    public String getExtrainfo1() {
        return extrainfo1;
    }

    public void setExtrainfo1(String extrainfo1) {
        this.extrainfo1 = extrainfo1;
    }

    public String getExtrainfo2() {
        return extrainfo2;
    }

    public void setExtrainfo2(String extrainfo2) {
        this.extrainfo2 = extrainfo2;
    }

    public String getExtracheck1() {
        return extracheck1;
    }

    public void setExtracheck1(String extracheck1) {
        this.extracheck1 = extracheck1;
    }

    public String getExtracheck2() {
        return extracheck2;
    }

    public void setExtracheck2(String extracheck2) {
        this.extracheck2 = extracheck2;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getBoothid() {
        return boothid;
    }

    public void setBoothid(String boothid) {
        this.boothid = boothid;
    }

    public String getGat() {
        return gat;
    }

    public void setGat(String gat) {
        this.gat = gat;
    }
    public String getGan() {
        return gan;
    }

    public void setGan(String gan) {
        this.gan = gan;
    }

    public String geteLastName() {
        return eLastName;
    }

    public void seteLastName(String eLastName) {
        this.eLastName = eLastName;
    }

    public String geteFirstName() {
        return eFirstName;
    }

    public void seteFirstName(String eFirstName) {
        this.eFirstName = eFirstName;
    }

    public String geteMiddleName() {
        return eMiddleName;
    }

    public void seteMiddleName(String eMiddleName) {
        this.eMiddleName = eMiddleName;
    }
    public String getExtrainfo3() {
        return extrainfo3;
    }

    public void setExtrainfo3(String extrainfo3) {
        this.extrainfo3 = extrainfo3;
    }

    public String getExtrainfo4() {
        return extrainfo4;
    }

    public void setExtrainfo4(String extrainfo4) {
        this.extrainfo4 = extrainfo4;
    }

    public String getExtrainfo5() {
        return extrainfo5;
    }

    public void setExtrainfo5(String extrainfo5) {
        this.extrainfo5 = extrainfo5;
    }
}
