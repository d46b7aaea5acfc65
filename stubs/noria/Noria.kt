// Stand-in for the host's UI framework: a context keeps its states between renders, and the controls of the last.
package noria

import androidx.compose.foundation.layout.ColumnScope

class State<T>(var value: T) {
  fun update(transform: (T) -> T) {
    value = transform(value)
  }
}

class NoriaContext : ColumnScope {
  internal val states = ArrayList<State<*>>()
  internal var statesRead = 0
  internal val controls = HashMap<String, () -> Unit>()

  fun <T> read(state: State<T>) = state.value

  fun render(content: (ColumnScope) -> Unit) {
    statesRead = 0
    controls.clear()
    content(this)
  }

  fun click(icon: String) = controls.getValue(icon)()
}

@Suppress("UNCHECKED_CAST")
fun <T> NoriaContext.state(init: () -> T) = states.getOrElse(statesRead++) { State(init()).also { states += it } } as State<T>
