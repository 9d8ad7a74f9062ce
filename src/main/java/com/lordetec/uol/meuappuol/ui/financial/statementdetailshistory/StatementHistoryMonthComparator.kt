package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import com.lordetec.uol.meuappuol.data.contactus.Statement

class StatementHistoryMonthComparator : Comparator<Statement> {
    override fun compare(first: Statement, second: Statement): Int {
        // Ascending by date; "MM/yyyy" is compared as yyyyMM, so the year counts before the
        // month. Equal dates compare as 0.
        val firstDate = first.date.split("/").reversed().joinToString("")
        val secondDate = second.date.split("/").reversed().joinToString("")
        if (firstDate > secondDate) {
            return 1
        }
        if (firstDate < secondDate) {
            return -1
        }
        return 0
    }
}
