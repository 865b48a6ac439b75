/*
 * Shows a fixed block of descriptive text under a set title. The page makes no network or data
 * calls.
 */
package com.cloud.sale.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.belnovo.baselib.base.BaseSubActivity;

public class AboutUsActivity extends BaseSubActivity {
    @BindView(R.id.aboutUsTv)
    TextView aboutUsTv;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("关于我们");
        // The text is built from string literals joined with "\n" line breaks. Leading spaces on
        // some lines act as indents, so editing it changes the layout of the text on screen.
        aboutUsTv.setText("货郎日记软件是一款专业手机访销开单、电脑进销存、手机app处理数据并上传服务器的专业进销存软件。\n" +
                "      适用于:食品、酒水饮料、调味品、纸业、日化、洗化等快消品及所有销售、配送经销商\n" +
                "一、老板手机端\n" +
                "1.报表查询：库存数量，库存金额，商品毛利，包括业务和客户销售金额。\n" +
                "2.数据分析：帮老板有效分析单品利润排行、分析客户销售数据、分析业务员销售情况，使得公司在大环境不好的状况下，营业额利润逆势而上!\n" +
                "3、库存管理\n" +
                "①.查看入库记录②.盘点记录和出库记录做到多库房管理，库管扫码入库。\n" +
                "4、预付款/欠款管理：根据客户名称，轻松输入预付款/欠款金额，并可查看到变更明细。\n" +
                "5、拜访路线：老板可自主编辑，需要业务员重点拜访区域内的客户，\n" +
                "6、销售统计：可选择客户、级别、销售类型、业务员、时间段，查看筛选条件下，累计销量与利润。\n" +
                "7、单品统计：查看某个单品，一段时期内的流向与数量、利润。\n" +
                " \n" +
                "二、业务（车销，跑单，配送）手机端\n" +
                "1.定位考勤，巡店拍照。\n" +
                "2.销售：\n" +
                "3.交款：\n" +
                "4.手机端下订单：\n" +
                "5.库存变化：\n" +
                "6.盘点：\n" +
                "7.品项价格记忆：\n" +
                "8.查看线路规划：\n" +
                "9.交易查询：\n" +
                "三、库管手机端：商品的入库、业务员订单的指派与要货审核，盘点库存明细。\n" +
                "四、助理手机端：除老板端功能，成本价格与利润明细以外，其他剩余功能，助理端都有，彻底解放老板的时间与精力！\n" +
                "五、小程序实现无纸化办公，资料永久保存，做到随时随地可以查看，给你最优越的体验！\n" +
                "      关注公众号：“货郎日记”得到更多的体验！\n\n" +
                "      给我们联系客户，你还可以成为我们的合伙人，每年都有固定的收入，加入我们你就等于给自己入了一份养老保险，还有可能成为年薪百万的金牌合伙人！我们期待您的加入！\n" +
                "公司服务电话：000000000000");
    }
}
