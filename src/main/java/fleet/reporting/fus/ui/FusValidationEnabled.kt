package fleet.reporting.fus.ui

/**
 * How events are shown: raw, validated and anonymized, or so with the rejected raw values revealed.
 */
enum class FusValidationEnabled {
  NONE,
  VALIDATE,
  REVEAL_FAILED,
}
