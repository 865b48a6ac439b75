package com.cloud.sale.util;

/**
 * Has no members.
 */
public class RxJavamanager {

}
