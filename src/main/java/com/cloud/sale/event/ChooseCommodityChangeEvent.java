/*
 * Has no fields or methods, so receivers learn nothing beyond the type itself.
 */
package com.cloud.sale.event;

public class ChooseCommodityChangeEvent {
}
