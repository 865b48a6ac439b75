/*
 * Package-private and empty, so only code in this package can name it.
 */
package com.cloud.sale.event;

class KeyWorldChangeEvent {
}
