/*
 * Holds one text line and its language, plus a parts list that stays null until setLineParts is
 * called, since the constructor sets only line and language.
 */
package braralor.member45672.alldata.searchvoter;

import java.util.ArrayList;

public class Line {
	
	public String line;
	public ArrayList<String> lineParts;
	public String language;

	public Line(String line, String language) {
		this.line = line;
		this.language=language;
	}
	public String getLine() {
		return line;
	}
	public void setLine(String line) {
		this.line = line;
	}
	
	public ArrayList<String> getLineParts() {
		return lineParts;
	}
	public void setLineParts(ArrayList<String> lineParts) {
		this.lineParts = lineParts;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}

}
