package article

/**
 * Marks the classes passed between screens and to or from the server (parameters and data
 * beans); it declares no members.
 */
interface ArticleAuthorizable
