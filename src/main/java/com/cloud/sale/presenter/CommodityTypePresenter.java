/*
 * Wraps the commodity category endpoints (list, delete check, delete, add and update) for a screen
 * that listens through a CommodityTypeAction. Each method builds a string map of request
 * parameters and passes it, with a subscriber, to the commodity API executor. Each reports only
 * from onNext, so outcomes arrive asynchronously. The expected delete flow calls typeCanDelete
 * first, then typeDelete once the listener learns the category can go, but the presenter itself
 * does not enforce that order.
 */
package com.cloud.sale.presenter;

import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Category;
import com.cloud.sale.bean.CountInfo;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

public class CommodityTypePresenter {

    /**
     * Every onNext callback here shares this listener. It is replaced through the constructor and
     * must be non-null, since it is invoked without a check.
     */
    CommodityTypeAction defaultAction = new CommodityTypeAction();

    public CommodityTypePresenter() {
    }

    public CommodityTypePresenter(CommodityTypeAction action) {
        this.defaultAction = action;
    }

    /**
     * Base listener with empty methods, so a caller overrides only the results it cares about.
     */
    public static class CommodityTypeAction {

        public void loadTypeListSuccess(PageList<Category> pl) {

        }

        public void deleteSuccess(Category category) {

        }

        /**
         * @param can      是否可以被删除
         * @param category 删除时的回调内容
         */
        public void typeCanDelete(boolean can, Category category) {

        }

        public void actionSuccess() {

        }
    }

    public void getList(String pid, final ActionCallBack actionCallBack) {
        Map<String, String> map = new HashMap<>();
        // The parent id is sent as given, including null, since HashMap accepts null values.
        map.put("pid", pid);
        CommodityApiExecute.getInstance().getTypeList(new NoProgressSubscriber<PageList<Category>>() {
            @Override
            public void onNext(PageList<Category> pageList) {
                // A per-call callback takes precedence, and the default listener sees the list
                // only when none is supplied.
                if (actionCallBack != null) {
                    actionCallBack.success(pageList);
                } else {
                    defaultAction.loadTypeListSuccess(pageList);
                }
            }
        }, map);
    }

    // 检测类型是否可以被删除
    public void typeCanDelete(final Category category) {
        Map<String, String> map = new HashMap<>();
        map.put("id", category.getId());
        CommodityApiExecute.getInstance().typeCanDelete(new NoProgressSubscriber<CountInfo>() {
            @Override
            public void onNext(CountInfo countInfo) {
                // Any positive count blocks deletion: num 3 reports false and num 0 reports true.
                // The same Category is passed back, so the listener knows which item was checked.
                if (countInfo.getNum() > 0) {
                    defaultAction.typeCanDelete(false, category);
                } else {
                    defaultAction.typeCanDelete(true, category);
                }
            }
        }, map);
    }

    public void typeDelete(final Category category) {
        Map<String, String> map = new HashMap<>();
        map.put("id", category.getId());
        CommodityApiExecute.getInstance().typeDelete(new NoProgressSubscriber<Void>() {
            @Override
            public void onNext(Void v) {
                defaultAction.deleteSuccess(category);
            }
        }, map);
    }

    /**
     * The caller supplies the complete parameter map. add and updateType both end with the same
     * actionSuccess signal, so the listener cannot tell which one finished.
     */
    public void add(Map<String, String> map) {
        CommodityApiExecute.getInstance().addType(new NoProgressSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                defaultAction.actionSuccess();
            }
        }, map);
    }

    public void updateType(Map<String, String> map) {
        CommodityApiExecute.getInstance().updateType(new NoProgressSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                defaultAction.actionSuccess();
            }
        }, map);
    }
}
