/*
 * Turns the extras JSON of a clicked push into a jump to a function screen, but only for users the
 * application reports as boss, assistant or keeper. The integer "type" picks the target: 1, 2, 3
 * and 5 open web pages by path, and 11 opens the order list with a bundle. Any other type does
 * nothing, including a missing one, since optInt returns 0.
 */
package com.cloud.sale.push;

import android.os.Bundle;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.order.OrderListActivity;
import com.cloud.sale.fragment.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHandler {


    public static void pushClick(String extras) {
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant() || YunXiaoBaoApplication.isKeeper()) {
            try {
                JSONObject extrasJsonObject = new JSONObject(extras);
                int type = extrasJsonObject.optInt("type");
                switch (type) {
                    case 1:
                        new Function(R.mipmap.ic_rksh,"入库审核", "boss/web_boss/manage/audit-stockin/audit-stockin-index.html").jump();
                        break;
                    case 2:
                        new Function(R.mipmap.ic_thcx1,"退货审核", "boss/web_boss/manage/audit-return/audit-return-index.html").jump();
                        break;
                    case 3:
                        new Function(R.mipmap.ic_yhsh,"要货审核","boss/web_boss/manage/audit-demand/audit-demand-index.html").jump();
                        break;
                    case 5:
                        new Function(R.mipmap.ic_pdsh,"盘点审核","boss/web_boss/manage/audit-check/audit-check-index.html").jump();
                        break;
                    case 11:
                        Bundle bundle = new Bundle();
                        bundle.putInt("INTEGER",3);
                        new Function(R.mipmap.ic_ddzp,"订单指派",OrderListActivity.class,bundle).jump();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }
}
