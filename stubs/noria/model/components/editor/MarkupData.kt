// Stand-in for the host's editor markup: the name of the scheme's style.
package noria.model.components.editor

data class MarkupData(val name: String)
