// Stand-in for the usage-statistics build version that rules are kept for.
package com.intellij.internal.statistic.eventLog

class EventLogBuild
