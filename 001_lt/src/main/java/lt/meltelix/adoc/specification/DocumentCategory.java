/*
 * Document categories that select which metadata properties a specification requires.
 */
package lt.meltelix.adoc.specification;

public enum DocumentCategory {

	GE_DOC,

	G_GE_DOC,

	BE_DOC,

	CE_DOC

}
