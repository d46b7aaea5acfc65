// Stand-in for the host's documents and editors: a document's text lives in a StateFlow.
package fleet.common.document

import andel.operation.Operation
import andel.text.Text
import fleet.kernel.ChangeScope
import fleet.util.openmap.BoundedOpenMap
import kotlinx.coroutines.flow.*

class DocumentEntity {
  val textFlow = MutableStateFlow(Text(""))
  val text get() = textFlow.value
}

class EditorEntity {
  val document = DocumentEntity()
}

class DocumentMutator(private val document: DocumentEntity) {
  val text get() = document.text

  fun edit(operation: Operation) = document.textFlow.update { operation.apply(it) }
}

fun DocumentEntity.mutate(changeScope: ChangeScope, meta: BoundedOpenMap, body: DocumentMutator.() -> Unit) =
  DocumentMutator(this).body()
