/*
 * Shows a prompt with an OK button and a cancel text, and either choice then moves on to
 * MenuLoggedActivity. Only OK records acceptance, through setIntroductionAccepted(true) on the
 * injected PreferencesStore, while cancel navigates without saving anything.
 */
package com.lordetec.uol.meuappuol.ui.logged.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class OnboardingMessageActivity : AppCompatActivity() {

    private val viewModel: PreferencesStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_message)

        findViewById<Button>(ViewIds.btn_onboarding_ok).setOnClickListener { onOkClicked(it) }
        findViewById<TextView>(ViewIds.btn_onboarding_cancel).setOnClickListener { onCancelClicked(it) }
    }

    private fun onOkClicked(view: View) {
        viewModel.setIntroductionAccepted(true)
        navigateToMenu()
    }

    private fun onCancelClicked(view: View) {
        navigateToMenu()
    }

    private fun navigateToMenu() {
        startActivity(intentFor<MenuLoggedActivity>())
        finish()
        // Called right after finish so that the slide animations apply to this transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

}
