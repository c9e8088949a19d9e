/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvetec.visitors;

public class DataBindingInfo {
}
