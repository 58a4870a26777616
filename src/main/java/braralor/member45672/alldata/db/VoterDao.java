/*
 * Wraps one SQLite file whose tables are built from the raw schema resource the first time it is
 * opened. Each public method opens the database through the helper, runs its queries and closes it
 * before returning, so no connection stays open between calls. The language stored in the
 * "settings" preferences picks both the label column and the e_ or l_ prefix of localized columns.
 * For syncing, saveAppInfo records each part's server versions, savePartVoters replaces a part's
 * voters and copies those versions into the db_ columns, and getPartsToUpdate compares the two.
 */
package braralor.member45672.alldata.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import braralor.member45672.alldata.R;
import braralor.member45672.alldata.activation.ActivationBean;
import braralor.member45672.alldata.model.ActivationDetails;
import braralor.member45672.alldata.model.AppInfoBean;
import braralor.member45672.alldata.model.AssemblyPartBeanForUpdate;
import braralor.member45672.alldata.model.BaseVoterBean;
import braralor.member45672.alldata.model.BraralorLabels;
import braralor.member45672.alldata.model.CountByBean;
import braralor.member45672.alldata.model.PhotoDownloadBean;
import braralor.member45672.alldata.model.VoterBean;
import braralor.member45672.alldata.net.AppInfoFromServer;
import braralor.member45672.alldata.net.AssemblyPartFromServer;
import braralor.member45672.alldata.net.CustomerInfoFromServer;
import braralor.member45672.alldata.net.Labels;

/**
 * The app's SQLite database: app info, activation, labels, assembly parts and voters. English reads
 * the e_ columns, Marathi and Hindi the l_ ones.
 */
public class VoterDao {

	public static final String DATABASE_NAME = "voters.db";
	private static final int PAGE_SIZE = 100;
	/**
	 * String.format puts the prefix in at each %1$s, so every name and village column comes in the
	 * chosen language. fill reads these 16 columns by position, so their order here and in fill
	 * must match.
	 */
	private static final String VOTER_COLUMNS = "id, assembly_no, part_no, booth_no, srno, draft_srno, vcardid, "
			+ "assembly_mapping, color, dead, repeated, important, %1$slast_name, %1$sfirst_name, %1$smiddle_name, %1$svillage";

	private Context context;
	private SQLiteOpenHelper helper;

