/*
 * One constant for each store a build can target.
 */
package com.welsalia.common.data.bean

/**
 * The app store a build is published to; the server keys goods and options by it.
 */
enum class StoreType {
    ERMA
}
