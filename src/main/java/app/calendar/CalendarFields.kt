/*
 * Each property maps one Calendar field to get and set, reading and changing the receiver itself
 * rather than a copy.
 */
package app.calendar

import java.util.Calendar

var Calendar.year: Int
    get() = get(Calendar.YEAR)
    set(value) = set(Calendar.YEAR, value)

/** 0-based, as Calendar.MONTH (0 is January). */
var Calendar.month: Int
    get() = get(Calendar.MONTH)
    set(value) = set(Calendar.MONTH, value)

var Calendar.dayOfMonth: Int
    get() = get(Calendar.DAY_OF_MONTH)
    set(value) = set(Calendar.DAY_OF_MONTH, value)
