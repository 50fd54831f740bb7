/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.testnavigationcopy;

public class DataBindingTriggerClass {

}
