/*
 * Holds a shared delay constant and a map helper that skips null values instead of storing them.
 */
package app.report

const val DELAY_MS = 300L
fun MutableMap<String,Any>.putIfNotNull(key:String, value:Any?){
    if (value!= null) {
        put(key, value)
    }
}
