package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import com.lordetec.uol.meuappuol.data.contactus.Statement

class StatementHistoryMonthComparator : Comparator<Statement> {
    override fun compare(first: Statement, second: Statement): Int {
        // Ascending by date in its natural order; equal dates compare as 0.
        if (first.date > second.date) {
            return 1
        }
        if (first.date < second.date) {
            return -1
        }
        return 0
    }
}
