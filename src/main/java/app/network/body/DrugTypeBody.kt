/*
 * Stores one type string, TYPE_ZONE unless another is given, as a private one-element array.
 */
package app.network.body

class DrugTypeBody
@JvmOverloads constructor(
  type: String = TYPE_ZONE
) {
  private val drug: Array<String> = arrayOf(type)

  companion object {
    const val TYPE_ZONE = "type_prefecture"
    const val TYPE_INSTRUCTION = "type_instructions"
  }
}
