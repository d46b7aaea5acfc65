// Stand-in for the host's front-end document helpers.
package fleet.frontend.document

import fleet.common.document.DocumentEntity
import fleet.common.document.DocumentMutator
import fleet.common.document.mutate
import fleet.kernel.ChangeScope
import fleet.util.openmap.BoundedOpenMap

fun DocumentEntity.mutate(changeScope: ChangeScope, body: DocumentMutator.() -> Unit) =
  mutate(changeScope, BoundedOpenMap.empty(), body)
