package app.constants

/**
 * Marks the route parameter classes of the pages that may open content needing authorization;
 * it declares no members.
 */
interface ArticleAuthorizable
