// Stand-in for the host's editor colour scheme.
package noria.model

import noria.model.components.editor.MarkupData

class EditorScheme(val error: MarkupData, val warning: MarkupData)

val editorScheme = EditorScheme(MarkupData("error"), MarkupData("warning"))
