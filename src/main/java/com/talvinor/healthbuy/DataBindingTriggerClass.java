/*
 * Declares an empty public class that has no fields, methods or state.
 */
package com.talvinor.healthbuy;

public class DataBindingTriggerClass {
}
