package braralor.member45672.alldata.data;

import java.util.ArrayList;

import braralor.member45672.alldata.model.AssemblyPartBeanForUpdate;
import braralor.member45672.alldata.net.AppInfoFromServer;

/**
 * Update list: downloads, as the download list does, only the parts whose data version on the
 * server is newer than the database's.
 */
public class UpdateMasterDataActivityOnline extends MasterDataImportActivityOnline {

	@Override
	protected String getTitleKey() {
		return "update_list";
	}

	@Override
	protected ArrayList<AssemblyPartBeanForUpdate> getParts(AppInfoFromServer info) {
		return voterDao.getPartsToUpdate();
	}
}
