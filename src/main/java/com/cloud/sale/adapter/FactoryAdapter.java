/*
 * Lists bound factories with name, contact and phone, plus two actions: unbind and import goods.
 * The adapter is itself the click listener, and each action view carries its Factory under tag
 * R.id.tag_obj. Unbind asks for confirmation, calls unbindFactory with a progress subscriber and
 * drops the factory from the list on success. Import asks the user to choose overwrite or
 * non-overwrite, then opens ImportCommodityListActivity with mode 1 or 2.
 */
package com.cloud.sale.adapter;

import android.app.Dialog;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DiaogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FactoryAdapter extends BaseRecyeViewAdapter<Factory> implements View.OnClickListener {

    public FactoryAdapter(BaseActivity act, ArrayList<Factory> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Factory factory, int position) {
        holder.getTextView(R.id.factory_name).setText(factory.getName());
        holder.getTextView(R.id.factory_link).setText("联系人："+factory.getLinkman());
        holder.getTextView(R.id.factory_link_tel).setText(factory.getTel());
        // Listener and tag are set on every bind so a recycled row acts on the factory it
        // currently shows.
        holder.getTextView(R.id.factory_unbind).setOnClickListener(this);
        holder.getTextView(R.id.factory_unbind).setTag(R.id.tag_obj,factory);
        holder.getTextView(R.id.factory_importgoods).setOnClickListener(this);
        holder.getTextView(R.id.factory_importgoods).setTag(R.id.tag_obj,factory);
    }

    /**
     * Holds the dialog last shown so its button handlers can dismiss it; those handlers run on a
     * later tap, after the assignment has completed.
     */
    private Dialog dialog;
    @Override
    public void onClick(View view) {
        // Declared final so the anonymous button handlers below can capture it.
        final Factory factory = (Factory) view.getTag(R.id.tag_obj);
        if(view.getId()==R.id.factory_unbind){
            dialog = DiaogHelper.showConfirmDialog(activity,"解绑"
                    ,"请确认厂商订单或者货款已经结清,\n解绑后将无法再向厂商下单"
                    ,"解绑","取消"
                    ,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            //解绑厂商
                            Map<String,String> map = new HashMap<>();
                            // The request is keyed "factory" and sends factory.getFactory(), not
                            // the displayed name.
                            map.put("factory",factory.getFactory());
                            FactoryApiExecute.getInstance().unbindFactory(new ProgressSubscriber<Void>(activity) {
                                @Override
                                public void onNext(Void unused) {
                                    // Removal happens only on a successful response, and
                                    // notifyDataSetChanged redraws the whole list.
                                    getList().remove(factory);
                                    notifyDataSetChanged();
                                }
                            },map);

                        }
                    },null);
        }else if(R.id.factory_importgoods == view.getId()){
            // Uses the two-listener overload with layout dialog_confirm_view1: the "覆盖导入" button
            // passes mode 1 and the "非覆盖导入" button passes mode 2.
            dialog = DiaogHelper.showConfirmDialog(activity,"商品导入"
                    ,"如需覆盖已建商品信息请选择覆盖导入，\n否则请选择非覆盖。"
                    ,"覆盖导入","非覆盖导入"
                    ,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ActivityUtils.ImportCommodityListActivity(activity,factory,1);
                        }
                    },new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ActivityUtils.ImportCommodityListActivity(activity,factory,2);
                        }
                    },R.layout.dialog_confirm_view1,null);
        }
    }
}
