/*
 * Wraps the merchant and service endpoints of the car-business API and reads cached merchants and
 * services from the local xUtils database. Each network method builds a proxy from the inherited
 * adapter, makes one call and maps the response into a ReturnMes. The result is ERROR with the
 * server's code when success is false, the JSON error when the payload is missing, and OK
 * otherwise. List methods add a fourth case: an empty list is reported as OK with the empty-data
 * errorInfo. Overloads that take a BaseCallBack hand it to the interface and return nothing.
 */
package com.zenviren.cheyoufuwu.network.operation;

import com.zenviren.SettingFactory;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.model.iinterface.IMerchant;
import com.zenviren.cheyoufuwu.model.imp.Appointment;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.entity.MerchantCollectInfo;
import com.zenviren.cheyoufuwu.network.entity.MerchantCollectResult;
import com.zenviren.cheyoufuwu.network.entity.MerchantListResult;
import com.zenviren.cheyoufuwu.network.entity.MerchantResult;
import com.zenviren.cheyoufuwu.network.entity.ServiceListResult;
import com.zenviren.cheyoufuwu.network.entity.ServiceResult;
import com.zenviren.cheyoufuwu.network.iOperation.ICarBusinessOperation;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CarBusinessOperation extends BaseOperation {

    /**
     * A new proxy is created on every call; the adapter underneath is shared by this instance.
     */
    private ICarBusinessOperation getOperation() {
        return getAdapter().create(ICarBusinessOperation.class);
    }

    /**
     * All ten filters are passed on unchanged and in the same order. For example, success true
     * with 12 merchants gives status OK and a new list holding those 12. Success true with a null
     * merchantList gives the JSON error. The response must not be null, since success is read
     * directly.
     */
    public ReturnMes<List<Merchant>> getMerchants(long cityID, double latitude, double longitude,
                                                  String type, String keyword, String region, int radius, int sort, int limit, int index) {
        MerchantListResult result = getOperation().getMerchants(cityID, latitude, longitude, type, keyword, region, radius, sort, limit, index);
        ReturnMes<List<Merchant>> returnMes = new ReturnMes<>();
        // A fresh list is returned instead of the response's own list, so callers may change it
        // freely.
        List<Merchant> iMerchants = new ArrayList<>();
        if (result.success) {
            List<Merchant> merchants = result.merchantList;
            if (merchants != null) {
                if (merchants.isEmpty()) {
                    getEmptyDataErrorReturnMes(returnMes);
                } else {
                    iMerchants.addAll(merchants);
                    returnMes.status = "OK";
                    returnMes.object = iMerchants;
                }

            } else {
                getJsonErrorReturnMes(returnMes);
            }
        } else {
            // Copies errorCode and message from the response itself into the ErrorInfo.
            getErrorReturnMes(returnMes, result);
        }

        return returnMes;
    }

    public void searchMerchant(String keyword, int index, int limit, BaseCallBack<MerchantListResult> callBack) {
        // Latitude and longitude come from the stored current position at call time, not from the
        // caller.
        double latitude = SettingFactory.getInstance().getCurrentLatitude();
        double longitude = SettingFactory.getInstance().getCurrentLongitude();
        getOperation().searchMerchant(keyword, latitude, longitude, index, limit, callBack);
    }

    /**
     * Same location rule as searchMerchant, but the callback receives a service list.
     */
    public void searchMerchandise(String keyword, int index, int limit, BaseCallBack<ServiceListResult> callBack) {
        double latitude = SettingFactory.getInstance().getCurrentLatitude();
        double longitude = SettingFactory.getInstance().getCurrentLongitude();
        getOperation().searchMerchandise(keyword, latitude, longitude, index, limit, callBack);
    }

    /**
     * On success the server's message is passed along as well, so the caller can show it. The
     * collect value is sent as given.
     */
    public ReturnMes<MerchantCollectInfo> collectMerchant(long merchantid, int collect) throws JSONException {
        MerchantCollectResult result = getOperation().collectMerchant(merchantid, collect);
        ReturnMes<MerchantCollectInfo> returnMes = new ReturnMes<>();
        if (result.success) {
            returnMes.status = "OK";
            returnMes.object = result.info;
            returnMes.message = result.message;
        } else {
            getErrorReturnMes(returnMes, result);
        }

        return returnMes;
    }


    /**
     * Object is true only on success. On failure it is left unset and errorInfo carries the
     * reason.
     */
    public ReturnMes<Boolean> colletMerchandise(long merchantdiseID, int collect) throws JSONException {
        BaseResult result = getOperation().collectMerchantdise(merchantdiseID, collect);
        ReturnMes<Boolean> returnMes = new ReturnMes<>();
        if (result.success) {
            returnMes.status = "OK";
            returnMes.object = result.success;
        } else {
            getErrorReturnMes(returnMes, result);
        }

        return returnMes;
    }

    /**
     * The Appointment response carries both the success flag and the nested appointment. If
     * success is true but the nested value is null, the JSON error is returned.
     */
    public ReturnMes<IApporintment> appointment(long serviceid) {
        Appointment result = getOperation().appointment(serviceid);
        ReturnMes<IApporintment> returnMes = new ReturnMes<>();
        if (result.success) {
            IApporintment apporintment = result.result;
            if (apporintment != null) {
                returnMes.status = "OK";
                returnMes.object = apporintment;
            } else {
                getJsonErrorReturnMes(returnMes);
            }
        } else {
            getErrorReturnMes(returnMes, result);
        }
        return returnMes;
    }

    /**
     * Single-object form of the list pattern. There is no empty case, only OK, the JSON error or
     * the server error.
     */
    public ReturnMes<Service> getServiceDetail(long serviceid) {
        ServiceResult result = getOperation().getServiceDetail(serviceid);
        ReturnMes<Service> returnMes = new ReturnMes<>();
        if (result.success) {
            Service service = result.service;
            if (service != null) {
                returnMes.status = "OK";
                returnMes.object = service;
            } else {
                getJsonErrorReturnMes(returnMes);
            }
        } else {
            getErrorReturnMes(returnMes, result);
        }
        return returnMes;
    }

    public void getServiceDetail(long serviceid, BaseCallBack<ServiceResult> callBack) {
        getOperation().getServiceDetail(serviceid, callBack);
    }

    /**
     * Same three outcomes as getServiceDetail, applied to a merchant.
     */
    public ReturnMes<Merchant> getMerchantDetail(long merchantid) {
        MerchantResult result = getOperation().getMerchantDetail(merchantid);
        ReturnMes<Merchant> returnMes = new ReturnMes<>();
        if (result.success) {
            Merchant merchant = result.merchant;
            if (merchant != null) {
                returnMes.status = "OK";
                returnMes.object = merchant;
            } else {
                getJsonErrorReturnMes(returnMes);
            }
        } else {
            getErrorReturnMes(returnMes, result);
        }

        return returnMes;
    }

    public void getMerchantDetail(long merchantId, BaseCallBack<MerchantResult> callBack) {
        getOperation().getMerchantDetail(merchantId, callBack);
    }

    /**
     * index and limit reach the interface as limit, index, the reverse of this method's parameter
     * order.
     */
    public ReturnMes<List<Service>> getMoreMerchandise(long merchantid, int index, int limit) {
        ServiceListResult result = getOperation().getMoreMerchandise(merchantid, limit, index);
        ReturnMes<List<Service>> returnMes = new ReturnMes<>();
        List<Service> iServices = new ArrayList<>();
        if (result.success) {
            List<Service> services = result.serviceList;
            if (services != null) {
                if (services.isEmpty()) {
                    getEmptyDataErrorReturnMes(returnMes);
                } else {
                    iServices.addAll(services);
                    returnMes.status = "OK";
                    returnMes.object = iServices;
                }
            } else {
                getJsonErrorReturnMes(returnMes);
            }
        } else {
            getErrorReturnMes(returnMes, result);
        }
        return returnMes;
    }

    /**
     * Same mapping as getMerchants with the empty check inverted, and no filter parameters.
     */
    public ReturnMes<List<Merchant>> getGuessLikeMerchants() {
        MerchantListResult result = getOperation().getGuessLikeMerchants();
        ReturnMes<List<Merchant>> returnMes = new ReturnMes<>();
        List<Merchant> iMerchants = new ArrayList<>();
        if (result.success) {
            List<Merchant> merchants = result.merchantList;
            if (merchants != null) {
                if (!merchants.isEmpty()) {
                    iMerchants.addAll(merchants);
                    returnMes.status = "OK";
                    returnMes.object = iMerchants;
                } else {
                    getEmptyDataErrorReturnMes(returnMes);
                }
            } else {
                getJsonErrorReturnMes(returnMes);
            }
        } else {
            getErrorReturnMes(returnMes, result);
        }
        return returnMes;
    }

    /**
     * Unlike the search methods, which read the stored position, the caller supplies the
     * coordinates here.
     */
    public ReturnMes<List<Merchant>> getNearByMerchants(double latitude, double longitude) {
        MerchantListResult result = getOperation().getNearByMerchants(latitude, longitude);
        ReturnMes<List<Merchant>> returnMes = new ReturnMes<>();
        List<Merchant> iMerchants = new ArrayList<>();
        if (result.success) {
            iMerchants = new ArrayList<>();
            List<Merchant> merchants = result.merchantList;
            if (merchants != null) {
                if (merchants.isEmpty()) {
                    getEmptyDataErrorReturnMes(returnMes);
                } else {
                    iMerchants.addAll(merchants);
                    returnMes.status = "OK";
                    returnMes.object = iMerchants;
                }
            } else {
                getJsonErrorReturnMes(returnMes);
            }
        } else {
            getErrorReturnMes(returnMes, result);
        }
        return returnMes;
    }


    //=========database===============================

    public List<Service> getGuessLikeFromDB() throws DbException {
        DbUtils db = DatabaseManager.getInstance().getDb();
        List<Service> merchandises = new ArrayList<>();
        // limit(5) caps the result at five rows. No ordering is given, so which five come back
        // depends on the database.
        List<Service> storedServices = db.findAll(Selector.from(Service.class).limit(5));
        merchandises.addAll(storedServices);
        return merchandises;
    }

    /**
     * index is a row offset, not a page number: index 40 returns rows 41 to 60 of the stored
     * merchants, or fewer near the end.
     */
    public List<Merchant> getWashCarBusinessMerchantsFromDB(int index) throws DbException {
        DbUtils db = DatabaseManager.getInstance().getDb();
        List<Merchant> merchants = new ArrayList<>();
        List<Merchant> storedMerchants = db.findAll(Selector.from(Merchant.class).limit(20).offset(index));
        //利用addAll把list添加进去

        merchants.addAll(storedMerchants);
        return merchants;
    }

    public void saveMerchantsInDB(List<IMerchant> iMerchants) throws DbException {
        DatabaseManager.getInstance().getDb();

        Merchant merchant;
        for (int i = 0; i < iMerchants.size(); i++) {
            merchant = (Merchant)iMerchants.get(i);
        }
    }
}
