package com.belnovo.picker;

import com.belnovo.picker.model.City;

/**
 * Description 回调接口 触发条件：当前区域被选中
 */
public interface OnAddressSelectedListener {
    /**
     * @param province 被选中的省份
     * @param city     被选中的城市
     * @param county   被选中的区县
     */
    void onAddressSelected(City province, City city, City county);
}
