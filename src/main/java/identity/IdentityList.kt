/*
 * Holds an identity text and a mutable string list, which is empty by default.
 */
package identity

import java.util.ArrayList

class IdentityList(val identityText: String, val list: MutableList<String> = ArrayList())
