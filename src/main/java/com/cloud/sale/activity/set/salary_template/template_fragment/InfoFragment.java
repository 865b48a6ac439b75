package com.cloud.sale.activity.set.salary_template.template_fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.event.SyncSalaryTemplateEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits a salary template's basic fields; a null gongZiSet means a new template is being created.
 */
public class InfoFragment extends BaseV4Fragment {
    GongZiSet gongZiSet;
    @BindView(R.id.formview_content)
    LinearLayout formViewContent;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.save)
    TextView save;
    private int type;

    /**
     * Argument keys must match those read back in initData(); gongZiSet may be null.
     */
    public static InfoFragment getInsatnce(int type, GongZiSet gongZiSet) {
        InfoFragment fragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", type);
        bundle.putSerializable("BEAN", gongZiSet);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        // Every field falls back to an empty value when there is no template yet.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("模板名称")
                .isRequire(true).isShowRequire(false).value(gongZiSet != null ? gongZiSet.getName() : "")
                .type(FormViewController.FormViewType.editText).field("name", gongZiSet != null ? gongZiSet.getName() : "").create());
        // Type 1 templates have no monthly base salary field.
        if (type != 1) {
            formViewContent.addView(new FormView.FormViewBuilder(activity).title("每月底薪").placeHolder("请输入底薪金额")
                    .value(gongZiSet != null ? gongZiSet.getBase() : "")
                    .type(FormViewController.FormViewType.editText).inputType(FormViewController.FormViewInputType.money)
                    .field("base", gongZiSet != null ? gongZiSet.getName() : "").create());
        }


        formViewContent.addView(new FormView.FormViewBuilder(activity).title("工资计算开始时间")
                .isRequire(true).isShowRequire(false).value(gongZiSet != null ? gongZiSet.getStar_time() : null)
                .type(FormViewController.FormViewType.select).formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack ab) {
                        // Options for the start-time select are loaded on demand through the
                        // callback.
                        GlobalDataPresenter.getInstance().getDays(ab);
                    }
                }).field("star_time", gongZiSet != null ? gongZiSet.getStar_time() : "").create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("每天补助").placeHolder("请输入每日补助金额")
                .value(gongZiSet != null ? gongZiSet.getHelp() : "")
                .type(FormViewController.FormViewType.editText).inputType(FormViewController.FormViewInputType.money)
                .field("help", gongZiSet != null ? gongZiSet.getHelp() : "").create());

        // With no template the toggle defaults to on (value 1).
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("退货提成").isRequire(true).isShowRequire(false)
                .type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(gongZiSet != null ? gongZiSet.getOrder_back() : 1))
                .field("order_back", CoverUtil.coverInt2Boolean(gongZiSet != null ? gongZiSet.getOrder_back() : 1))
                .toggleHintText("退货减提成", "退货不减提成").create());


    }


    @Override
    protected void initData() {
        super.initData();
        gongZiSet = (GongZiSet) getArguments().getSerializable("BEAN");
        type = getArguments().getInt("INTEGER");

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_salary_template_info;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.save:
                // Null means the form is unbound or a field failed its check; the error has
                // already been shown.
                Map<String, String> param = handleFormView();
                if (param == null) return;
                param.put("type", type + "");
                // An existing template is updated by id; otherwise a new one is added and its id
                // comes from the response.
                if (gongZiSet != null) {
                    param.put("id", gongZiSet.getId());
                    CompanyApiExecute.getInstance().updateSalary(new NoProgressSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            EventBus.getDefault().post(new SyncSalaryTemplateEvent(gongZiSet.getId(), true));
                            ToastUtils.showSuccessToast("保存成功");

                        }
                    }, param);
                } else {
                    CompanyApiExecute.getInstance().addSalaryTemplate(new NoProgressSubscriber<GongZiSet>() {
                        @Override
                        public void onNext(GongZiSet set) {
                            // Uses the id returned by the server, since gongZiSet is null on this
                            // path.
                            EventBus.getDefault().post(new SyncSalaryTemplateEvent(set.getId(), true));
                            ToastUtils.showSuccessToast("保存成功");

                        }
                    }, param);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 组装所有填写的数据
     */
    protected Map<String, String> handleFormView() {
        if (formViewContent == null) {
            return null;
        }
        Map<String, String> param = new HashMap<>();
        for (int i = 0; i < formViewContent.getChildCount(); i++) {
            View child = formViewContent.getChildAt(i);
            FormView v = (FormView) child;
            // Fills param with this view's fields; a non-null return is the error message to show.
            String hint = v.getParams2Map(param);
            if (hint != null) {
                ToastUtils.showErrorToast(hint);
                return null;
            }
        }
        return param;
    }

}
