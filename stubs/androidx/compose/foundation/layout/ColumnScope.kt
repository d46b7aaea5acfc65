// Stand-in for the UI toolkit's column layout scope.
package androidx.compose.foundation.layout

interface ColumnScope
