/*
 * Builds a text table comparing local default Remote Config values with the fetched ones and
 * writes it to the debug log as one entry. Column widths come from the remote map at construction,
 * then logTable groups keys into missing, changed, remote-only and unchanged sections, each sorted
 * and followed by a dashed separator. buffer is never cleared, so a second logTable call logs both
 * tables.
 */
package app.ads2

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class RemoteConfigTable(
    rcAll: Map<String, FirebaseRemoteConfigValue>,
    defaultsMap: Map<String, Any>
) {
    private val remoteValues: Map<String, FirebaseRemoteConfigValue> = rcAll
    private val defaults: Map<String, Any> = defaultsMap
    /**
     * maxOf throws NoSuchElementException on an empty map, so construction needs at least one
     * remote value; widths come only from remote keys and values, so longer defaults overflow
     * their column.
     */
    private val keyWidth: Int = remoteValues.keys.maxOf { it.length }
    private val valueWidth: Int = remoteValues.values.maxOf { it.asString().length }
    private val rowFormat: String =
        "| %-${keyWidth}s | %-${valueWidth}s | %-${valueWidth}s |"
    private val buffer = StringBuilder()

    private fun appendLine(line: String) {
        buffer.append(line)
        buffer.append('\n')
    }

    private fun appendHeader() {
        val row = String.format(rowFormat, "RC KEY", "LOCAL", "REMOTE")
        // Replacing spaces with dashes turns the padding into a dashed line and also joins the
        // titles, e.g. RC KEY becomes RC-KEY.
        appendLine(row.replace(" ", "-"))
    }

    private fun appendSeparator() {
        val row = String.format(rowFormat, "", "", "")
        appendLine(row.replace(" ", "-"))
    }

    private fun appendRows(keys: List<String>, mapA: Map<String, Any>, remoteMap: Map<String, FirebaseRemoteConfigValue>) {
        for (key in keys) {
            val row = String.format(
                rowFormat,
                key,
                mapA.get(key) ?: "",
                remoteMap.get(key)?.asString() ?: ""
            )
            appendLine(row)
        }
    }

    fun logTable() {
        // Keys whose value source is 2, i.e. fetched from the remote backend
        val remoteKeys = remoteValues
            .filterValues { it.source == 2 }
            .keys
        val allKeys = remoteValues.keys + defaults.keys
        // Every key whose value did not come from the remote source lands here, including keys in
        // the remote map with another source.
        val missingRows = (allKeys - remoteKeys).sorted()
        val remoteOnlyRows = (remoteKeys - defaults.keys).sorted()
        val comparedKeys = allKeys - missingRows - remoteOnlyRows
        // Values compare as strings, e.g. a default Long 5 and a remote "5" count as unchanged.
        val changedRows = comparedKeys.filter { remoteValues.get(it)?.asString() != defaults.get(it)?.toString() }.sorted()
        val unchangedRows = (comparedKeys - changedRows).sorted()

        appendHeader()
        appendRows(missingRows, defaults, emptyMap())
        appendSeparator()
        appendRows(changedRows, defaults, remoteValues)
        appendSeparator()
        appendRows(remoteOnlyRows, emptyMap(), remoteValues)
        appendSeparator()
        appendRows(unchangedRows, defaults, remoteValues)
        appendSeparator()
        Log.d("QW_RemoteConfig", buffer.toString())
    }
}
