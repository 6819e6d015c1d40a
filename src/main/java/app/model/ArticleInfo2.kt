/*
 * Mutable holder pairing an article id with its title, both defaulted.
 */
package app.model

class ArticleInfo2 {
   var artid:Long=0
   var artTitle:String=""


}
