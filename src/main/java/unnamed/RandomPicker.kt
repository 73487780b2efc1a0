package unnamed

/** 随机数来源 */
typealias RandomPicker = kotlin.random.Random
