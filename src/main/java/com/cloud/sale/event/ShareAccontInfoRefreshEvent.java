/*
 * Declares no members, so its delivery alone is the whole message.
 */
package com.cloud.sale.event;

public class ShareAccontInfoRefreshEvent {
}
