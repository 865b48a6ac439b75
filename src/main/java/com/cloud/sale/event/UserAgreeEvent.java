package com.cloud.sale.event;

//同意协议
public class UserAgreeEvent {
}
