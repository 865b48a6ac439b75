/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.cloud.sale.util;

public class BubbleManagger {
}
