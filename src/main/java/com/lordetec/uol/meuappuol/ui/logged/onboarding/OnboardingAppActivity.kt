/*
 * Runs a swipeable onboarding tour of tips and then hands off to MenuLoggedActivity. onCreate
 * builds the tip list for the current day or night theme and feeds it to a ViewPager through the
 * inner TipsPagerAdapter. It then wires the next, skip and finish buttons, and tipsRaw must be
 * filled before setupViewPager reads it. Each page change redraws the dot indicator and, on the
 * last page, swaps the dots for the finish button. Skipping and finishing both set
 * onboardingMyAccountAccess in the injected PreferencesStore, open the menu, close this screen and
 * send different analytics events.
 */
package com.lordetec.uol.meuappuol.ui.logged.onboarding

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.OnboardingBinding
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import kotlin.math.abs

/**
 * Aplication on boarding
 * Class
 */
class OnboardingAppActivity : AppCompatActivity() {

    /**
     * Set first in onCreate, before any of the setup methods that read views through it.
     */
    private lateinit var bind: OnboardingBinding
    /**
     * Assigned by loadTips only in its night-yes and night-no branches; the adapter, the dot row
     * and the last-page check all read its size, which is seven in both branches.
     */
    private lateinit var tipsRaw: Array<TipOnboarding>
    /**
     * Injected PreferencesStore that records onboarding completion; the click handlers reach it
     * through getOnboardingPreferences.
     */
    private val viewModel: PreferencesStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = OnboardingBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // loadTips has to run before setupViewPager, which builds the adapter and the dots from
        // tipsRaw.
        loadTips()
        setupViewPager()
        setupFinishButton()
        setupSkipButton()
        this.supportActionBar?.hide()
    }

    /**
     * Does not call super, so Back never leaves this screen; the user has to skip or finish
     * instead.
     */
    override fun onBackPressed() {
        Toast.makeText(this, "Escolha uma das opções!", Toast.LENGTH_SHORT).show()
    }

    private fun loadTips() {
        // Masks uiMode down to its night bits, so the when below compares only the night setting;
        // if the result matches neither branch, tipsRaw stays unassigned.
        val nightModeFlags: Int? = this.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        when (nightModeFlags) {
            // Both arrays hold the same titles and texts in the same order and differ only in the
            // dark or light Lottie raw resource.
            Configuration.UI_MODE_NIGHT_YES -> {
                tipsRaw = arrayOf(
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_pagamento_de_faturas),
                        tipText = getString(R.string.onboarding_subtitle_pagamento_de_faturas),
                        logo = R.raw.pagamentodefaturasdark
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_2_via_boletos),
                        tipText = getString(R.string.onboarding_subtitle_2_via_boletos),
                        logo = R.raw.segundaviadark
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_alterar_pagamento),
                        tipText = getString(R.string.onboarding_subtitle_alterar_pagamento),
                        logo = R.raw.trocarformadepagamentodark
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_extrato_financeiro),
                        tipText = getString(R.string.onboarding_subtitle_extrato_financeiro),
                        logo = R.raw.extratofinanceirodark
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_meus_produtos),
                        tipText = getString(R.string.onboarding_subtitle_meus_produtos),
                        logo = R.raw.meusprodutosdark
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_clube_uol),
                        tipText = getString(R.string.onboarding_subtitle_clube_uol),
                        logo = R.raw.clubeuoldark
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_chat_online),
                        tipText = getString(R.string.onboarding_subtitle_chat_online),
                        logo = R.raw.chatonlinedark
                    )
                )
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                tipsRaw = arrayOf(
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_pagamento_de_faturas),
                        tipText = getString(R.string.onboarding_subtitle_pagamento_de_faturas),
                        logo = R.raw.pagamentofaturas
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_2_via_boletos),
                        tipText = getString(R.string.onboarding_subtitle_2_via_boletos),
                        logo = R.raw.segundavia
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_alterar_pagamento),
                        tipText = getString(R.string.onboarding_subtitle_alterar_pagamento),
                        logo = R.raw.trocarformapagamento
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_extrato_financeiro),
                        tipText = getString(R.string.onboarding_subtitle_extrato_financeiro),
                        logo = R.raw.extratofinanceiro
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_meus_produtos),
                        tipText = getString(R.string.onboarding_subtitle_meus_produtos),
                        logo = R.raw.meusprodutos
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_clube_uol),
                        tipText = getString(R.string.onboarding_subtitle_clube_uol),
                        logo = R.raw.clubeuol
                    ),
                    TipOnboarding(
                        title = getString(R.string.onboarding_title_chat_online),
                        tipText = getString(R.string.onboarding_subtitle_chat_online),
                        logo = R.raw.chatonline
                    )
                )
            }
        }
    }

    /**
     * Clears and recreates every dot on each call rather than recoloring them. With 7 tips and
     * currentPosition 2, the third TextView gets dots_selected and the other six get dots_default.
     */
    private fun renderDots(dotsCount: Int, currentPosition: Int) {
        bind.tabDots.removeAllViews()
        repeat(dotsCount) { i ->
            bind.tabDots.addView(TextView(baseContext).apply {
                text = getText(R.string.dotted)
                textSize = 35F
                setTextColor(
                    if (currentPosition == i) ContextCompat.getColor(
                        baseContext,
                        R.color.dots_selected
                    ) else ContextCompat.getColor(baseContext, R.color.dots_default)
                )
            })
        }
    }

    /**
     * Draws the dot row for page 0 up front, because onPageSelected is not called for the starting
     * page.
     */
    private fun setupViewPager() {
        setupNextButton(tipsRaw.size)
        renderDots(tipsRaw.size, 0)
        bind.viewPager.apply {
            adapter = TipsPagerAdapter(tipsRaw)
            setPageTransformer(true, ::transformPage)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    renderDots(tipsRaw.size, position)
                    // The last index is size - 1, which is 6 for seven tips, and there the finish
                    // button replaces the dot row. Any earlier page, including one reached by
                    // swiping back, restores the dots and hides the button.
                    if (position == tipsRaw.size - 1) {
                        bind.buttonInitApp.setVisible()
                        bind.viewDots.setInvisible()
                    } else {
                        bind.buttonInitApp.setInvisible()
                        bind.viewDots.setVisible()
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) { /* no-op */
                }

                override fun onPageScrollStateChanged(state: Int) { /* no-op */
                }
            })
        }
    }

    /**
     * translationX cancels the pager's own horizontal offset, so pages stay in place and only
     * crossfade. At position 0.5 the page sits half a width to the right, the translation pulls it
     * back by width * 0.5, and alpha is 0.5; at -1 or 1 the page is fully transparent.
     */
    private fun transformPage(page: View, position: Float) {
        page.apply {
            alpha = 1 - abs(position)
            translationX = width * -position
        }
    }

    /**
     * Moves one page forward from whatever page is current at click time, with a smooth scroll.
     */
    private fun setupNextButton(currentPosition: Int) {
        bind.nextButton.setOnClickListener { bind.viewPager.setCurrentItem(bind.viewPager.currentItem + 1, true) }
    }

    private fun setupSkipButton() {
        bind.backButton.setOnClickListener { onSkipClicked(it) }
    }


    /**
     * Sets the same flag as onFinishClicked and differs from it only in the analytics event it
     * sends.
     */
    private fun onSkipClicked(view: View) {
        getOnboardingPreferences().onboardingMyAccountAccess = true
        startActivity<MenuLoggedActivity>()
        finish()
        trackEvent(getString(R.string.analytics_onboarding_pula_onboarding))
    }

    private fun setupFinishButton() {
        bind.buttonInitApp.setOnClickListener { onFinishClicked(it) }
    }

    private fun onFinishClicked(view: View) {
        getOnboardingPreferences().onboardingMyAccountAccess = true
        startActivity<MenuLoggedActivity>()
        trackEvent(getString(R.string.analytics_onboarding_finaliza_onboarding))
        finish()
    }

    /**
     * Returns the injected store as it is.
     */
    private fun getOnboardingPreferences() = viewModel

    /**
     * Reports the event through trackScreen, passing the event name as pageName together with a
     * fixed clientData value.
     */
    private fun trackEvent(eventName: String) {
        trackScreen(
            pageName = eventName,
            clientData = "MMM"
        )

    }

    /**
     * Declared inner so it can use the activity's layoutInflater. Each page's key object is its
     * inflated view, which isViewFromObject compares by equality and destroyItem casts back to a
     * View in order to remove it.
     */
    inner class TipsPagerAdapter(private val tipsOnboarding: Array<TipOnboarding>) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any) = view == obj

        override fun getCount() = tipsOnboarding.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val tipView = layoutInflater.inflate(R.layout.tip_content, container, false)

            val item = tipsOnboarding[position]
            tipView.findViewById<TextView>(ViewIds.tip_title).text = item.title
            // A null tipText sets the text to null; otherwise the string is parsed as HTML in
            // compact mode, so markup in the string resources shows as styled text.
            tipView.findViewById<TextView>(ViewIds.tips_text).text = item.tipText?.let {
                HtmlCompat.fromHtml(
                    it,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
            // With a null logo, no animation is set from code on the Lottie view.
            item.logo?.let { logo ->
                tipView.findViewById<LottieAnimationView>(ViewIds.tip_logo).apply {
                    logo.let { setAnimation(it) }
                }
            }
            // The pager expects instantiateItem to add the view to the container itself, since
            // inflate was called with attach set to false.
            container.addView(tipView)
            return tipView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
