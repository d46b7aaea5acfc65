/*
 * Runs validation error highlighting for one editor and markup when the instance is invoked.
 */
package fleet.reporting.fus.ui

import fleet.common.document.EditorEntity

internal class LaunchFusDocumentUpdateWorkerJob(
  private val editor: EditorEntity,
  private val markup: FusValidationMarkup,
) {
  suspend operator fun invoke() {
    highlightValidationErrors(editor, markup)
  }
}
