/*
 * Shows and edits the logged-in user's name, phone and head image. Name and phone edits open
 * UserInfoChangeActivity, which posts a UserInfoChangeEvent back; onEvent turns that event into a
 * StaffPresenter update request. A new head image goes through the picker, a square crop and an
 * upload, and the uploaded url is sent through the same update request. When the update succeeds,
 * the changed fields are shown, copied into the cached user and saved, and a
 * UserInfoChangeSuccessEvent is posted.
 */
package com.cloud.sale.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.event.UserInfoChangeEvent;
import com.cloud.sale.event.UserInfoChangeSuccessEvent;
import com.cloud.sale.presenter.StaffPresenter;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.SharedCacheUtil;
import com.cloud.sale.util.UploadUtil;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.view.CircleImageView;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends ChoosePicActivity {
    @BindView(R.id.userinfo_Head)
    CircleImageView userinfoHead;
    @BindView(R.id.userinfo_head_ll)
    LinearLayout userinfoHeadLl;
    @BindView(R.id.userinfo_name)
    TextView userinfoName;
    @BindView(R.id.userinfo_name_ll)
    LinearLayout userinfoNameLl;
    @BindView(R.id.userinfo_phone)
    TextView userinfoPhone;
    @BindView(R.id.userinfo_phone_ll)
    LinearLayout userinfoPhoneLl;

    private UploadPresenter uploadPresenter;
    private StaffPresenter staffPresenter;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("个人资料");
        // The success callback applies only the keys present in the request map, so a request
        // carrying just "name" leaves the phone and image untouched.
        staffPresenter=new StaffPresenter(new StaffPresenter.StaffAction() {
            @Override
            public void updateInfoSuccess(Map<String,String> map) {
                super.updateInfoSuccess(map);
                if(map.get("name")!=null){
                    userinfoName.setText(map.get("name"));
                    YunXiaoBaoApplication.getUser_2().setName(map.get("name"));
                }
                if(map.get("tel")!=null){
                    userinfoPhone.setText(map.get("tel"));
                    YunXiaoBaoApplication.getUser_2().setTel(map.get("tel"));
                }
                if(map.get("img")!=null){
                    BitmapUtil.loadBitmap(activity,map.get("img"),userinfoHead);
                    YunXiaoBaoApplication.getUser_2().setImg(map.get("img"));
                }
                // The whole user object is saved after any subset of fields changes; other screens
                // learn of the change through the posted event.
                SharedCacheUtil.saveUser(YunXiaoBaoApplication.application,YunXiaoBaoApplication.getUser_2());
                EventBus.getDefault().post(new UserInfoChangeSuccessEvent());
            }
        });
        userinfoPhone.setText(YunXiaoBaoApplication.user.getTel());
        userinfoName.setText(YunXiaoBaoApplication.user.getName());
        BitmapUtil.loadBitmap(activity,YunXiaoBaoApplication.getUser_2().getImg(),userinfoHead);
        uploadPresenter = new UploadPresenter(new UploadPresenter.UploadAction() {
            @Override
            public void uploadSuccess(UploadUtil.UploadItem item) {
                super.uploadSuccess(item);
                HashMap<String, String> map = new HashMap<>();
                // The uploaded file's url is sent as "img" with the user's id, and on success the
                // head view is reloaded from that same url.
                map.put("img", item.url);
                map.put("id", YunXiaoBaoApplication.getUser_2().getId());
                staffPresenter.updateInfo(map);
            }
        });
    }

    @OnClick({R.id.userinfo_head_ll, R.id.userinfo_name_ll, R.id.userinfo_phone_ll})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.userinfo_head_ll:
                // Limits the picker to one image, since chooseFinish uses only the first file.
                setMaxCount(1);
                showUploadPhotoDialog();
                break;
            case R.id.userinfo_name_ll:
                // The current value is passed so the edit screen opens prefilled with it.
                ActivityUtils.UserInfoChangeActivity(activity, UserInfoChangeActivity.EDIT_USERNAME, YunXiaoBaoApplication.getUser_2().getName());
                break;
            case R.id.userinfo_phone_ll:
                ActivityUtils.UserInfoChangeActivity(activity, UserInfoChangeActivity.EDIT_PHONE, YunXiaoBaoApplication.getUser_2().getTel());
                break;
        }
    }

    @Override
    public void chooseFinish(ArrayList<String> fileNames) {
        // Only the first chosen file is cropped; the cropped result comes back through cropFinish.
        startPhotoZoomSquare(fileNames.get(0));
    }

    @Override
    protected void cropFinish(String imagePath) {
        super.cropFinish(imagePath);
        // The upload result arrives in uploadPresenter's uploadSuccess callback, which then sends
        // the profile update.
        uploadPresenter.upload(imagePath,"Company");
    }
    @Subscribe
    public void onEvent(UserInfoChangeEvent event){
        super.onEvent(event);
        if(event.type==UserInfoChangeActivity.EDIT_USERNAME){
            HashMap<String,String> map=new HashMap<>();
            map.put("id",YunXiaoBaoApplication.getUser_2().getId());
            map.put("name",event.content);
            staffPresenter.updateInfo(map);
        }else if(event.type==UserInfoChangeActivity.EDIT_PHONE){
            HashMap<String,String> map=new HashMap<>();
            map.put("id",YunXiaoBaoApplication.getUser_2().getId());
            map.put("tel",event.content);
            staffPresenter.updateInfo(map);
        }
    }
}
