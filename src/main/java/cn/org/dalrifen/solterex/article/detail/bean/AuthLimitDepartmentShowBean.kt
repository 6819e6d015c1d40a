/*
 * Pairs an identity label with a list of strings, empty by default.
 */
package cn.org.dalrifen.solterex.article.detail.bean

class AuthLimitDepartmentShowBean(val identityText:String,val list:List<String> = arrayListOf())
