/*
 * Holds one heart-rate reading with its maximum, minimum and average, the creation time with its
 * year and month also stored apart, a status with its index, and gender, age and level. Every
 * field is mutable and has a default, so an instance can be built with no arguments. createTime
 * defaults to the moment of construction.
 */
package unnamed

import java.util.Date

data class HeartRateRecord(
    //id号
    var id: Long = 0,
    var heartRate: Int = 0,

    //最大心率
    var maxHeartRate: Int = 0,

    //最小心率
    var minHeartRate: Int = 0,

    //平均心率
    var averageHeartRate: Int = 0,

    //创建时间
    var createTime: Date=Date(),

    //创建年份
    var createYear: Int = 0,

    //创建月份
    var createMonth: Int = 0,

    //状态
    var status: String = "",

    //状态索引
    var statusIndex: Int = 0,

    var gender: String = "",

    var age: String = "",

    var level: Int = 1

) {
    /**
     * The output is labelled DFE instead of the class name and lists all thirteen fields in
     * declaration order.
     */
    override fun toString(): String =
        "DFE(id=$id, heartRate=$heartRate, maxHeartRate=$maxHeartRate, minHeartRate=$minHeartRate" +
            ", averageHeartRate=$averageHeartRate, createTime=$createTime, createYear=$createYear" +
            ", createMonth=$createMonth, status=$status, statusIndex=$statusIndex, gender=$gender" +
            ", age=$age, level=$level)"
}

/** The analysis page's name for a heart record. */
typealias HeartRate = HeartRateRecord
