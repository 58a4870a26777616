/*
 * Carries one survey file's name in the public field file_name.
 */
package braralor.member45672.alldata.net;

public class SurveyFiles {
    public String file_name;
}
