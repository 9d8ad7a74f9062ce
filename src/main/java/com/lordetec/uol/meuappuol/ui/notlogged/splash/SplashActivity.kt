package com.lordetec.uol.meuappuol.ui.notlogged.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.popup.PopupMessage
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.showToast
import com.lordetec.uol.meuappuol.ui.logged.detailsnotification.DetailsNotificationActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginActivity
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedActivity
import org.koin.android.ext.android.inject

/**
 * Launcher: shows the logo while the presenter runs the start steps (remote-config popup,
 * notification permission), then routes by the stored session. Extras it was started with (a
 * tapped push, see NotificationActionReceiver) are passed on to the next screen.
 */
class SplashActivity : AppCompatActivity(), SplashView {

    companion object {
        /** Read by TermsActivity: true when the splash found the terms already accepted. */
        var fromSplash = false
    }

    private val presenter: SplashPresenter by inject()
    private val session: PreferencesStore by inject()
    private var permissionResult: (() -> Unit)? = null
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            permissionResult?.invoke()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        fromSplash = false
        presenter.attachView(this)
        presenter.start()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The start steps are done: a tapped push opens its details; a signed-in session checks the
     * user's data (then the logged menu); otherwise the terms status picks how the not-logged menu
     * opens.
     */
    override fun navigateToOnboarding() {
        if (intent.getBooleanExtra("pushnotification", false)) {
            open(Intent(this, DetailsNotificationActivity::class.java))
        } else if (session.oauthToken.isNotEmpty()) {
            presenter.handleLoginState(true, session.apiBearerToken, session.oauthBearerToken)
        } else {
            presenter.requestTermsStatus(session.apiBearerToken, session.oauthBearerToken)
        }
    }

    override fun navigateToMenu() {
        open(Intent(this, MenuLoggedActivity::class.java))
    }

    override fun navigateToMenuNotLogged(termsAccepted: Boolean) {
        fromSplash = termsAccepted
        open(Intent(this, MenuNotLoggedActivity::class.java))
    }

    override fun navigateToLogin() {
        open(Intent(this, LoginActivity::class.java))
    }

    override fun showTermsDialog(popupMessage: PopupMessage, onContinue: () -> Unit) {
        val builder = AlertDialog.Builder(this)
            .setTitle(popupMessage.title)
            .setMessage(popupMessage.message)
            // A blocking popup can only be left through its action.
            .setCancelable(false)
        if (popupMessage.action.title.isNotEmpty()) {
            builder.setPositiveButton(popupMessage.action.title) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(popupMessage.action.linkTo)))
                if (popupMessage.blocks) finish() else onContinue()
            }
        }
        if (!popupMessage.blocks) {
            builder.setNegativeButton(R.string.splash_popup_continue) { _, _ -> onContinue() }
        }
        builder.show()
    }

    override fun requestNotificationPermission(onResult: () -> Unit) {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        // An undeclared permission is refused by the system without asking, so it is not requested.
        val declared = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(permission) == true
        if (!declared ||
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            onResult()
        } else {
            permissionResult = onResult
            permissionLauncher.launch(permission)
        }
    }

    /** The stored session is cleared, as the profile's exit does, so the login asks it anew. */
    override fun showError() {
        showToast(this, getString(R.string.splash_error))
        session.clearSession()
        navigateToLogin()
    }

    /** Opens the next screen with the extras of the push that started this one, then leaves. */
    private fun open(next: Intent) {
        intent.extras?.let { next.putExtras(it) }
        startActivity(next)
        finish()
    }
}
