/*
 * Unwraps each server response in an Rx chain. Any result code other than 1 ends the stream with
 * an ApiException, and a successful payload is returned bare. Codes 508, 507 and 509 also queue a
 * delayed global handler message with the same code, unless the login screen is on top. A PageList
 * payload also refreshes three application-wide settings before it is returned.
 */
package com.cloud.sale.api;

import com.cloud.sale.YunXiaoBaoApplication;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.LogUtil;

import rx.functions.Func1;

/**
 * Functional description: 对请求结果过滤判断
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        LogUtil.info(httpResult.toString());
        if (httpResult.getResultCode() == 508) {
            if (!AppMgr.getTopActivity().getClass().getSimpleName().equals("UserLoginActivity")) {
                // Clearing all three codes first leaves at most one such message queued, so a
                // burst of failures within the one-second delay yields a single message carrying
                // the last code seen.
                YunXiaoBaoApplication.GloBalHandler.removeMessages(508);
                YunXiaoBaoApplication.GloBalHandler.removeMessages(507);
                YunXiaoBaoApplication.GloBalHandler.removeMessages(509);
                YunXiaoBaoApplication.GloBalHandler.sendEmptyMessageDelayed(508, 1000);
            }
            //拦截
            throw new ApiException(httpResult);
        } else if (httpResult.getResultCode() == 507) {
            if (!AppMgr.getTopActivity().getClass().getSimpleName().equals("UserLoginActivity")) {
                YunXiaoBaoApplication.GloBalHandler.removeMessages(508);
                YunXiaoBaoApplication.GloBalHandler.removeMessages(507);
                YunXiaoBaoApplication.GloBalHandler.removeMessages(509);
                YunXiaoBaoApplication.GloBalHandler.sendEmptyMessageDelayed(507, 1000);
            }
            // The server's message is replaced by a fixed re-login prompt, so subscribers that
            // show the ApiException text see the same wording for 507 and 509.
            httpResult.setMessage("账号已在别处登录，请重新登录");
            //拦截
            throw new ApiException(httpResult);
        } else if (httpResult.getResultCode() == 509) {
            if (!AppMgr.getTopActivity().getClass().getSimpleName().equals("UserLoginActivity")) {
                YunXiaoBaoApplication.GloBalHandler.removeMessages(508);
                YunXiaoBaoApplication.GloBalHandler.removeMessages(507);
                YunXiaoBaoApplication.GloBalHandler.removeMessages(509);
                YunXiaoBaoApplication.GloBalHandler.sendEmptyMessageDelayed(509, 1000);
            }
            httpResult.setMessage("账号已在别处登录，请重新登录");
            //拦截
            throw new ApiException(httpResult);
        } else if (httpResult.getResultCode() != 1) {
            throw new ApiException(httpResult);
        }

        if (httpResult.getResult() instanceof PageList) {
            PageList pageList = (PageList) httpResult.getResult();
            // Only 1 and 2 are stored; for example a show_price of 0 keeps the earlier value,
            // while contract below is overwritten on every page.
            if (pageList.getShow_price() == 1 || pageList.getShow_price() == 2) {
                YunXiaoBaoApplication.show_price = pageList.getShow_price();
            }
            if (pageList.getSell_min() == 1 || pageList.getSell_min() == 2) {
                YunXiaoBaoApplication.sell_min = pageList.getSell_min();
            }
            YunXiaoBaoApplication.contract = pageList.getContract();
        }
        return httpResult.getResult();
    }
}
