/*
 * Runs the monitor through the host with a single file-open event and checks the editor text, the
 * highlights or the toolbar's effects. Under the host's rules, the type value exe fails, the size
 * value 3 passes, and the path passes once it has been hashed.
 */
package fleet.reporting.fus.ui

import com.jetbrains.rhizomedb.entities
import com.jetbrains.rhizomedb.lookupOne
import fleet.frontend.editor.ScrollToTheEndOfUpdate
import fleet.frontend.icons.IconKeys
import fleet.reporting.fus.ui.FusValidationEnabled.*
import host.openMonitor
import kotlin.test.*
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.yield
import kotlinx.serialization.SerializationException
import noria.NoriaContext

class FusEventMonitorTest {
  private val event = """{"group":"file","event":"open","data":{"type":"exe","size":3,"path":"/a"}}"""
  private val raw = "file open {type=exe, size=3, path=/a}\n"

  private fun shown(mode: FusValidationEnabled, rules: Map<String, Map<String, Map<String, Regex>>> = host.rules): String {
    var text = ""
    openMonitor(mode, flowOf(event), rules) { text = "${entity.editor.document.text}" }
    // Every run of 64 hex digits, which here is the hashed path, becomes #, so the expected
    // strings carry no hash.
    return text.replace(Regex("\\p{XDigit}{64}"), "#")
  }

  @Test
  fun `shows each event as the mode asks`() {
    assertEquals(raw, shown(NONE))
    // The path passes its 64-hex rule only because it is anonymized before validation.
    assertEquals("file open {type=validation.unmatched_rule, size=3, path=#}\n", shown(VALIDATE))
    // Only type was rejected, so only type is revealed between the markers.
    assertEquals("file open {type=validation.unmatched_rule, size=3, path=#} >>>\"type\": \"exe\"<<<\n", shown(REVEAL_FAILED))
    // With no rules the validator returns null, and the raw line is prefixed instead.
    assertEquals("validation.no_rules $raw", shown(VALIDATE, emptyMap()))
  }

  @Test
  fun `an event that is not JSON appends nothing`() {
    // The second string is not JSON, so openMonitor rethrows the error.
    assertFailsWith<SerializationException> { openMonitor(NONE, flowOf(event, "{")) {} }
    // The first event's line remains.
    assertEquals(raw, "${entities.filterIsInstance<FusEventMonitorEntity>().last().editor.document.text}")
  }

  @Test
  fun `highlights each rejected and each revealed value once`() {
    // The same event is emitted twice with a yield between the emissions. The growing text must
    // not mark either line twice.
    openMonitor(REVEAL_FAILED, flow { emit(event); yield(); emit(event) }) {
      val text = "${entity.editor.document.text}"
      val marked = markup.intervals.intervals.map { it.data.name to text.substring(it.range.start.toInt(), it.range.end.toInt()) }
      val once = listOf("error" to "validation.unmatched_rule", "warning" to ">>>\"type\": \"exe\"<<<")
      // Each line gets one error on the rejected value and one warning on the revealed raw value.
      assertEquals(once + once, marked)
    }
    // Markers that come from the raw data are warned about even in NONE mode.
    openMonitor(NONE, flowOf("""{"group":"g","event":"e","data":{"a":">>>b<<<"}}""")) {
      assertEquals("warning", markup.intervals.intervals.single().data.name)
    }
  }

  @Test
  fun `toolbar clears the text and switches scrolling to the end on and off`() = openMonitor(NONE, flowOf(event)) {
    val context = NoriaContext()
    suspend fun click(icon: String) {
      context.render(toolbar)
      context.click(icon)
      // Lets the launched changes apply before the test checks them.
      repeat(3) { yield() }
    }
    click(IconKeys.close)
    assertEquals("", "${entity.editor.document.text}")
    click(IconKeys.arrowDown)
    assertNotNull(lookupOne(ScrollToTheEndOfUpdate::editorEntity, entity.editor))
    // A second click turns scrolling to the end off again.
    click(IconKeys.arrowDown)
    assertNull(lookupOne(ScrollToTheEndOfUpdate::editorEntity, entity.editor))
  }
}
