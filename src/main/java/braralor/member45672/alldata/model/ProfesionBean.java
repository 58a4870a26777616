/*
 * Holds one profession's name in three String variants, professionName and its l- and e-prefixed
 * forms, with plain getters and setters.
 */
package braralor.member45672.alldata.model;

public class ProfesionBean {

    private String professionName;
    private String lProfessionName;
    private String eProfessionName;

    /**
     * Only professionName is returned, so anything that calls toString, such as string
     * concatenation, sees that value alone and gets null when it is unset.
     */
    @Override
    public String toString() {
        return professionName;
    }

    public String getProfessionName() {
        return professionName;
    }
    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getlProfessionName() {
        return lProfessionName;
    }
    public void setlProfessionName(String lProfessionName) {
        this.lProfessionName = lProfessionName;
    }

    public String geteProfessionName() {
        return eProfessionName;
    }
    public void seteProfessionName(String eProfessionName) {
        this.eProfessionName = eProfessionName;
    }
}
