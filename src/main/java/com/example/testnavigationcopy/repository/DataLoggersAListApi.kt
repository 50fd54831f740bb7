/*
 * Pairs a mutable list of data logger records with an error code that defaults to -1.
 */
package com.example.testnavigationcopy.repository

data class DataLoggersAListApi(var responseError : Int = -1,var dataLoggers : MutableList<DataLoggersApi> = ArrayList())
