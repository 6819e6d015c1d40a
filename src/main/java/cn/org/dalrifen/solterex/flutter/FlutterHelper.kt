package cn.org.dalrifen.solterex.flutter

/**
 * Flutter 引擎执行状态
 */
const val FLUTTER_INIT_START = 1
/**
 * The states must stay distinct and ordered; COMPLETE is START plus one.
 */
const val FLUTTER_INIT_COMPLETE = FLUTTER_INIT_START + 1


/**
 * Key under which the shared Flutter engine is cached; all users must use the same string.
 */
const val FLUTTER_ENGINE_ID = "doctor_engine_id"
