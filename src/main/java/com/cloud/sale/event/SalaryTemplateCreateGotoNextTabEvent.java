package com.cloud.sale.event;

/*
* 工资模板创建完成，跳转至下一步
 */
public class SalaryTemplateCreateGotoNextTabEvent {
}
