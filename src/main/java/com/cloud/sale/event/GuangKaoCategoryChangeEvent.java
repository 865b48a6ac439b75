/*
 * Carries a GuangKaoType through a public field that is named category.
 */
package com.cloud.sale.event;

import com.cloud.sale.bean.GuangKaoType;

public class GuangKaoCategoryChangeEvent {
    public GuangKaoCategoryChangeEvent(GuangKaoType category) {
        this.category = category;
    }

    public GuangKaoType category;
}
