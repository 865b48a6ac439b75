package com.belnovo.customview.formview;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;

import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.Map;

/**
 * @desc 标题：FormView 控制类
 */
public class FormViewController {

    /**
     * Picks which kind of row a FormViewParams describes; its default there is text, the
     * display-only kind.
     */
    public enum FormViewType {
        text,//只用作展示文字
        editText,//可以由用户输入的输入框，默认为字符串，键盘也是文本键盘
        toggle,//开关
        select,//带选择器的
        select_time_ymd,//带选择器的
        select_time_md,//带选择器的
        image,//上传图片的控件类型
        custom,
        checkbox,
        divider_hint,//分割线带提示语文字
    }


    public enum FormViewInputType {
        text,
        num,
        phone,
        money,
        password,
    }

    /**
     * Mutable holder of public fields; only context comes from the constructor, and every other
     * field keeps the default written here until a caller assigns it.
     */
    public static class FormViewParams {
        public Context context;//上下文
        public String toast;//toast
        public TextWatcher textWatcher;//文本监听
        public String[] toggleHintText = null;
        public boolean isRequire = false;//必填项标记符号 * 号
        public boolean isShowRequire = true;//必填项标记符号 * 号
        public FormViewType type = FormViewType.text;//View的类型
        public FormViewInputType inputType = FormViewInputType.text;//输入类型
        public String placeHolder;//type = text时候的使用
        public String fieldName;//key值
        public boolean disbale;//是否禁用
        public String title;//左边标题
        public boolean isCircle;//圆角图片，头像使用
        public Object value;//值
        public Object fieldValue;//基本类型
        public Object defaultFieldValue;//基本类型,默认值
        public FormViewSeletedListener formViewSeletedListener;//选择监听
        //type = custom 的时候
        public View customerView;//type = custom 的时候,自定义view，上层外面扩展使用
        public FormViewCustomerHandleParam formViewCustomerHandleParam;//type = custom 处理表单数据

        public FormViewGetSelectData formViewGetSelectData;//获取选择数据
        public CheckedChangeListener checkedChangeListener;//选择状态变化
        public boolean toggleDefaultValue;//选择状态默认值
        public int width = -3;//提供一些基本View尺寸
        public int height = -3;
        public int maxCount = 1;
        public boolean isVertical = false;//是否多排展示
        public boolean isShowBottomLine = true;//是否显示底部线条
        public int marginLeft = -1;//左边距
        public int marginRight = -1;//右边距


        public FormViewParams(Context context) {
            this.context = context;
        }
    }

    /**
     * @desc 选择器选择监听
     */
    public interface FormViewSeletedListener {
        boolean selected(WheelPickerBean wheelPickerBean);
    }

    /**
     * checkbox 选择监听回调
     */
    public interface CheckedChangeListener {
        void checkedChange(boolean isChecked);
    }


    /**
     * 获取选择器需要的数据源，typeView = select 的时候用到
     */
    public interface FormViewGetSelectData {
        /**
         * Select data arrives through the ActionCallBack rather than a return value, so the source
         * may deliver it later.
         */
        void getData(ActionCallBack actionCallBack);
    }

    /**
     * 自定义view 提交时获取表单数据
     */
    public interface FormViewCustomerHandleParam {
        /**
         * Called at submit with a String-to-String map of form data; returns a String.
         */
        String handleParam(Map<String, String> map);
    }


}
