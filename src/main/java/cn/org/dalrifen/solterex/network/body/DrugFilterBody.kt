/*
 * Wraps one filter type string, TYPE_ZONE by default, as the only element of a private array.
 */
package cn.org.dalrifen.solterex.network.body

class DrugFilterBody(type: String = TYPE_ZONE) {

    /**
     * Private with no accessor, so only code that reads fields directly, not through getters, sees
     * this array.
     */
    private val drug: Array<String>

    init {
        drug = arrayOf(type)
    }

    companion object {
        const val TYPE_ZONE = "type_prefecture"
        const val TYPE_INSTRUCTION = "type_instructions"
    }

}
