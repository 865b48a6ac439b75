/*
 * Shows up to six photos for one commodity, one per numbered slot, and lets the user add or
 * replace each one. getCheck loads the commodity's records from the server, and showChecks draws
 * each record into the slot named by its sort value, tagging that slot's button with the record
 * and its image with the URL. Pressing a button stores the slot and its record in currentSort and
 * currentCheck and opens a one-photo picker; chooseFinish uploads the pick. uploadSuccess then
 * either creates a record for an empty slot or updates the existing one, and reloads. Tapping a
 * filled image opens its URL in WeiXinKfWindow.
 */
package com.cloud.sale.activity.set;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CommodityCheck;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.view.round.RoundImageView;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CollectionsUtil;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ComodityCheckActivity extends ChoosePicActivity {


    @BindView(R.id.iv1)
    RoundImageView iv1;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.iv2)
    RoundImageView iv2;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.iv3)
    RoundImageView iv3;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.iv4)
    RoundImageView iv4;
    @BindView(R.id.btn4)
    TextView btn4;
    @BindView(R.id.iv5)
    RoundImageView iv5;
    @BindView(R.id.btn5)
    TextView btn5;
    @BindView(R.id.iv6)
    RoundImageView iv6;
    @BindView(R.id.btn6)
    TextView btn6;
    /**
     * Must be non-null once initIntent returns, because every request reads its value.
     */
    private Commodity commodity;
    /**
     * Record behind the slot whose button was pressed last. It is null when that slot has no
     * record yet, which makes the upload create a record instead of updating one.
     */
    private CommodityCheck currentCheck;
    private View currentIv;
    /**
     * Slot number taken from the pressed button. It is sent to the server only when a new record
     * is created.
     */
    private String currentSort;
    private UploadPresenter uploadPresenter;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // The commodity arrives under the "BEAN" key of the bundle this method is given.
        commodity= (Commodity) savedInstanceState.get("BEAN");
        return super.initIntent(savedInstanceState);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_commodity_check;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");
        // In this mode the six buttons are hidden, so no upload can start and the screen only
        // shows images.
        if(YunXiaoBaoApplication.isChengbao()){
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btn3.setVisibility(View.GONE);
            btn4.setVisibility(View.GONE);
            btn5.setVisibility(View.GONE);
            btn6.setVisibility(View.GONE);
        }
        getCheck();
        uploadPresenter =new UploadPresenter(new UploadPresenter.UploadAction() {
            @Override
            public void uploadSuccess(UploadUtil.UploadItem uploadItem) {
                super.uploadSuccess(uploadItem);
                // A null record means the slot was empty when its button was pressed, so a new
                // record is added with the commodity, image URL and slot number. Otherwise only
                // the image of the existing record is replaced, by its id.
                if(currentCheck==null){
                    Map<String,String> map=new HashMap<String,String>();
                    map.put("commodity",commodity.getValue()+"");
                    map.put("img",uploadItem.url);
                    map.put("sort",currentSort);
                    CommodityApiExecute.getInstance().addCommodityCheckInfo(new ProgressSubscriber<Void>(activity) {
                        @Override
                        public void onNext(Void aVoid) {
                            // Reloading redraws the slots and tags the button with the new record,
                            // so a second upload to the same slot updates instead of adding.
                            getCheck();
                        }
                    },map);
                }else{
                    Map<String,String> map=new HashMap<String,String>();
                    map.put("id",currentCheck.getId()+"");
                    map.put("img",uploadItem.url);
                    CommodityApiExecute.getInstance().updateCommodityCheckInfo(new ProgressSubscriber<Void>(activity) {
                        @Override
                        public void onNext(Void aVoid) {
                            getCheck();
                        }
                    },map);
                }
            }
        });
    }

    /**
     * Fetches every check record for the commodity and hands the page to showChecks. It is called
     * on start and after each successful add or update.
     */
    private void getCheck(){
        Map<String,String> map=new HashMap<String,String>();
        map.put("commodity",commodity.getValue()+"");
        CommodityApiExecute.getInstance().getCommodityCheck(new ProgressSubscriber<PageList<CommodityCheck>>(activity) {
            @Override
            public void onNext(PageList<CommodityCheck> commodityCheckPageList) {
                showChecks(commodityCheckPageList);
            }
        },map);
    }

    private void showChecks(PageList<CommodityCheck> commodityCheckPageList) {
        // An empty result leaves every slot as it is.
        if(CollectionsUtil.isEmpty(commodityCheckPageList.getInfo())){
            return;
        }
        for(CommodityCheck commodityCheck:commodityCheckPageList.getInfo()){
            // Slot ids are built from the sort value; for example, sort 3 gives "iv3" and "btn3".
            // Sort must be 1 to 6, because getIdentifier returns 0 for any other name and the
            // findViewById calls below would then yield null.
            int id= getResources().getIdentifier("iv"+commodityCheck.getSort(),"id",getPackageName());
            int id2= getResources().getIdentifier("btn"+commodityCheck.getSort(),"id",getPackageName());
            // The record goes on the button so that a later press updates it. The URL goes on the
            // image so that a tap can show it.
            findViewById(id2).setTag(R.id.tag_obj,commodityCheck);
            BitmapUtil.loadBitmap(activity,commodityCheck.getImg(),(ImageView) findViewById(id));
            findViewById(id).setTag(R.id.tag_obj,commodityCheck.getImg());
        }
    }

    @OnClick({R.id.iv6, R.id.btn6, R.id.iv5, R.id.btn5, R.id.iv4, R.id.btn4, R.id.iv3, R.id.btn3, R.id.iv2, R.id.btn2, R.id.iv1, R.id.btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
            case R.id.btn2:
            case R.id.btn3:
            case R.id.btn4:
            case R.id.btn5:
            case R.id.btn6:
                currentCheck= (CommodityCheck) view.getTag(R.id.tag_obj);
                // The slot number comes from the button's plain tag, not from the tag_obj key that
                // holds the record.
                currentSort= (String) view.getTag();
                currentIv=findViewById(getResources().getIdentifier("iv"+currentSort,"id",getPackageName()));
                // One photo per slot, so chooseFinish reads only the first path.
                setMaxCount(1);
                showUploadPhotoDialog();
                break;
            case R.id.iv1:
            case R.id.iv2:
            case R.id.iv3:
            case R.id.iv4:
            case R.id.iv5:
            case R.id.iv6:
                Object obj=view.getTag(R.id.tag_obj);
                // Images of empty slots carry no tag, so tapping them does nothing.
                if(obj!=null){
                    WeiXinKfWindow.show(activity,(String) obj);
                }
                break;
        }
    }

    @Override
    public void chooseFinish(ArrayList<String> dataList) {
        // The pick is uploaded with "Commodity" as the second argument; the result comes back
        // through uploadSuccess in initPageView.
        uploadPresenter.upload(dataList.get(0),"Commodity");
    }
}
