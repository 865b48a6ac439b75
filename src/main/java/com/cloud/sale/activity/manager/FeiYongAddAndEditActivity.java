/*
 * A form screen for adding a new expense, or for viewing or editing an existing one passed in as
 * the BEAN extra, with a remark box and a grid of up to nine photos. imgpaths backs the grid, and
 * an empty string in it marks the add slot, which is kept last while there is room. On save, if
 * any path is local, all images go through uploadPresenter first, and its success callback resumes
 * with the stored requestMap and the returned urls. The boss and the assistant may edit. Other
 * users see an existing record read-only with submit hidden, and a successful submit posts
 * DataRefreshEvent.
 */
package com.cloud.sale.activity.manager;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.CommodityShareInfo;
import com.cloud.sale.bean.FeiYong;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.view.UploadImageAdapter;
import com.google.gson.Gson;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;
import com.photoselector.ui.BasePhotoPreviewActivity;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FeiYongAddAndEditActivity extends BaseFormViewActivity {

    @BindView(R.id.backup_et)
    EditText backupEt;
    @BindView(R.id.view_back_ll)
    LinearLayout viewBackLl;
    /**
     * The photo limit given to the adapter. The edit branch in onCreate compares against a literal
     * 9, so the two must change together.
     */
    private int maxCount = 9;
    /**
     * Holds photo paths or urls in grid order and is the list handed to the adapter. An empty
     * string marks the add slot.
     */
    ArrayList<String> imgpaths = new ArrayList<>();
    /**
     * This is null when adding and holds the shown record otherwise, and every role check below
     * depends on it.
     */
    FeiYong feiYong;
    @BindView(R.id.uploadPgotoLl)
    LinearLayout uploadPgotoLl;
    @BindView(R.id.gridview)
    GridView gridview;
    private UploadImageAdapter adapter;
    private UploadPresenter uploadPresenter;
    private ProgressDialog dialog;
    /**
     * Keeps the form values while an upload runs, so uploadSuccess can finish the save with them.
     */
    private Map<String, String> requestMap;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // A missing BEAN extra leaves feiYong null, which the rest of the class treats as adding a
        // new record.
        feiYong = (FeiYong) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new UploadImageAdapter(activity, imgpaths);
        adapter.setMaxCount(maxCount);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }

                String path = imgpaths.get(position);
                // Other users viewing an existing record only get a preview, with no delete
                // listener.
                if (feiYong != null && !YunXiaoBaoApplication.isBoss() && !YunXiaoBaoApplication.isAssistant()) {//不是店长
                    previewAndDeletePicture(imgpaths, position, false, null);
                    return;
                }

                // The empty path is the add slot. The room left is maxCount minus the real photos:
                // with 3 photos plus the slot, 9 - 4 + 1 gives 6.
                if (TextUtils.isEmpty(path)) {
                    setMaxCount(maxCount - imgpaths.size() + 1);
                    showUploadPhotoDialog(YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant());
                } else {
                    previewAndDeletePicture(imgpaths, position, new BasePhotoPreviewActivity.OnItemDeleteListener() {
                        @Override
                        public void itemDelete(int position) {
                            adapter.remove(position);
                            // After a delete, the add slot is put back if there is room and the
                            // last entry is a photo. For example, 9 photos with no slot drop to 8,
                            // and "" is appended.
                            if (imgpaths.size() < maxCount && !TextUtils.isEmpty(imgpaths.get(imgpaths.size() - 1))) {
                                imgpaths.add("");
                                adapter.notifyDataSetChanged();
                            }
                            // The grid is resized to its content because the item count has
                            // changed.
                            ViewUtil.getTotalHeightofGridView(gridview, 3);
                        }
                    });
                }
            }
        });

        if(feiYong!=null) {
            // The boss and the assistant get editable photos: existing images are loaded as urls
            // with delete shown, and an add slot follows while there are fewer than 9.
            if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
                adapter.setShowDelete(true);
                if(!CollectionsUtil.isEmpty(feiYong.getImgs())){

                    for(CommodityShareInfo.Img img:feiYong.getImgs()){
                        imgpaths.add(BitmapUtil.getUrl(img.getImg(),false));
                    }
                }
                if (imgpaths.size() < 9) {
                    imgpaths.add("");
                }
                adapter.notifyDataSetChanged();
                ViewUtil.getTotalHeightofGridView(gridview, 3);
            } else {
                // Other users see existing images without delete. When there are no images, the
                // whole photo section is hidden.
                if(!CollectionsUtil.isEmpty(feiYong.getImgs())) {
                    adapter.setShowDelete(false);
                    for(CommodityShareInfo.Img img:feiYong.getImgs()){
                        imgpaths.add(BitmapUtil.getUrl(img.getImg(),false));
                    }
                    adapter.notifyDataSetChanged();
                    ViewUtil.getTotalHeightofGridView(gridview, 3);
                }
                else{
                    uploadPgotoLl.setVisibility(View.GONE);
                }
            }
        }
        else{
            // A new record starts with only the add slot.
            imgpaths.add("");
        }

        // Both upload outcomes close the dialog and re-enable submit. On success, the urls of the
        // uploaded items, in item order, are saved with the stored requestMap.
        uploadPresenter=new UploadPresenter(new UploadPresenter.UploadAction(){
            @Override
            public void uploadSuccess(ArrayList<UploadUtil.UploadItem> items) {
                super.uploadSuccess(items);
                dialog.dismiss();
                formViewSave.setEnabled(true);

                ArrayList<String> urls=new ArrayList<>();
                for(UploadUtil.UploadItem item:items){

                    urls.add(item.url);
                }
                save(requestMap,urls);
            }

            @Override
            public void uploadFail(ArrayList<UploadUtil.UploadItem> items) {
                super.uploadFail(items);
                formViewSave.setEnabled(true);
                dialog.dismiss();
            }
        });

    }

    @Override
    public void chooseFinish(ArrayList<String> imagePaths) {
        // Assumes the last entry is the add slot and drops it before appending the chosen paths. A
        // new slot follows while there is room: 2 photos plus 3 chosen gives 5, which is under 9,
        // so "" is appended.
        imgpaths.remove(imgpaths.size() - 1);
        if (imgpaths.size() > maxCount) {
            return;
        }
        imgpaths.addAll(imagePaths);
        if (imgpaths.size() < maxCount) {
            imgpaths.add("");
        }
        adapter.setList(imgpaths);
        ViewUtil.getTotalHeightofGridView(gridview, 3);
    }

    @Override
    protected void inflateFormView() {
        // The boss and the assistant pick the staff member from a list. Other users get a text
        // field preset to their own name and id, or to the record's staff for an existing record.
        if (YunXiaoBaoApplication.isBoss()||YunXiaoBaoApplication.isAssistant()) {
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("业务员")
                    .isRequire(true)
                    .value(feiYong!=null?feiYong.getStaff_name():null)
                    .disbale(feiYong!=null&&!YunXiaoBaoApplication.isBoss()&&!YunXiaoBaoApplication.isAssistant())
                    .type(FormViewController.FormViewType.select)
                    .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                        @Override
                        public void getData(ActionCallBack actionCallBack) {
                            GlobalDataPresenter.getInstance().getStaffList(-1, actionCallBack);
                        }
                    })
                    .field("staff_id",feiYong!=null?feiYong.getStaff_id():null)
                    .create());
        } else {
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("业务员")
                    .isRequire(true)
                    .value(feiYong!=null?feiYong.getStaff_name():YunXiaoBaoApplication.getUser_2().getName())
                    .disbale(feiYong!=null&&!YunXiaoBaoApplication.isBoss()&&!YunXiaoBaoApplication.isAssistant())
                    .type(FormViewController.FormViewType.text)
                    .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                        @Override
                        public void getData(ActionCallBack actionCallBack) {
                            GlobalDataPresenter.getInstance().getStaffList(actionCallBack);
                        }
                    })
                    .field("staff_id",feiYong!=null?feiYong.getStaff_id():YunXiaoBaoApplication.getUser_2().getId())
                    .create());
        }

        // Expense type, chosen from the list that getFeiYongTypeList loads, and sent under the key
        // "type".
        formViewContent.addView(new FormView.FormViewBuilder(activity)
        .title("类型")
        .isRequire(true)
                .value(feiYong!=null?feiYong.getType_name():null)
                .type(FormViewController.FormViewType.select)
                .disbale(feiYong!=null&&!YunXiaoBaoApplication.isBoss()&&!YunXiaoBaoApplication.isAssistant())
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack actionCallBack) {
                        GlobalDataPresenter.getInstance().getFeiYongTypeList(actionCallBack);
                    }
                })
                .field("type",feiYong!=null?feiYong.getType():null)
                .create());

        // Money is shown and submitted from the same getMoney() value, using money input.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("费用")
                .isRequire(true)
                .value(feiYong!=null?feiYong.getMoney():null)
                .disbale(feiYong!=null&&!YunXiaoBaoApplication.isBoss()&&!YunXiaoBaoApplication.isAssistant())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .field("money",feiYong!=null?feiYong.getMoney():null)
                .create());

        // Locked only when another user views an existing record. The stored use_date is parsed
        // with sdf_yyyyMMdd to fill the field.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("选择时间")
                .isRequire(true)
                .value(feiYong!=null?feiYong.getUse_date():null)
                .disbale(!(feiYong==null||YunXiaoBaoApplication.isBoss()||YunXiaoBaoApplication.isAssistant()))
                .type(FormViewController.FormViewType.select_time_ymd)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack actionCallBack) {
                        GlobalDataPresenter.getInstance().getFeiYongTypeList(actionCallBack);
                    }
                })
                .field("use_date",feiYong!=null? DateUtil.parseDate(feiYong.getUse_date(), DateUtil.sdf_yyyyMMdd):null)
                .create());

        // The remark box is filled from the record and locked for users who are neither boss nor
        // assistant.
        if(feiYong!=null){
            backupEt.setText(feiYong.getRemark());
            if(!YunXiaoBaoApplication.isBoss()&&!YunXiaoBaoApplication.isAssistant()) {
                backupEt.setEnabled(false);
            }
        }
    }

    @Override
    protected void save(Map<String, String> requestMap) {
        // The form's use_date is reformatted with sdf_yyyyMMdd before it is sent.
        String useDate=requestMap.get("use_date");
        if(useDate!=null) {
            useDate = DateUtil.formatDateByFormat(useDate, DateUtil.sdf_yyyyMMdd);
            requestMap.remove("use_date");
            requestMap.put("use_date", useDate);
        }

        boolean hasUnUpload=false;
        ArrayList<String> imgs=new ArrayList<>();
        // Collects the non-empty paths and flags any that does not start with http as a local
        // file. One local file sends every image through the upload.
        for(String img:imgpaths){

            if(!TextUtils.isEmpty(img)){
                imgs.add(img);
            }

            if(!img.startsWith("http")&&!img.equals("")){
                hasUnUpload=true;
            }
        }

        if(hasUnUpload){
            this.requestMap=requestMap;
            formViewSave.setEnabled(false);
            dialog=new ProgressDialog(activity);
            dialog.setMessage("正在上传图片..");
            dialog.show();
            // The upload is asynchronous. The save continues in uploadSuccess with the requestMap
            // stored above, and submit stays disabled until a callback runs.
            uploadPresenter.upload(imgs,"Merchant");
        }
        else{
            save(requestMap,imgs);
        }
    }

    /**
     * Adds the remark and the image list as Gson JSON. It then calls update with the record's id
     * for an existing record, or add for a new one, and on success both post DataRefreshEvent and
     * finish.
     */
    private void save(Map<String, String> requestMap,ArrayList<String> imgs){

        if(this.feiYong!=null){
            requestMap.put("id",this.feiYong.getId());
            requestMap.put("remark",backupEt.getText().toString());
            ArrayList<CommodityShareInfo.Img> imgList=new ArrayList<>();
            for(String img:imgs){
                String tempPath=img;
                // A remote url loses its host prefix and "_S." becomes ".", so "a_S.jpg" becomes
                // "a.jpg" and can match an Img already on the record. A matching Img is reused as
                // it is, and any other path is wrapped as a new Img.
                if(img.startsWith("http")){
                    tempPath=img.replace("https://images.example/images","");
                    tempPath=tempPath.replace("_S.",".");
                }
                int index=this.feiYong.getImgs().indexOf(new CommodityShareInfo.Img(tempPath));
                if(index>=0){
                    imgList.add(this.feiYong.getImgs().get(index));
                }
                else{
                    imgList.add(new CommodityShareInfo.Img(img));
                }

                LogUtil.info("图片路径: path->"+img);
                LogUtil.info("图片路径: tempPath->"+tempPath);
            }

            requestMap.put("imgs",new Gson().toJson(imgList));
            CompanyApiExecute.getInstance().updateCostContent(new ProgressSubscriber(activity,formViewSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("修改成功");
                }
            }, requestMap);
        }
        else {
            requestMap.put("remark",backupEt.getText().toString());
            ArrayList<CommodityShareInfo.Img> imgList=new ArrayList<>();
            for(String img:imgs){
                imgList.add(new CommodityShareInfo.Img(img));
            }
            requestMap.put("imgs",new Gson().toJson(imgList));
            CompanyApiExecute.getInstance().addCostContent(new ProgressSubscriber(activity,formViewSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("添加成功");
                }
            }, requestMap);
        }
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("记一笔");
        if(feiYong!=null) {
            // Users who are neither boss nor assistant cannot submit changes to an existing
            // record.
            if (!YunXiaoBaoApplication.isBoss() && !YunXiaoBaoApplication.isAssistant()) {//不是店长
                formViewSave.setVisibility(View.GONE);
            }
        }

        formViewSave.setText("提交");
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_add_feiyong;
    }
}
