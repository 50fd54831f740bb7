/*
 * Declares a single constant that is private to this file.
 */
package com.example.testnavigationcopy.repository

private const val TAG="typeCode"
