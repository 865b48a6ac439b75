/*
 * Loads and updates the current user's profile through StaffApiExecute and reports each success to
 * a StaffAction, whose methods do nothing unless a subclass overrides them. Only onNext is
 * overridden, so errors never reach the action.
 */
package com.cloud.sale.presenter;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.User;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

public class StaffPresenter {

    /**
     * Keeps the action non-null for a presenter built with the no-argument constructor.
     */
    StaffAction defaultAction=new StaffAction();
    public StaffPresenter() {
    }

    public StaffPresenter(StaffAction defaultAction) {
        this.defaultAction = defaultAction;
    }
    public void getUserInfo(){
        Map<String, String> params= new HashMap<>();
        // The id comes from getUser_2(), so a current user must exist first.
        params.put("id" ,YunXiaoBaoApplication.getUser_2().getId());
        StaffApiExecute.getInstance().getUserInfo(new NoProgressSubscriber<User>(){
            @Override
            public void onNext(User user) {
                defaultAction.getUserInfoSuccess(user);
            }
        },params);
    }

    /**
     * The same map sent to the server is handed back to updateInfoSuccess, so the caller sees
     * exactly which fields it asked to change.
     */
    public void updateInfo(final Map<String ,String > map) {
        StaffApiExecute.getInstance().updateInfo(new NoProgressSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                defaultAction.updateInfoSuccess(map);
            }
        },map);
    }

    public static class StaffAction{
        public void getUserInfoSuccess(User user) {
        }
        public void updateInfoSuccess(Map<String ,String > map) {
        }
    }
}
