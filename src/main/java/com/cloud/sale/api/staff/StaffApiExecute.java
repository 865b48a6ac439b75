/*
 * Exposes the staff endpoints as singleton calls that each take a Subscriber and an optional
 * parameter map. Every call follows the same steps. A null map is replaced by a new HashMap, and
 * addKeyToMap adds the cached "key" and, for a few calls, the user id. The matching
 * StaffApiService method is then invoked on StaffApiCall's current instance, and its result is
 * mapped through HttpResultFunc. Finally StaffApiCall.toSubscribe schedules it. The Observable and
 * Subscriber types are raw, so the compiler does not check that a subscriber matches the payload
 * type.
 */
package com.cloud.sale.api.staff;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.util.SharedCacheUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class StaffApiExecute {
	
	/**
	 * The holder class is loaded only on the first getInstance call, so the instance is created
	 * lazily. The JVM's class initialization guarantees it is built exactly once.
	 */
	private static class SingletonHolder {
	     private static final StaffApiExecute INSTANCE = new StaffApiExecute();
	  }
	
	public static StaffApiExecute getInstance() {
	  return SingletonHolder.INSTANCE;
	}

   /**
    * 刷新数据，
    */
   public void getUserInfo(Subscriber  s,Map<String,String> map){
      // A non-null map is used as is, so addKeyToMap writes "key" (and possibly "id") into the
      // caller's own map. Reusing that map for another request carries those entries along.
      Map<String,String> data = (map==null?new HashMap<>():map);
      // Each call asks StaffApiCall for its current instance, so requests go to whatever base URL
      // the latest config or the first getInstance set.
      Observable o = StaffApiCall.getInstance()
            .getApiService().getUserInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());
      // Nothing is sent until this subscription. s gets the HttpResultFunc-mapped value on the
      // main thread.
      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void updateInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().updateInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void countSellInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().countSellInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }


   public void getCheckingList(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getCheckingList(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   /**
    * Same steps as getCheckingList but reaches a separate service method. Only "key" is added, not
    * "id".
    */
   public void getStaffCheckingList(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getStaffCheckingList(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void getStaffList(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getStaffList(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }


   public void getCountInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getCountInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void getCheckingCountInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getCheckingCountInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void getStaffContent(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getStaffContent(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   /**
    * Like the other write calls here, such as updateInfo and deInfo, it passes false, so the user
    * id is not added automatically. Callers must put any needed id into the map themselves.
    */
   public void insertInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().insertInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void deInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().deInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   /**
    * Standard pipeline with needId false. The shape of the result depends on the service method's
    * declared payload, which this raw Observable hides.
    */
   public void daka(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().daka(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void activation(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().activation(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void activityPay(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().activityPay(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void getTrackLastInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getTrackLastInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void getSatffTrack(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getSatffTrack(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void getActivityInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getActivityInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void addActivity(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().addActivity(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void getRecommendInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getRecommendInfo(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void finishMission(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().finishMission(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void activeStaff(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      // One of the few calls with needId true, so the logged-in user's id is added as "id",
      // overwriting any "id" the caller supplied.
      Observable o = StaffApiCall.getInstance()
            .getApiService().activeStaff(addKeyToMap(data,true))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void getJIfenList(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getJIfenList(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }


   public void getStaffCommodityList(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getStaffCommodityList(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   /**
    * needId is false here, unlike handDateMoney and getChengbaoPrintInfo below, which add the user
    * id.
    */
   public void getChengBaoShoukuanList(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      Observable o = StaffApiCall.getInstance()
            .getApiService().getChengBaoShoukuanList(addKeyToMap(data,false))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   public void handDateMoney(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      // needId true: a logged-in user's id is sent as "id" next to the cached key.
      Observable o = StaffApiCall.getInstance()
            .getApiService().handDateMoney(addKeyToMap(data,true))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }


   public void getChengbaoPrintInfo(Subscriber  s,Map<String,String> map){
      Map<String,String> data = (map==null?new HashMap<>():map);
      // Also sends the user id through needId true, so the server gets the caller's fields plus
      // "key" and "id".
      Observable o = StaffApiCall.getInstance()
            .getApiService().getChengbaoPrintInfo(addKeyToMap(data,true))
            .map(new HttpResultFunc<>());

      StaffApiCall.getInstance().toSubscribe(o, s);
   }

   /**
    * Mutates and returns the same map it was given. The key is reread from shared cache on every
    * call and skipped when it is empty or missing. "id" is added only when needId is true and a
    * user is logged in. Both use put, so they replace any caller value. Example: with
    * {"page":"1"}, cached key "k", needId true and a logged-in user, the result is
    * {"page":"1","key":"k","id":<that user's id>}. With needId false, it is just
    * {"page":"1","key":"k"}.
    */
   public Map<String, String> addKeyToMap(Map map,boolean needId){
      String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application,"key");
      if (!TextUtils.isEmpty(key)){
         map.put("key",key);
      }
      if (YunXiaoBaoApplication.user!=null && needId){
         // The null check is on user, but the id is read through getUser_2().
         map.put("id",YunXiaoBaoApplication.getUser_2().getId());
      }
      return map;
   }
}