	public VoterDao(final Context context) {
		this.context = context;
		// onCreate runs only when the file does not exist yet, so edits to the schema resource do
		// not change a database already on the device.
		helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.schema), "UTF-8");
				// With the \A delimiter, next() returns the whole resource as one token. It is
				// split on semicolons, and blank pieces such as the text after the last one are
				// skipped, since execSQL runs one statement. So the schema may use semicolons only
				// between statements.
				for (String sql : scanner.useDelimiter("\\A").next().split(";")) {
					if (!sql.trim().equals(""))
						db.execSQL(sql);
				}
				scanner.close();
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public String getLanguage() {
		return context.getSharedPreferences("settings", 0).getString("language", "english");
	}

	/** The column prefix of the chosen language: e_ for English, l_ for the others. */
	public String prefix() {
		// Any value but "english", marathi and hindi included, reads the l_ columns.
		return getLanguage().equals("english") ? "e_" : "l_";
	}

	private String string(Cursor c, String column) {
		return c.getString(c.getColumnIndexOrThrow(column));
	}

	private boolean flag(Cursor c, String column) {
		return c.getInt(c.getColumnIndexOrThrow(column)) == 1;
	}

	public BraralorLabels getLabels() {
		BraralorLabels labels = new BraralorLabels();
		SQLiteDatabase db = helper.getReadableDatabase();
		// The language is appended to a column name, so it must be one that labels has a name_
		// column for. saveLabels writes english, marathi and hindi.
		Cursor c = db.rawQuery("select key, name_" + getLanguage() + " from labels", null);
		while (c.moveToNext())
			labels.put(c.getString(0), c.getString(1));
		c.close();
		db.close();
		return labels;
	}

	public void saveLabels(Labels[] labels) {
		SQLiteDatabase db = helper.getWritableDatabase();
		for (Labels label : labels) {
			ContentValues values = new ContentValues();
			values.put("key", label.key);
			values.put("name_english", label.name_english);
			values.put("name_marathi", label.name_marathi);
			values.put("name_hindi", label.name_hindi);
			// replace inserts the row, first deleting any row that breaks a unique constraint with
			// it, so a resent label can overwrite its stored names.
			db.replace("labels", null, values);
		}
		db.close();
	}

	public ActivationBean getActivationInfo() {
		ActivationBean bean = new ActivationBean();
		SQLiteDatabase db = helper.getReadableDatabase();
		// The two tables are joined with no condition, and only the first row is read, so each is
		// treated as holding a single row.
		Cursor c = db.rawQuery("select a.*, i.activation_key from activation a, app_info i", null);
		c.moveToFirst();
		bean.setActivated(flag(c, "activated"));
		bean.setActivationType(c.getInt(c.getColumnIndexOrThrow("activation_type")));
		bean.setBlocked(flag(c, "blocked"));
		String key = string(c, "activation_key");
		// A null key becomes "" so callers need no null check.
		bean.setKey(key == null ? "" : key);
		c.close();
		db.close();
		return bean;
	}

	public AppInfoBean getApplicationInformation() {
		AppInfoBean appInfo = new AppInfoBean();
		String p = prefix();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from app_info", null);
		// Only the first row is read. saveAppInfo updates every row, so the table is kept as one
		// row.
		c.moveToFirst();
		appInfo.setAppId(string(c, "app_id"));
		appInfo.setElectiontype(c.getInt(c.getColumnIndexOrThrow("electiontype")));
		appInfo.setElectionid(c.getInt(c.getColumnIndexOrThrow("electionid")));
		appInfo.setBrandname(string(c, "brandname"));
		appInfo.setMarketedBy(string(c, "marketed_by"));
		appInfo.setPrabhagno(string(c, "prabhagno"));
		appInfo.setElectionname(string(c, p + "electionname"));
		appInfo.setMember1name(string(c, p + "name"));
		appInfo.setSymbol(string(c, p + "symbol"));
		appInfo.setPartyName(string(c, p + "partyname"));
		appInfo.setMessageStart(string(c, p + "messagestart"));
		appInfo.setMessageEnd(string(c, p + "messageend"));
		appInfo.setElectionIdentifier(string(c, "election_identifier"));
		appInfo.setDataServerUrl(string(c, "data_server_url"));
		appInfo.setPhotoServerUrl(string(c, "photo_server_url"));
		appInfo.setSurveyServerUrl(string(c, "survey_server_url"));
		appInfo.setContactno(string(c, "contactno"));
		appInfo.setActivationKey(string(c, "activation_key"));
		appInfo.setActivationKeyDesktop(string(c, "activation_key_desktop"));
		appInfo.setMiddleNameSeperator(string(c, "middle_name_seperator"));
		appInfo.setSurvey(flag(c, "survey"));
		appInfo.setPhotoAllowed(flag(c, "photo_allowed"));
		appInfo.setSecureDownload(flag(c, "secure_download"));
		appInfo.setBluetoothPrint(flag(c, "bluetooth_print"));
		appInfo.setSurnameAvailable(flag(c, "surname_available"));
		appInfo.setSpecialSearch(flag(c, "special_search"));
		c.close();
		db.close();
		return appInfo;
	}

	// A text the server leaves out keeps the value stored before it.
	private void put(ContentValues values, String column, String value) {
		if (value != null)
			values.put(column, value);
	}

	public void saveAppInfo(AppInfoFromServer info) {
		CustomerInfoFromServer ci = info.customer_info;
		ContentValues v = new ContentValues();
		put(v, "app_id", ci.app_id);
		// Numbers and flags go in without put's null check, so unlike the texts they always
		// overwrite.
		v.put("electiontype", ci.election_type);
		// brandname is also filled from marketed_by, so the brand that MainActivity matches comes
		// from that server field.
		put(v, "brandname", ci.marketed_by);
		put(v, "marketed_by", ci.marketed_by);
		put(v, "prabhagno", ci.prabhagno);
		put(v, "e_electionname", ci.e_electionname);
		put(v, "l_electionname", ci.l_electionname);
		put(v, "e_name", ci.e_name);
		put(v, "l_name", ci.l_name);
		put(v, "e_symbol", ci.e_symbol);
		put(v, "l_symbol", ci.l_symbol);
		put(v, "e_partyname", ci.e_partyname);
		put(v, "l_partyname", ci.l_partyname);
		put(v, "e_messagestart", ci.e_messagestart);
		put(v, "l_messagestart", ci.l_messagestart);
		put(v, "e_messageend", ci.e_messageend);
		put(v, "l_messageend", ci.l_messageend);
		put(v, "election_identifier", ci.election_identifier);
		put(v, "data_server_url", ci.data_server_url);
		put(v, "photo_server_url", ci.photo_server_url);
		put(v, "survey_server_url", ci.survey_server_url);
		put(v, "contactno", ci.contactno);
		put(v, "activation_key", ci.activationkey_mobile);
		put(v, "activation_key_desktop", ci.activationkey_desktop);
		put(v, "middle_name_seperator", ci.middle_name_seperator);
		v.put("survey", ci.is_survey);
		v.put("photo_allowed", ci.is_photo_allowed);
		v.put("secure_download", ci.is_secure_download);
		v.put("bluetooth_print", ci.is_bluetooth_printer);
		v.put("surname_available", ci.is_surname_available);
		v.put("special_search", ci.is_special_search);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		// A null where clause updates every row of app_info, and of activation below.
		db.update("app_info", v, null, null);
		ContentValues activation = new ContentValues();
		activation.put("blocked", ci.is_blocked);
		db.update("activation", activation, null, null);
		if (info.assemblly_parts != null) {
			for (AssemblyPartFromServer part : info.assemblly_parts) {
				// The CONFLICT_IGNORE insert creates the part row with only its keys if it is new
				// and does nothing if it exists. The update after it then sets the texts and
				// server versions in either case, leaving db_ versions alone. A part at
				// db_dataversion 2 that gets server_dataversion 3 here is listed by
				// getPartsToUpdate until savePartVoters copies the 3 across.
				ContentValues p = partKey(part.assembly_no, part.part_no);
				db.insertWithOnConflict("assembly_parts", null, p, SQLiteDatabase.CONFLICT_IGNORE);
				put(p, "e_assembly_name", part.e_assembly_name);
				put(p, "l_assembly_name", part.l_assembly_name);
				put(p, "e_village", part.e_village);
				put(p, "l_village", part.l_village);
				put(p, "e_list_description", part.e_list_description);
				put(p, "l_list_description", part.l_list_description);
				put(p, "date_published", part.date_published);
				p.put("server_dataversion", part.dataversion);
				p.put("server_idversion", part.idversion);
				p.put("photoversion", part.photoversion);
				db.update("assembly_parts", p, "assembly_no=? and part_no=?", partArgs(part.assembly_no, part.part_no));
			}
		}
		// endTransaction commits only after this call. Otherwise it rolls back every update above.
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	private ContentValues partKey(int assemblyNo, int partNo) {
		ContentValues values = new ContentValues();
		values.put("assembly_no", assemblyNo);
		values.put("part_no", partNo);
		return values;
	}

	private String[] partArgs(int assemblyNo, int partNo) {
		return new String[] { String.valueOf(assemblyNo), String.valueOf(partNo) };
	}

	public void activateApp(String imei, String userName, String contactNo, String emailId, String candidateName) {
		ContentValues values = new ContentValues();
		// updated 0 marks the details as not yet sent. activationDetailsSent sets it to 1, and
		// getActivationDetails returns it as its first value.
		values.put("activated", 1);
		values.put("device_id", imei);
		values.put("user_name", userName);
		values.put("contact_no", contactNo);
		values.put("email_id", emailId);
		values.put("candidate_name", candidateName);
		values.put("updated", 0);
		updateActivation(values);
	}

	public ActivationDetails getActivationDetails() {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from activation", null);
		c.moveToFirst();
		ActivationDetails details = new ActivationDetails(flag(c, "updated"), string(c, "device_id"),
				string(c, "user_name"), string(c, "email_id"), string(c, "contact_no"), string(c, "candidate_name"));
		c.close();
		db.close();
		return details;
	}

	public void activationDetailsSent() {
		ContentValues values = new ContentValues();
		values.put("updated", 1);
		updateActivation(values);
	}

	public void reactivate() {
		ContentValues values = new ContentValues();
		values.put("activated", 0);
		updateActivation(values);
	}

	private void updateActivation(ContentValues values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.update("activation", values, null, null);
		db.close();
	}

	/**
	 * Each value of the column with its voter count, by value when orderBy, else in the order of the
	 * roll (part, then serial number) where it first stands.
	 */
	public ArrayList<CountByBean> getCountBy(String column, boolean orderBy) {
		ArrayList<CountByBean> list = new ArrayList<CountByBean>();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select " + column + ", count(*), min(assembly_no) from voters group by " + column
				+ " order by " + (orderBy ? column : "min(part_no * 100000 + srno)"), null);
		while (c.moveToNext()) {
			CountByBean bean = new CountByBean();
			bean.setValue(c.getString(0));
			bean.setDisplayValue(c.getString(0));
			bean.setVoterCount(c.getInt(1));
			bean.setAssemblyno(c.getString(2));
			list.add(bean);
		}
		c.close();
		db.close();
		return list;
	}

	private String voterWhere(String constraint) {
		// Matches the English or the local full name, joined as last, first, middle with spaces. A
		// null part makes that language's whole name null, and then it does not match. The
		// constraint is raw SQL that must continue the where clause, for example " and part_no=3".
		return " from voters where (e_last_name||' '||e_first_name||' '||e_middle_name like ? or "
				+ "l_last_name||' '||l_first_name||' '||l_middle_name like ?) " + (constraint == null ? "" : constraint);
	}

	private String[] nameArgs(String text, boolean specialSearch) {
		// Text "pat" gives "pat%", which matches names starting with it. With specialSearch it
		// gives "%pat%", which matches it anywhere. A % or _ in the text also acts as a wildcard.
		String like = (specialSearch ? "%" : "") + text + "%";
		return new String[] { like, like };
	}

	private void fill(BaseVoterBean voter, Cursor c) {
		voter.setId(c.getString(0));
		voter.setAssemblyno(c.getString(1));
		voter.setPartNo(c.getString(2));
		voter.setBoothno(c.getString(3));
		voter.setSrno(c.getString(4));
		voter.setDraft_srno(c.getString(5));
		voter.setVcardid(c.getString(6));
		voter.setAssemblyMapping(c.getString(7));
		voter.setColor(c.getString(8));
		voter.setDead(c.getString(9));
		voter.setRepeated(c.getString(10));
		voter.setImportant(c.getString(11));
		voter.setLastName(c.getString(12));
		voter.setFirstName(c.getString(13));
		voter.setMiddleName(c.getString(14));
		voter.setVillage(c.getString(15));
	}

	/**
	 * A page of 100 voters whose full name starts with text (holds it, with specialSearch), with the
	 * constraint appended as given.
	 */
	public ArrayList<BaseVoterBean> getVoters(String page, String text, String constraint, boolean specialSearch,
			boolean alphabetical) {
		ArrayList<BaseVoterBean> voters = new ArrayList<BaseVoterBean>();
		String p = prefix();
		String order = alphabetical ? p + "last_name, " + p + "first_name, " + p + "middle_name" : "part_no, srno";
		SQLiteDatabase db = helper.getReadableDatabase();
		// page is 1-based: "1" gives offset 0 and "3" gives offset 200. A non-numeric page throws
		// NumberFormatException.
		Cursor c = db.rawQuery("select " + String.format(VOTER_COLUMNS, p) + voterWhere(constraint) + " order by "
				+ order + " limit " + PAGE_SIZE + " offset " + (Integer.parseInt(page) - 1) * PAGE_SIZE,
				nameArgs(text, specialSearch));
		while (c.moveToNext()) {
			BaseVoterBean voter = new BaseVoterBean();
			fill(voter, c);
			voters.add(voter);
		}
		c.close();
		db.close();
		return voters;
	}

	public int getTotalVoters(String page, String text, String constraint, boolean specialSearch) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// page is not used. The count has the same where clause and arguments as getVoters, so it
		// covers every page.
		Cursor c = db.rawQuery("select count(*)" + voterWhere(constraint), nameArgs(text, specialSearch));
		c.moveToFirst();
		int total = c.getInt(0);
		c.close();
		db.close();
		return total;
	}

	public VoterBean getVoter(String id) {
		String p = prefix();
		SQLiteDatabase db = helper.getReadableDatabase();
		// The first 16 columns follow VOTER_COLUMNS so fill can read them. The English names come
		// again at 16 to 18 whatever the language is chosen, and the rest sit at fixed indexes 19
		// to 29, which the setters below must follow.
		Cursor c = db.rawQuery("select " + String.format(VOTER_COLUMNS, p) + ", e_last_name, e_first_name, "
				+ "e_middle_name, age, sex, house_no, " + p + "address, " + p + "boothaddress, mobile_no1, mobile_no2, "
				+ p + "cast_name, " + p + "profession_name, " + p + "newaddress, society from voters where id=?",
				new String[] { id });
		VoterBean voter = null;
		// Stays null when no voter has the id.
		if (c.moveToFirst()) {
			voter = new VoterBean();
			fill(voter, c);
			voter.seteLastName(c.getString(16));
			voter.seteFirstName(c.getString(17));
			voter.seteMiddleName(c.getString(18));
			voter.setAge(c.getString(19));
			voter.setSex(c.getString(20));
			voter.setHouseNo(c.getString(21));
			voter.setAddress(c.getString(22));
			voter.setBoothAddress(c.getString(23));
			voter.setMobno1(c.getString(24));
			voter.setMobno2(c.getString(25));
			voter.setCastName(c.getString(26));
			voter.setProfessionName(c.getString(27));
			voter.setNeweaddress(c.getString(28));
			voter.setSociety(c.getString(29));
		}
		c.close();
		db.close();
		return voter;
	}

	/**
	 * Saves one of a voter's marks: color, dead or important.
	 */
	public void setVoterMark(String id, String column, String value) {
		ContentValues values = new ContentValues();
		// column is used as the column name as given.
		values.put(column, value);
		updateVoter(id, values);
	}

	public void saveSurvey(String id, String mobileNo1, String mobileNo2, String castName, String professionName,
			String newAddress, String society) {
		String p = prefix();
		ContentValues values = new ContentValues();
		values.put("mobile_no1", mobileNo1);
		values.put("mobile_no2", mobileNo2);
		// The localized survey fields go only to the current language's columns, and the other
		// language's values stay as they were.
		values.put(p + "cast_name", castName);
		values.put(p + "profession_name", professionName);
		values.put(p + "newaddress", newAddress);
		values.put("society", society);
		updateVoter(id, values);
	}

	private void updateVoter(String id, ContentValues values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.update("voters", values, "id=?", new String[] { id });
		db.close();
	}

	/**
	 * Replaces the voters of one part with those from the server and records the part's server
	 * versions as the database's. Returns how many were saved.
	 */
	public int savePartVoters(int assemblyNo, int partNo, List<Map<String, String>> voters) {
		String[] args = partArgs(assemblyNo, partNo);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		// The delete, the inserts and the version copy all commit together at
		// setTransactionSuccessful.
		db.delete("voters", "assembly_no=? and part_no=?", args);
		for (Map<String, String> voter : voters) {
			// Each row starts from the part's keys and takes every non-null field of the map. A
			// map key that is not a voters column makes insertOrThrow throw.
			ContentValues values = partKey(assemblyNo, partNo);
			for (Map.Entry<String, String> field : voter.entrySet())
				put(values, field.getKey(), field.getValue());
			db.insertOrThrow("voters", null, values);
		}
		// Makes sure the part row exists, so the version copy has a row to update. Once
		// db_dataversion equals server_dataversion, getPartsToUpdate stops listing the part.
		db.insertWithOnConflict("assembly_parts", null, partKey(assemblyNo, partNo), SQLiteDatabase.CONFLICT_IGNORE);
		db.execSQL("update assembly_parts set db_dataversion=server_dataversion, db_idversion=server_idversion "
				+ "where assembly_no=? and part_no=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		// Counts the maps passed in, which equals the rows inserted, because a failed insert
		// throws instead of returning.
		return voters.size();
	}

	public ArrayList<AssemblyPartBeanForUpdate> getPartsToUpdate() {
		ArrayList<AssemblyPartBeanForUpdate> parts = new ArrayList<AssemblyPartBeanForUpdate>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Lists the parts whose server data version is ahead of the stored one, in assembly then
		// part order. A NULL in either version makes the comparison NULL, so such a row is not
		// listed.
		Cursor c = db.rawQuery("select * from assembly_parts where server_dataversion > db_dataversion "
				+ "order by assembly_no, part_no", null);
		while (c.moveToNext()) {
			AssemblyPartBeanForUpdate part = new AssemblyPartBeanForUpdate();
			part.setAssemblyno(c.getInt(c.getColumnIndexOrThrow("assembly_no")));
			part.setPartno(c.getInt(c.getColumnIndexOrThrow("part_no")));
			part.setAssemblyName(string(c, "e_assembly_name"));
			part.setDbDataversion(c.getInt(c.getColumnIndexOrThrow("db_dataversion")));
			part.setServerDataversion(c.getInt(c.getColumnIndexOrThrow("server_dataversion")));
			parts.add(part);
		}
		c.close();
		db.close();
		return parts;
	}

	public ArrayList<PhotoDownloadBean> getPhotosToDownload() {
		ArrayList<PhotoDownloadBean> photos = new ArrayList<PhotoDownloadBean>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Lists every voter in the database, in part then serial order, with the fields photo
		// downloads use.
		Cursor c = db.rawQuery("select assembly_no, part_no, booth_no, srno, vcardid, assembly_mapping from voters "
				+ "order by part_no, srno", null);
		while (c.moveToNext()) {
			PhotoDownloadBean photo = new PhotoDownloadBean();
			photo.setAssemblyNo(c.getInt(0));
			photo.setPartNo(c.getInt(1));
			photo.setBoothno(c.getInt(2));
			photo.setSrno(c.getInt(3));
			photo.setVcardid(c.getString(4));
			photo.setAssemblyMapping(c.getString(5));
			photos.add(photo);
		}
		c.close();
		db.close();
		return photos;
	}
}
