/*
 * The three area levels ChooseWorkPlaceAdapter switches on when binding rows.
 */
package com.branelor.worker.adapter

enum class Place {

    Province,

    City,

    District;
}
