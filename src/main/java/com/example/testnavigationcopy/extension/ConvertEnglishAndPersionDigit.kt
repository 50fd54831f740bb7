/*
 * Maps between ASCII digits and Persian digits one character at a time, leaving every other
 * character unchanged; the extension forms wrap the same two functions.
 */
package com.example.testnavigationcopy.extension

fun englishDigitsToPersian(input: String): String {
    return input.replace('0', '۰')
        .replace('1', '۱')
        .replace('2', '۲')
        .replace('3', '۳')
        .replace('4', '۴')
        .replace('5', '۵')
        .replace('6', '۶')
        .replace('7', '۷')
        .replace('8', '۸')
        .replace('9', '۹')
        .replace("", "")
}

fun persianDigitsToEnglish(input: String): String {
    return input
        .replace('۰', '0')
        .replace('۱', '1')
        .replace('۲', '2')
        .replace('۳', '3')
        .replace('۴', '4')
        .replace('۵', '5')
        .replace('۶', '6')
        .replace('۷', '7')
        .replace('۸', '8')
        .replace('۹', '9')
        .replace("",  "")
}

/**
 * The JVM names differ because the extension and the plain function would otherwise both compile
 * to a static method taking one String.
 */
@JvmName("englishDigitsToPersianOf")
fun String.englishDigitsToPersian(): String = englishDigitsToPersian(this)

@JvmName("persianDigitsToEnglishOf")
fun String.persianDigitsToEnglish(): String = persianDigitsToEnglish(this)
