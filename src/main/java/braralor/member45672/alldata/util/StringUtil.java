/*
 * Expands a comma-separated list of numbers and inclusive ranges. One method returns integers and
 * the other returns a comma string. For example, "1,3-5" gives [1,3,4,5] or "1,3,4,5".
 */
package braralor.member45672.alldata.util;

import java.util.ArrayList;

public class StringUtil {

	public static ArrayList<Integer> GetPartsListFromPartsString(
			String partsString) {
		ArrayList<Integer> finalpartsList = new ArrayList<Integer>();

		// A part that fails to parse stops the loop, and the numbers gathered so far are returned,
		// so "2,x,4" gives [2].
		String[] parts = partsString.split(",");
		try {
			for (String part : parts) {
				if (part.contains("-")) {
					// Expand a range such as "3-7" into each number
					String[] partarr = part.split("-");
					int min = Integer.parseInt(partarr[0]);
					int max = Integer.parseInt(partarr[1]);
					// When min is greater than max, nothing is added, so "7-3" contributes no
					// numbers.
					for (int i = min; i <= max; i++) {
						finalpartsList.add(i);
					}
				} else {
					finalpartsList.add(Integer.parseInt(part));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return finalpartsList;
	}

	public static String GetCommaPartsStringFromPartsString(String partsString) {

		String[] parts = partsString.split(",");
		String newPartString = "";
		try {

			for (String part : parts) {
				if (part.contains("-")) {
					// Expand a range such as "3-7" into each number
					String[] partarr = part.split("-");
					int min = Integer.parseInt(partarr[0]);
					int max = Integer.parseInt(partarr[1]);
					for (int i = min; i <= max; i++) {
						// The empty check keeps a leading comma out of the result.
						if (newPartString.trim().equals("")) {
							newPartString = "" + i;
						} else {
							newPartString = newPartString + "," + i;
						}
					}
				} else {

					// A part without "-" is copied as written and is not parsed, so it keeps any
					// spaces and is not checked as a number.
					if (newPartString.trim().equals("")) {
						newPartString = part;
					} else {
						newPartString = newPartString + "," + part;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newPartString;
	}
}
