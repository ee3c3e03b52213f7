// Stand-in for a report builder (a library's, renamed package) that androidx/activity/b_2.t builds.
package reporting

class Report(val values: Map<String, Any?>)

class ReportBuilder {
    private val values = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): ReportBuilder {
        values[key] = value
        return this
    }

    fun build(): Report = Report(HashMap(values))
}
