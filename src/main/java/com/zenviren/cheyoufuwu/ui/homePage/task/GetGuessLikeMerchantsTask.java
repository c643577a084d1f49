/*
 * Fetches the merchant list returned by getGuessLikeMerchants, stores each merchant and its
 * services in the local database, and hands the reply to a UITaskCallBack. The reply reaches
 * onPostExecute only with status OK and a non-empty list. A null or empty list becomes the
 * no-more-data string, and a failed status becomes the server's errorMsg, both through
 * onExecuteError. Nothing is read back from the database.
 */
package com.zenviren.cheyoufuwu.ui.homePage.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.DbUtils;

import java.util.List;

public class GetGuessLikeMerchantsTask extends BaseUITask<Void, Void, ReturnMes<List<Merchant>>> {
	public GetGuessLikeMerchantsTask(Context context, UITaskCallBack<ReturnMes<List<Merchant>>> taskCallBack) {
		super(context, taskCallBack, false);
	}

	@Override
	protected void fromDBDataSuccess(ReturnMes<List<Merchant>> listReturnMes) {

	}

	@Override
	protected void fromNetWorkDataSuccess(ReturnMes<List<Merchant>> listReturnMes) {
		if (listReturnMes.status.equals("OK")) {
			// An OK reply with no merchants is treated as an error, not as an empty result, so
			// onPostExecute never receives an empty list.
			if (listReturnMes.object != null && !listReturnMes.object.isEmpty()) {
				mTaskCallBack.onPostExecute(listReturnMes);
			} else {
				this.fromNetWorkDataError(this.mContext.getString(R.string.no_more_date));
			}
		} else {
			String errorMes = listReturnMes.errorInfo.errorMsg;
			this.fromNetWorkDataError(errorMes);
		}
	}

	@Override
	protected void fromDBDataError(String errorMes) {

	}

	@Override
	protected void fromNetWorkDataError(String errorMes) {
		this.mTaskCallBack.onExecuteError(errorMes);
	}

	@Override
	protected ReturnMes<List<Merchant>> getDataFromNetwork() throws Exception {
		ReturnMes<List<Merchant>> result = AppServerFactory.getFactory().getCarBusinessOperation().getGuessLikeMerchants();
		List<Merchant> merchants = result.object;
		// Merchants are stored whatever the reply's status, as long as checkObjectList accepts the
		// list. Storing finishes before the reply is returned.
		if(ObjectUtil.checkObjectList(merchants)) {
			DbUtils dbUtils = DatabaseManager.getInstance().getDb();
			// Turns on transactions for the DbUtils object from DatabaseManager, and the setting
			// stays on that object after this task.
			dbUtils.configAllowTransaction(true);
			for (Merchant merchant : merchants) {
				dbUtils.saveOrUpdate(merchant);
				if (merchant.getMerchandises() != null && !merchant.getMerchandises().isEmpty()) {
					for (Service service : merchant.getMerchandises()) {
						// mid must be set before saveOrUpdate so the saved service row is linked
						// to its merchant; a service stored before is replaced, not added again.
						service.mid = merchant.merchantId;
						dbUtils.saveOrUpdate(service);
					}
				}
			}
		}
		return result;
	}

	@Override
	protected ReturnMes<List<Merchant>> getDataFromDB() throws Exception {
		return null;
	}
}
