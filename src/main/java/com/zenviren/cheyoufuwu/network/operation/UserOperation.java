/*
 * Wraps the remote user calls declared by IUserOperation: registration, login, SMS verification,
 * password changes, logout, profile lookup, and paged lists of consumption volumes, orders,
 * packages, and integral and gold operation records. Each call first obtains an IUserOperation
 * from the adapter inherited from BaseOperation. Synchronous methods block for the response and
 * translate it into a ReturnMes, with status "OK" and the payload on success, or one of the
 * inherited error helpers otherwise. Asynchronous overloads return nothing and pass the caller's
 * BaseCallBack straight through, so the raw result reaches the callback without that translation.
 */
package com.zenviren.cheyoufuwu.network.operation;

import com.zenviren.cheyoufuwu.model.iinterface.IGoldOperationDetail;
import com.zenviren.cheyoufuwu.model.iinterface.IIntegralOperationDetail;
import com.zenviren.cheyoufuwu.model.iinterface.IOrder;
import com.zenviren.cheyoufuwu.model.iinterface.IPackage;
import com.zenviren.cheyoufuwu.model.imp.ComsuptVolume;
import com.zenviren.cheyoufuwu.model.imp.GoldOperationDetail;
import com.zenviren.cheyoufuwu.model.imp.IntegralOperationDetail;
import com.zenviren.cheyoufuwu.model.imp.Order;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.entity.ComsuptVolumeListResult;
import com.zenviren.cheyoufuwu.network.entity.GoldOperationListResult;
import com.zenviren.cheyoufuwu.network.entity.IntegralOperationListResult;
import com.zenviren.cheyoufuwu.network.entity.OrderList;
import com.zenviren.cheyoufuwu.network.entity.PackageListResult;
import com.zenviren.cheyoufuwu.network.entity.UserResult;
import com.zenviren.cheyoufuwu.network.iOperation.IUserOperation;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class UserOperation extends BaseOperation {

    /**
     * A new IUserOperation is created from getAdapter() on every call and is never cached, so each
     * public method uses whatever adapter BaseOperation supplies at that moment.
     */
    private IUserOperation getOperation(){
        return getAdapter().create(IUserOperation.class);
    }

    /**
     * Blocking registration with three outcomes: success with a user sets status "OK" and the user
     * as object, success without a user goes to the JSON error helper, and a server failure is
     * passed with its result to getErrorReturnMes so the reply's details can fill the message.
     */
    public ReturnMes<User> regist(String nickname,String password,long userid) throws JSONException {
        UserResult result = getOperation().regist(nickname, password, userid);
        ReturnMes<User> returnMes=new ReturnMes<>();
        if(result.success)
        {
            User entity = result.user;
            if(entity!=null)
            {
                returnMes.status="OK";
                returnMes.object=entity;
            }else{
                // A success flag with no user body is treated as a malformed response, not as
                // success, so callers never get "OK" with a null object.
                getJsonErrorReturnMes(returnMes);
            }
        }else{
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }


    /**
     * Asynchronous registration takes the user id as a String plus a phone number, unlike the
     * blocking overload's long id; the callback receives the raw UserResult.
     */
    public void regist(String nickname, String password, String userid, String phone, BaseCallBack<UserResult> baseCallBack) {
        getOperation().regist(nickname, password, userid, phone, baseCallBack);
    }

    /**
     * Blocking login by phone number and password, with the same three-way outcome as regist.
     */
    public ReturnMes<User> login(String phoneNumber,String password){
        UserResult result = getOperation().login(phoneNumber, password);
        ReturnMes<User> returnMes=new ReturnMes<>();
        if(result.success)
        {
            User user = result.user;
            if(user!=null)
            {
                returnMes.status="OK";
                returnMes.object=user;
            }else{
                getJsonErrorReturnMes(returnMes);
            }
        }else{
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * The callback gets the UserResult as the service delivers it, so it must check success and
     * user itself.
     */
    public void login(String phoneNumber,String psw,BaseCallBack<UserResult> baseCallBack){
        getOperation().login(phoneNumber,psw,baseCallBack);
    }

    /**
     * Only status is set on success; object stays unset because the reply is a BaseResult with no
     * payload, which is why the ReturnMes is raw here.
     */
    public ReturnMes sendVerificationCode(String phoneNumber){
        BaseResult result=getOperation().sendVerificationCode(phoneNumber);
        ReturnMes returnMes=new ReturnMes<>();
        if(result.success)
        {
            returnMes.status="OK";
        }else {
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * Unlike the blocking version, this overload forwards an extra op value to the service.
     */
    public void sendVerificationCodeAsyn(String phoneNumber,int op,BaseCallBack<UserResult> baseCallBack){
        getOperation().sendVerificationCode(phoneNumber,op,baseCallBack);
    }

    /**
     * The callback is typed BaseResult here, while the blocking registSmsVerify below reads a user
     * from a UserResult.
     */
    public void registSmsVerifyAsyn(String phoneNumber,String code,BaseCallBack<BaseResult> baseCallBack){
        getOperation().registSmsVerify(phoneNumber,code,baseCallBack);
    }

    public ReturnMes<User> registSmsVerify(String phoneNumber,String code){
        UserResult userResult= getOperation().registSmsVerify(phoneNumber, code);
        ReturnMes<User> returnMes=new ReturnMes<>();
        if(userResult.success)
        {
            User entity = userResult.user;
            if(entity!=null){
                returnMes.status="OK";
                returnMes.object=entity;
            }else{
                getJsonErrorReturnMes(returnMes);
            }
        }else {
            getErrorReturnMes(returnMes,userResult);
        }
        return returnMes;
    }

    /**
     * Forwards to the service's forgetSmsVerify and reports only success or failure, with no
     * payload.
     */
    public ReturnMes forgetPasswordSmsVerify(String phoneNumber,String code){
        BaseResult result=getOperation().forgetSmsVerify(phoneNumber,code);
        ReturnMes returnMes=new ReturnMes<>();
        if(result.success)
        {
            returnMes.status="OK";
        }else {
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * SMS-code login; converts the UserResult exactly as login does, while the callback overload
     * below passes it through raw.
     */
    public ReturnMes<User> smsVerifyLogin( String phoneNumber,String code){
        UserResult result=getOperation().smsVerifyLogin(phoneNumber,code);
        ReturnMes<User> returnMes=new ReturnMes<>();
        if(result.success)
        {
            User user=result.user;
            if(user!=null)
            {
                returnMes.status="OK";
                returnMes.object=user;
            }else{
                getJsonErrorReturnMes(returnMes);
            }
        }else {
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    public void smsVerifyLogin(String phoneNumber,String code,BaseCallBack<UserResult> baseCallBack){
        getOperation().smsVerifyLogin(phoneNumber,code,baseCallBack);
    }

    /**
     * The password is passed before the phone number, matching the service method's parameter
     * order.
     */
    public ReturnMes forgetPassword(String password,String phoneNumber){
        BaseResult result=getOperation().forgetPassword(password,phoneNumber);
        ReturnMes returnMes=new ReturnMes<>();
        if(result.success)
        {
            returnMes.status="OK";
        }else {
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * Blocking logout by user id; only the status is filled.
     */
    public ReturnMes logout(long userid){
        BaseResult result = getOperation().logout(userid);
        ReturnMes returnMes=new ReturnMes<>();
        if(result.success)
        {
            returnMes.status="OK";
        }else {
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * Fetches a user with an id and a token; a successful reply missing its user is reported
     * through the JSON error helper.
     */
    public ReturnMes<User> getUserDetail(long userid,String token){
        UserResult result = getOperation().getUserDetail(userid, token);
        ReturnMes<User> returnMes=new ReturnMes<>();
        if(result.success)
        {
            User user=result.user;
            if(user!=null)
            {
                returnMes.status="OK";
                returnMes.object=user;
            }else{
                getJsonErrorReturnMes(returnMes);
            }
        }else{
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * The caller's argument order (uid, index, count) is rearranged to the service's (index,
     * count, uid). The list sits one level down, under result.result.
     */
    public ReturnMes<List<ComsuptVolume>> getComsumptionVolums(long uid, int index, int count){
        ComsuptVolumeListResult result=getOperation().getComsumptionVolums(index,count,uid);
        ReturnMes<List<ComsuptVolume>> returnMes=new ReturnMes<>();
        // A fresh list is built and filled with addAll; it is attached to the reply only when the
        // page is non-empty, so on failure or empty data object stays unset.
        List<ComsuptVolume> iCouponVolumes =new ArrayList<>();
        if(result.success){
            List<ComsuptVolume> couponVolumes = result.result.comsuptVolumeList;
            if(couponVolumes!=null)
            {
                // An empty list gets the empty-data error and a null list the JSON error, so
                // callers can tell "no items" from a malformed reply.
                if(couponVolumes.isEmpty())
                {
                    getEmptyDataErrorReturnMes(returnMes);
                }else{
                    iCouponVolumes.addAll(couponVolumes);
                    returnMes.status="OK";
                    returnMes.object=iCouponVolumes;
                }
            }else{
                getJsonErrorReturnMes(returnMes);
            }
        }else{
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * Same handling as the overload above, but only index and count are sent, with no uid.
     */
    public ReturnMes<List<ComsuptVolume>> getComsumptionVolums(int index, int count){
        ComsuptVolumeListResult result=getOperation().getComsumptionVolums(index,count);
        ReturnMes<List<ComsuptVolume>> returnMes=new ReturnMes<>();
        List<ComsuptVolume> iCouponVolumes=new ArrayList<>();
        if(result.success){
            List<ComsuptVolume> couponVolumes = result.result.comsuptVolumeList;
            if(couponVolumes!=null)
            {
                if(couponVolumes.isEmpty())
                {
                    getEmptyDataErrorReturnMes(returnMes);
                }else{
                    iCouponVolumes.addAll(couponVolumes);
                    returnMes.status="OK";
                    returnMes.object=iCouponVolumes;
                }
            }else{
                getJsonErrorReturnMes(returnMes);
            }
        }else {
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * Sends limit, index, deleted and checkedStatus before uid, in the service's order. Here the
     * orders sit directly on the OrderList rather than under a nested result.
     */
    public ReturnMes<List<IOrder>> getOrderList(long uid, int limit, int index, int deleted, int checkedStatus){
        OrderList orderListResult=getOperation().getOrderList(limit,index,deleted,checkedStatus,uid);
        ReturnMes<List<IOrder>> resultMes=new ReturnMes<>();
        // A List<Order> cannot be returned as List<IOrder> because Java generics are invariant, so
        // the orders are copied by addAll into a list of the interface type.
        List<IOrder> iOrders=new ArrayList<>();
        if(orderListResult.success)
        {
            List<Order> orders = orderListResult.orders;
            if(orders!=null){
                if(orders.isEmpty()){
                    getEmptyDataErrorReturnMes(resultMes);
                }else {
                    iOrders.addAll(orders);
                    resultMes.status="OK";
                    resultMes.object=iOrders;
                }
            }else {
                getJsonErrorReturnMes(resultMes);
            }
        }else {
            getErrorReturnMes(resultMes,orderListResult);
        }
        return resultMes;
    }

    /**
     * Unlike the other list methods, a null package list also gets the empty-data error rather
     * than the JSON error, so callers see null and empty alike.
     */
    public ReturnMes<List<IPackage>> getPackageList(long userid,int limit, int index){
       PackageListResult packageListResult= getOperation().getPackageList(limit,index,userid);
        ReturnMes<List<IPackage>> returnMes=new ReturnMes<>();
        List<IPackage> iPackages=new ArrayList<>();
        if(packageListResult.success)
        {
            // Package is fully qualified so it cannot be confused with java.lang.Package.
            List<com.zenviren.cheyoufuwu.model.imp.Package> packages = packageListResult.result.packages;
            if(packages!=null){
                if(packages.isEmpty())
                {
                    getEmptyDataErrorReturnMes(returnMes);
                }else{
                    iPackages.addAll(packages);
                    returnMes.status="OK";
                    returnMes.object=iPackages;
                }
            }else {
                getEmptyDataErrorReturnMes(returnMes);
            }
        }else{
            getErrorReturnMes(returnMes,packageListResult);
        }
        return returnMes;
    }

    /**
     * Integral records come from result.result.operationDetails and follow the same null, empty
     * and non-empty handling as the consumption volumes.
     */
    public ReturnMes<List<IIntegralOperationDetail>> getIntegralOperationList(int index,int count){
        IntegralOperationListResult result = getOperation().getIntegralOperationList(index, count);
        ReturnMes<List<IIntegralOperationDetail>> returnMes=new ReturnMes<>();
        List<IIntegralOperationDetail> iIntegralOperationDetails=new ArrayList<>();
        if(result.success)
        {
            List<IntegralOperationDetail> integralOperationDetails = result.result.operationDetails;
            if(integralOperationDetails!=null)
            {
                if(integralOperationDetails.isEmpty()){
                    getEmptyDataErrorReturnMes(returnMes);
                }else{
                    iIntegralOperationDetails.addAll(integralOperationDetails);
                    returnMes.status="OK";
                    returnMes.object=iIntegralOperationDetails;
                }
            }else {
                getJsonErrorReturnMes(returnMes);
            }
        }else {
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * Gold records mirror the integral list: null details give the JSON error, an empty list the
     * empty-data error, and anything else "OK" with a copied list.
     */
    public ReturnMes<List<IGoldOperationDetail>> getGoldOperationList(int index,int count){
        GoldOperationListResult result = getOperation().getGoldOperationList(index, count);
        ReturnMes<List<IGoldOperationDetail>> returnMes=new ReturnMes<>();
        List<IGoldOperationDetail> iGoldOperationDetails=new ArrayList<>();
        if(result.success)
        {
            List<GoldOperationDetail> goldOperationDetails = result.result.operationDetails;
            if(goldOperationDetails!=null)
            {
                if(goldOperationDetails.isEmpty())
                {
                    getEmptyDataErrorReturnMes(returnMes);
                }else {
                    iGoldOperationDetails.addAll(goldOperationDetails);
                    returnMes.status="OK";
                    returnMes.object=iGoldOperationDetails;
                }
            }else{
                getJsonErrorReturnMes(returnMes);
            }
        }else {
            getErrorReturnMes(returnMes,result);
        }
        return returnMes;
    }

    /**
     * Asynchronous nickname change; the BaseResult goes to the callback untouched.
     */
    public void changeUserNickName(long userid,String name,BaseCallBack<BaseResult> baseCallBack){
        getOperation().changeUserNickName(userid, name,baseCallBack);
    }

    /**
     * Blocking nickname change that returns the service's BaseResult directly, with no ReturnMes
     * translation, so the caller must check success itself.
     */
    public BaseResult testChangeUserNickName(long userid,String name){
        return getOperation().changeUserNickName(userid, name);
    }

    /**
     * Sends only the old and new passwords, with no user id, to the service's changeUserPSW; the
     * result arrives through the callback.
     */
    public void changeUserLoginPassword(String oldpwd,String newpwd,BaseCallBack<BaseResult> baseCallBack){
        getOperation().changeUserPSW(oldpwd,newpwd,baseCallBack);
    }

}
