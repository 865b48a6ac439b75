/*
 * An empty class with no fields, so only its type carries meaning.
 */
package com.cloud.sale.event;

public class TTWebPageActivityFinishEvent {
}
