/*
 * Shows a vertical list of detail rows passed in through the launching intent: a string array of
 * texts under "dataDetails" and an int array of row kinds under "listSequence", which are handed
 * together to SolveDetailsAdapter. The toolbar title comes from the "toolbarTitle" extra.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.solvedetails

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.navigation.BaseToolbarActivity

class SolveDetailsActivity : BaseToolbarActivity() {

    /**
     * Created on first use in setupRecycler, so the recycler and the later setItems call share one
     * instance.
     */
    private val adapter: SolveDetailsAdapter by lazy {
        SolveDetailsAdapter()
    }

    private fun setupRecycler() = findViewById<RecyclerView>(ViewIds.recycler_solve).apply {
        layoutManager = LinearLayoutManager(this@SolveDetailsActivity, RecyclerView.VERTICAL, false)
        adapter = this@SolveDetailsActivity.adapter
    }

    override fun getToolbarContent(): Triple<Boolean, String, Boolean> {

        val title : String = intent.extras?.getString("toolbarTitle").toString()
        return Triple(true, title, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solve_details)
        trackScreen("resolve_detalhes")

        val data = intent.extras?.getStringArray("dataDetails")
        val listSeq = intent.extras?.getIntArray("listSequence")
        setupRecycler()

        // Rows are filled only when both arrays are present; otherwise the list stays empty.
        if (data != null && listSeq != null)
        adapter.setItems(data.toList(),listSeq.toList())
    }
}
